/*
 * Course group with its courses: convertSection makes the header row, and each CourseBean's
 * convertSection makes a row beneath it.
 */
package com.lanrevik.deporganization.bean.practice;

import java.util.List;

/**
 * 课程分组 ("已报考"/"未报考") with its courses.
 */
public class CourseTypeBean {
    private String name;
    private List<CourseBean> courses;

    public List<CourseBean> getCourses() {
        return courses;
    }

    /**
     * The group as a header row of the course list.
     */
    public CourseSectionBean convertSection() {
        return new CourseSectionBean(true, name);
    }
}
