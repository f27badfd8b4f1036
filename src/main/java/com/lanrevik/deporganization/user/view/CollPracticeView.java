/*
 * Contract through which the collected-practice list is handed to the screen for display.
 */
package com.lanrevik.deporganization.user.view;

import com.lanrevik.deporganization.bean.CollPracticeBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

public interface CollPracticeView extends BaseView {
    void showCollPracticeList(List<CollPracticeBean> data);
}
