/*
 * View contract whose one callback renders a list of teacher beans for display.
 */
package com.lanrevik.deporganization.home.view;

import com.lanrevik.deporganization.bean.TeacherBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

public interface TeacherView extends BaseView {
    void showTeachers(List<TeacherBean> data);
}
