/*
 * Row type for the sectioned course list. The header constructor sets only group; the course
 * constructor copies name, code and type from a CourseBean and passes the course on to
 * SectionEntity.
 */
package com.lanrevik.deporganization.bean.practice;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of the sectioned course list: a group header (group set, name empty) or a course.
 */
public class CourseSectionBean extends SectionEntity<CourseBean> {
    private String group;
    private String name;
    private String code;
    private int type;

    public CourseSectionBean(boolean isHeader, String group) {
        super(isHeader, group);
        this.group = group;
    }

    public CourseSectionBean(CourseBean course) {
        // Non-header SectionEntity constructor: the base keeps the course, and the copied fields
        // below give direct access to its values.
        super(course);
        this.name = course.getName();
        this.code = course.getCode();
        this.type = course.getType();
    }

    public String getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }
}
