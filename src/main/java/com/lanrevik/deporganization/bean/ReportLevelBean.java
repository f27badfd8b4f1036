/*
 * Exam level option holding a name and a check flag, read-only in this class.
 */
package com.lanrevik.deporganization.bean;

/**
 * 报考的层级，check 为选中状态
 */
public class ReportLevelBean {
    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }
}
