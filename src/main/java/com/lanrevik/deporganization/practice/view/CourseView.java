package com.lanrevik.deporganization.practice.view;

import com.lanrevik.deporganization.bean.practice.CourseBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

/**
 * 课程搜索
 */

public interface CourseView extends BaseView{
    void onJoinToggled(int position);
    void showCourses(List<CourseBean> courses);
    /**
     * Returns the position of the tapped course.
     */
    int getClickedPosition();
    //返回搜索关键字
    String getKeyword();
}
