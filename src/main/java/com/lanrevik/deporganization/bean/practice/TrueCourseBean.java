/*
 * Wrapper for past-paper course groups: courses mixes heading entries and real courses in display
 * order, each one an expandable row.
 */
package com.lanrevik.deporganization.bean.practice;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 真题课程分组. Its courses include the group heading ("已报考"/"未报考"), a Course without a code.
 */
public class TrueCourseBean {
    private List<Course> courses;

    public List<Course> getCourses() {
        return courses;
    }

    /**
     * A course (item type 1) that expands into its papers, or a group heading when code is empty.
     */
    public static class Course extends AbstractExpandableItem<TruePaperBean> implements MultiItemEntity {
        /**
         * An empty code marks a heading; a real course carries its code and expands into
         * TruePaperBean rows.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        @Override
        public int getItemType() {
            // Headings report the same type 1 as courses, so they are told apart by code, not by
            // item type.
            return 1;
        }
    }
}
