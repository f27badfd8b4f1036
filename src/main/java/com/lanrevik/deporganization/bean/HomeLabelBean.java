/*
 * Fixed-type marker row for the home list; the type is set once in the constructor and never
 * changes.
 */
package com.lanrevik.deporganization.bean;

/**
 * A section title in the home list: 1 campuses, 2 news, 3 teachers.
 */
public class HomeLabelBean {
    private int type;

    public HomeLabelBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
