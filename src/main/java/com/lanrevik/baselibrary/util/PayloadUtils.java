/*
 * Decodes a URL-encoded UTF-8 push payload, giving back the raw text whenever decoding fails.
 */
package com.lanrevik.baselibrary.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 推送透传内容的解码（URL编码的UTF-8）
 *
 */
public class PayloadUtils {

    /**
     * 不能解码时原样返回
     */
    public static String decode(String payload) {
        try {
            // A malformed escape such as "%zz" makes URLDecoder throw IllegalArgumentException,
            // which is caught so the raw payload is used; '+' decodes to a space.
            return URLDecoder.decode(payload, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return payload;
        }
    }
}
