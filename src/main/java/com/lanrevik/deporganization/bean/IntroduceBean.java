/*
 * Introduction tab model; list holds IntroduceProfessionBean items, which are Parcelable so the
 * list can be put into arguments.
 */
package com.lanrevik.deporganization.bean;

import java.util.List;

/**
 * One tab of the profession introduction: the group name and its professions.
 */
public class IntroduceBean {
    private String group;
    private List<IntroduceProfessionBean> list;

    public String getGroup() {
        return group;
    }

    public List<IntroduceProfessionBean> getList() {
        return list;
    }
}
