/*
 * Reports and clears the app's internal and external cache directories through one eagerly created
 * singleton. The size is a recursive sum of file lengths in bytes, shown in megabytes. Clearing
 * deletes every child depth-first but keeps both cache directories themselves, then calls the
 * listener on the calling thread.
 */
package com.lanrevik.middlelibrary.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存（内部和外部缓存目录）的大小和清除
 *
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return 以M为单位的缓存大小，如"1.25M"
     */
    public String getCacheSize(Context context) {
        // getExternalCacheDir may return null, which getSize counts as 0.
        long size = getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir());
        // For example, 1310720 bytes is 1.25 MB, shown as "1.25M"; an empty cache shows "0M".
        return new DecimalFormat("0.##").format(size / 1024f / 1024f) + "M";
    }

    public void clearCache(Context context, CacheClearListener listener) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
        if (listener != null) {
            listener.onCacheCleared();
        }
    }

    private long getSize(File file) {
        // Missing files count as 0. A directory that cannot be listed also adds nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    private void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first so each directory is empty before its own delete; a plain file
            // just lists as null and is deleted.
            deleteChildren(child);
            child.delete();
        }
    }

    public interface CacheClearListener {
        void onCacheCleared();
    }
}
