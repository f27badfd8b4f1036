/*
 * Null-tolerant emptiness check for any Collection, so callers need no separate null test.
 */
package com.lanrevik.baselibrary.util;

import java.util.Collection;

/**
 * 集合工具类
 *
 */
public class ListUtils {

    /**
     * null 和空集合都算空
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
