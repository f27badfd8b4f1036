/*
 * Encrypts a string with a built-in RSA public key and returns the ciphertext as Base64 text.
 */
package com.lanrevik.deporganization.utils;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaEncryptor {

    private static String publicKey = "MIGeMA0GCSqGSIb3DQEBAQUAA4GMADCBiAKBgGTEwG8/vNTAcf/HaJMvLRgTqgcYd82tgu7AU+O6tw6dHPCC4tM5B7dKRQ2ATZy8" +
            "oYFBzv4tNkyIT1xp3sVbMC5vd+4BCmf2MkpbqEPxROQZYorv4fCeNTFd87kBO5OH839otnkDhm5dmRAO835gmBJ3Y7ir65RTjY/BRGhq" +
            "lrXTAgMBAAE=";

    public static String encrypt(String message) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key is Base64 X.509 key data, decoded and parsed again on every call.
        byte[] publicKeyByte = Base64.decode(publicKey, Base64.DEFAULT);
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyByte);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        PublicKey pubKey = kf.generatePublic(publicKeySpec);
        // With PKCS#1 v1.5 padding the input must be at least 11 bytes shorter than the key
        // modulus, or doFinal throws. Random padding makes each output differ even for the same
        // message.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] encrypted = cipher.doFinal(message.getBytes());
        // DEFAULT inserts line breaks into longer output and ends it with a newline.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }
}
