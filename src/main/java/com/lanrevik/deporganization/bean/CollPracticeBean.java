/*
 * Read-only holder for a course in the collected-questions list; no method here writes its fields.
 */
package com.lanrevik.deporganization.bean;

/**
 * A course with collected questions: code and mainType open the practice, count is the number
 * of collected questions.
 */
public class CollPracticeBean {
    private String code;
    private int mainType;
    private int count;
    private String name;

    public String getCode() {
        return code;
    }

    public int getMainType() {
        return mainType;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
}
