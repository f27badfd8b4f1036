/*
 * Wrong-answer book entry that is also its own row type for the sectioned list adapter, so one
 * class carries both group data and course data.
 */
package com.lanrevik.deporganization.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Wrong-answer book entry at two levels: a group (type, type_name, list) shown as a header row,
 * and a course (name, code) shown as a child row.
 */
public class ErrorPracticeBean extends SectionEntity<ErrorPracticeBean> {
    private String name;
    private String code;
    private int type;
    private String type_name;
    private List<ErrorPracticeBean> list;

    /**
     * With isHeader true and the group name as header this builds a header row; the SectionEntity
     * base keeps both values.
     */
    public ErrorPracticeBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public List<ErrorPracticeBean> getList() {
        return list;
    }
}
