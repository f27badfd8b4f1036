/*
 * Read-only news row: title, target link and a created_at string, none of them written by any
 * method here.
 */
package com.lanrevik.deporganization.bean;

/**
 * A news row; targetUrl is the page opened on tap.
 */
public class NewsBean {
    private String title;
    private String targetUrl;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getCreated_at() {
        return created_at;
    }
}
