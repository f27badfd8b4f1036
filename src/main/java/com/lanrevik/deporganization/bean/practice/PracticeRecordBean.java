/*
 * Holds one practice submission: five scalar fields fixed by the constructor, plus a list of
 * per-question answers attached later through setData. Only data has a getter and setter here.
 */
package com.lanrevik.deporganization.bean.practice;

import java.util.List;

public class PracticeRecordBean {
    private int type;
    private String code;
    private int topic_type;
    private int students_id;
    private int status;
    private List<RecordBean> data;

    /**
     * The constructor never creates data, so it stays null until setData is called.
     */
    public PracticeRecordBean(int type, String code, int topic_type, int students_id, int status) {
        this.type = type;
        this.code = code;
        this.topic_type = topic_type;
        this.students_id = students_id;
        this.status = status;
    }

    public List<RecordBean> getData() {
        return data;
    }

    public void setData(List<RecordBean> data) {
        this.data = data;
    }

    /**
     * One answered question. Its three fields are set only by this constructor and have no
     * getters.
     */
    public static class RecordBean {
        private int topic_id;
        private String is_correct;  //答案是否正确
        private String select_answer; //选中的答案

        public RecordBean(int topic_id, String is_correct, String select_answer) {
            this.topic_id = topic_id;
            this.is_correct = is_correct;
            this.select_answer = select_answer;
        }
    }
}
