/*
 * Course score row; score is a string, so an empty value can mark a course that has no score yet.
 */
package com.lanrevik.deporganization.bean;

/**
 * One course row of the score list; score is empty until one was entered.
 */
public class ScoreBean {
    private String code;
    private String name;
    private String score;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }
}
