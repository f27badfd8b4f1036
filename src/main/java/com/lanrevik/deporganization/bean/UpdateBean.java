/*
 * Version update info: the version string, an is_update flag and the download_url of the new
 * package.
 */
package com.lanrevik.deporganization.bean;

/**
 * 版本更新信息
 */
public class UpdateBean {
    private String version;
    private boolean is_update;
    private String download_url;

    public String getVersion() {
        return version;
    }

    public boolean getIs_update() {
        return is_update;
    }

    public String getDownload_url() {
        return download_url;
    }
}
