/*
 * Topic entry with a type code, a name and a count; the type code selects what opens next.
 */
package com.lanrevik.deporganization.bean.practice;

/**
 * 题型/专题: topic_type 102 opens a second topic list, 103 the secret papers.
 */
public class TopicBean {
    private int topic_type;
    private String name;
    private int count;

    public int getTopic_type() {
        return topic_type;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
