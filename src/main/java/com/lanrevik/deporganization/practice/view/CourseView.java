package com.lanrevik.deporganization.practice.view;

import com.lanrevik.deporganization.bean.practice.CourseBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

/**
 * 课程搜索
 */

public interface CourseView extends BaseView{
    void showTotalCount(int count);
    void showCourses(List<CourseBean> courses);
    /**
     * Here onCodeSent returns an int; other views return String or nothing.
     */
    int onCodeSent();
    //返回搜索关键字
    String getKeyword();
}
