/*
 * View contract whose one callback renders a list of school beans for display.
 */
package com.lanrevik.deporganization.home.view;

import com.lanrevik.deporganization.bean.SchoolBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

public interface SchoolView extends BaseView {
    void showSchools(List<SchoolBean> data);
}
