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
     * total is passed apart from the papers list and need not equal its size.
     */
    void showTruePapers(List<TruePaperBean> papers,int total);
    String onCodeSent();
    /**
     * getType returns an int here, unlike the String getType of other views.
     */
    int getType();
}
