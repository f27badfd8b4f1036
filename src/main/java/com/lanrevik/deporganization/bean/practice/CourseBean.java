/*
 * Course model that can turn itself into a row of the sectioned course list; joined is the only
 * field with a setter.
 */
package com.lanrevik.deporganization.bean.practice;

/**
 * 课程: type 1 必考, 2 选考, 3 加考; joined 0/1; is_in_plan 0 means outside the exam plan.
 */
public class CourseBean {
    private String code;
    private String name;
    private int type;
    private int joined;
    private int is_in_plan;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getJoined() {
        return joined;
    }

    /**
     * Lets the join state change locally, 0 to 1 or back, without loading the course again.
     */
    public void setJoined(int joined) {
        this.joined = joined;
    }

    public int getIs_in_plan() {
        return is_in_plan;
    }

    /**
     * The course as an item row of the course list.
     */
    public CourseSectionBean convertSection() {
        // Each call builds a new row that wraps this course and copies its name, code and type.
        return new CourseSectionBean(this);
    }
}
