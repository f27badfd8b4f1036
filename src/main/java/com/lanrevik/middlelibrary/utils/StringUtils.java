/*
 * String helpers: a lowercase hex MD5 digest and random alphanumeric strings.
 */
package com.lanrevik.middlelibrary.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * String相关工具类
 *
 */
public class StringUtils {

    /**
     * 将String转成MD5
     *
     * @param string 传入待转换的字符串
     * @return 返回转换成的MD5字符串
     */
    public static String md5(String string) {
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest depends on that encoding.
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // The mask maps a signed byte to 0..255, so -1 becomes "ff"; a value of 10 gives
                // "a", which is padded to "0a". The sixteen bytes make a 32-character result.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 生成一串随机字符串
     *
     * @param length 传入要生成的字符串的长度
     * @return 返回长度是传入的 length 的字符串
     */
    public static String randomString(int length) {
        // 62 characters; each position picks one uniformly. A length of zero or less returns "".
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(str.length());
            stringBuffer.append(str.charAt(number));
        }
        return stringBuffer.toString();
    }
}
