/*
 * Wraps a list of TeacherBean so the whole set takes up a single row in the home list.
 */
package com.lanrevik.deporganization.bean;

import java.util.List;

/**
 * All teachers of the home page as one list row.
 */
public class TeacherListBean {
    private List<TeacherBean> data;

    public List<TeacherBean> getData() {
        return data;
    }

    public void setData(List<TeacherBean> data) {
        this.data = data;
    }
}
