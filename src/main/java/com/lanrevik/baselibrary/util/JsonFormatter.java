/*
 * Pretty-prints a JSON object or array string with four-space indents for log output, and hands
 * back the input unchanged when it is not valid JSON.
 */
package com.lanrevik.baselibrary.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 格式化json字符串，用于打印日志
 *
 */
public class JsonFormatter {

    /**
     * 不是json时原样返回
     */
    public static String format(String json) {
        if (json == null) {
            return null;
        }
        try {
            // Trimming lets input with leading whitespace, such as " {...}", still be recognized,
            // while the untrimmed original is what comes back on failure.
            String text = json.trim();
            if (text.startsWith("{")) {
                return new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                return new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            // 不是合法的json
        }
        return json;
    }
}
