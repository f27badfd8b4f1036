/*
 * Produces the request signing pair: a random 8-character secretKey and a sign computed from that
 * key, a fixed salt and the current user's token.
 */
package com.lanrevik.deporganization.utils;

import com.lanrevik.deporganization.App;
import com.lanrevik.middlelibrary.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SignParamsBuilder {
    public static Map<String, String> buildSignParams(){
        Map<String, String> map = new HashMap<>();
        // A fresh key is drawn on every call, so each map carries a different sign.
        String secretKey = StringUtils.randomString(8);
        map.put("secretKey", secretKey);
        StringBuffer sb = new StringBuffer();
        sb.append(secretKey)
                .append("YOUR_SIGN_SALT");
        // This needs a logged-in user, because getCurrentUser is dereferenced here.
        sb.append(App.getCurrentUser().getToken());
        // Four chained upper-cased hashes; a space is appended only before the last round
        String sign = StringUtils.md5(sb.toString()).toUpperCase();
        sign = StringUtils.md5(sign).toUpperCase();
        sign = StringUtils.md5(sign).toUpperCase();
        sign = StringUtils.md5(sign + " ").toUpperCase();
        map.put("sign", sign);
        return map;
    }
}
