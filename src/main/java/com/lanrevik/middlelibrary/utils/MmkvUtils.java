package com.lanrevik.middlelibrary.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * 替换sp存储
 *
 */
public class MmkvUtils {

    /**
     * 初始化MMKV
     *
     * @param context 上下文
     * @return MMKV的存储目录
     */
    public static String initMmkv(Context context) {
        // MMKV must be initialized before any other method here is used.
        return MMKV.initialize(context);
    }

    /**
     * 存储数据
     *
     * @param key   键
     * @param value 值
     */
    public static void put(String key, Object value) {
        // Only these six boxed types are stored. Any other type, and null, which matches no
        // instanceof check, is silently dropped.
        if (value instanceof Boolean) {
            MMKV.defaultMMKV().encode(key, (Boolean) value);
        } else if (value instanceof Integer) {
            MMKV.defaultMMKV().encode(key, (Integer) value);
        } else if (value instanceof Long) {
            MMKV.defaultMMKV().encode(key, (Long) value);
        } else if (value instanceof Float) {
            MMKV.defaultMMKV().encode(key, (Float) value);
        } else if (value instanceof Double) {
            MMKV.defaultMMKV().encode(key, (Double) value);
        } else if (value instanceof String) {
            MMKV.defaultMMKV().encode(key, (String) value);
        }
    }

    /**
     * 删除数据
     *
     * @param key 键
     */
    public static void remove(String key) {
        MMKV.defaultMMKV().removeValueForKey(key);
    }

    /**
     * 获取boolean
     *
     * @param key 键，默认值为false
     * @return 存储的boolean值
     */
    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return MMKV.defaultMMKV().decodeBool(key, false);
    }

    /**
     * 获取int值
     *
     * @param key 键
     * @return 存储的int值
     */
    public static int getInt(String key) {
        return MMKV.defaultMMKV().decodeInt(key);
    }

    /**
     * 获取String
     *
     * @param key 键
     * @return 存储的String
     */
    public static String getString(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }
}
