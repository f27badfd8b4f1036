/*
 * Past-paper child row of a TrueCourseBean.Course, identified by id and reporting item type 2 so
 * the adapter lays it out under its course.
 */
package com.lanrevik.deporganization.bean.practice;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 真题试卷 under a course (item type 2); one without a name stands for "no papers".
 */
public class TruePaperBean implements MultiItemEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
