/*
 * Resume-practice prompt data; all three values are plain ints read through getters.
 */
package com.lanrevik.deporganization.bean.practice;

/**
 * 继续刷题: is_continue 1 asks whether to go on; end_id is the last answered question and page the
 * page (of 30) holding it.
 */
public class ContinueBean {
    private int end_id;
    private int page;
    private int is_continue;

    public int getEnd_id() {
        return end_id;
    }

    public int getPage() {
        return page;
    }

    public int getIs_continue() {
        return is_continue;
    }
}
