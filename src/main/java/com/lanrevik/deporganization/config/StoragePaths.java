/*
 * Holds the app folder path on external storage, built once when the class loads.
 */
package com.lanrevik.deporganization.config;

import android.os.Environment;

public class StoragePaths {
    //文件路径
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + "/organization/";
}
