/*
 * Question model that mixes server fields with answer state kept on the client. Only isCollection,
 * select_answer, is_correct and options have setters, so they are the only values that change
 * after loading.
 */
package com.lanrevik.deporganization.bean.practice;

import java.util.List;

/**
 * 试题. Field names are the JSON keys (A..F and the camelCase ones included). select_answer and
 * is_correct ("1" correct, "2" wrong) are empty until the question is answered; options is built
 * on the client from A..F.
 */
public class PracticeBean {
    private int id;
    private int type;
    private String questionAsk;
    /**
     * One text per option letter; options pairs each text with its letter as an OptionBean.
     */
    private String A;
    private String B;
    private String C;
    private String D;
    private String E;
    private String F;
    private String correctOption;
    private String explanation;
    /**
     * is_high_frequency and isCollection are int flags; setIsCollection lets the collect state
     * change locally.
     */
    private int is_high_frequency;
    private int isCollection;
    /**
     * is_correct is a string, so comparisons must use "1" or "2", not ints.
     */
    private String select_answer;
    private String is_correct;
    /**
     * getOptions returns whatever was last set or loaded, so it can be null until setOptions is
     * called.
     */
    private List<OptionBean> options;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getQuestionAsk() {
        return questionAsk;
    }

    public String getA() {
        return A;
    }

    public String getB() {
        return B;
    }

    public String getC() {
        return C;
    }

    public String getD() {
        return D;
    }

    public String getE() {
        return E;
    }

    public String getF() {
        return F;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public String getExplanation() {
        return explanation;
    }

    public int getIs_high_frequency() {
        return is_high_frequency;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getSelect_answer() {
        return select_answer;
    }

    public void setSelect_answer(String select_answer) {
        this.select_answer = select_answer;
    }

    public String getIs_correct() {
        return is_correct;
    }

    public void setIs_correct(String is_correct) {
        this.is_correct = is_correct;
    }

    public List<OptionBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionBean> options) {
        this.options = options;
    }

    /**
     * 选项: name is the letter (A..F), content its text.
     */
    public static class OptionBean {
        private String name;
        private String content;

        /**
         * An option is fixed at construction, e.g. new OptionBean("B", text of B), and has no
         * setters.
         */
        public OptionBean(String name, String content) {
            this.name = name;
            this.content = content;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
