/*
 * Past-paper entry of a course that holds only an id and a name.
 */
package com.lanrevik.deporganization.bean.practice;

/**
 * 真题试卷 of a course; id is sent back as the code of its topic list.
 */
public class TrueBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
