/*
 * Carries a practice result summary: question, answer, unfinished and correct counts, an accuracy
 * value held as text, and the list of questions. Each field has a plain getter and setter with no
 * checks, so nothing keeps the counts consistent with each other or with topic_list.
 */
package com.lanrevik.deporganization.bean.practice;

import java.util.List;

public class PracticeResultBean {
    private int topic_count; //试题总数
    private int answer_count; //回答总数
    private int undone; //未完成数
    /**
     * Kept as a String, so no percentage is computed or validated here; callers format or parse it
     * themselves.
     */
    private String probability; //正确率
    private int correct_count; //做对题目的总数

    /**
     * Null until setTopic_list is called.
     */
    private List<PracticeBean> topic_list;

    public int getTopic_count() {
        return topic_count;
    }

    public void setTopic_count(int topic_count) {
        this.topic_count = topic_count;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public int getUndone() {
        return undone;
    }

    public void setUndone(int undone) {
        this.undone = undone;
    }

    public String getProbability() {
        return probability;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    public List<PracticeBean> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<PracticeBean> topic_list) {
        this.topic_list = topic_list;
    }

    public int getCorrect_count() {
        return correct_count;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }
}
