/*
 * Teacher card model with photo, name, phone and wechat strings; TeacherListBean groups these into
 * one home list row.
 */
package com.lanrevik.deporganization.bean;

/**
 * A teacher card: photo, name and contacts.
 */
public class TeacherBean {
    private String img;
    private String name;
    private String phone;
    private String wechat;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getWechat() {
        return wechat;
    }
}
