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

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
