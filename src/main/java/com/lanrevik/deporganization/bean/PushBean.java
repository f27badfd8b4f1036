/*
 * Push message model holding a numeric type, an action_value string, and a title with a subtitle;
 * the fields are only read here.
 */
package com.lanrevik.deporganization.bean;

/**
 * 推送消息内容
 */
public class PushBean {
    private int type;
    private String action_value;
    private String title;
    private String subtitle;

    public int getType() {
        return type;
    }

    public String getAction_value() {
        return action_value;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
