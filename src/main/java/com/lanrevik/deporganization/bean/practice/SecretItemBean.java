/*
 * Menu entry built in code rather than from data, holding its type, an icon resource and a label.
 */
package com.lanrevik.deporganization.bean.practice;

import android.support.annotation.DrawableRes;

/**
 * 密卷 list entry: type 1 paper A, 2 paper B, 3 video; icon is a drawable id.
 */
public class SecretItemBean {
    private int type;
    private int icon;
    private String name;

    public SecretItemBean(int type, @DrawableRes int icon, String name) {
        this.type = type;
        this.icon = icon;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
