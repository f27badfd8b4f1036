/*
 * Screen callback that receives the list of course types to show.
 */
package com.lanrevik.deporganization.practice.view;

import com.lanrevik.deporganization.bean.practice.CourseTypeBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

/**
 * 课程类型列表
 */

public interface CourseTypeView extends BaseView{
    void showCourseTypes(List<CourseTypeBean> types);
}
