/*
 * One type serves for a school and for a profession under it. A school keeps its fetched
 * professions in professions and records the user's pick in professionId and professionName.
 * Serializable, so a chosen school can be put whole into an Intent or Bundle.
 */
package com.lanrevik.deporganization.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 报名的院校，也用作院校下的专业。professions、professionId、professionName 只在客户端使用：
 * 院校的专业列表缓存，以及选中的专业。
 */
public class SchoolProfessionBean implements Serializable {
    private int id;
    private String name;
    private List<SchoolProfessionBean> professions;
    /**
     * Stays 0, the int default, until setProfessionId is called.
     */
    private int professionId;
    private String professionName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SchoolProfessionBean> getProfessions() {
        return professions;
    }

    public void setProfessions(List<SchoolProfessionBean> professions) {
        this.professions = professions;
    }

    public int getProfessionId() {
        return professionId;
    }

    public void setProfessionId(int professionId) {
        this.professionId = professionId;
    }

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }
}
