package com.lanrevik.deporganization.practice.view;

import com.lanrevik.deporganization.bean.practice.TrueCourseBean;
import com.lanrevik.deporganization.bean.practice.TruePaperBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

/**
 * 真题试卷
 */

public interface TruePaperView extends BaseView{
    void showTrueCourses(List<TrueCourseBean> courses);
    /**
     * position is the row of the course the papers belong to.
     */
    void showTruePapers(List<TruePaperBean> papers,int position);
    String getCourseCode();
    /**
     * Returns the row of the course tapped last.
     */
    int getCoursePosition();
}
