package com.lanrevik.deporganization.user.view;

import com.lanrevik.deporganization.bean.ErrorPracticeBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

/**
 * View contract for error practice lists; getType returns the error-topic status.
 */
public interface ErrorPracticeView extends BaseView {
    void showErrorPracticeList(List<ErrorPracticeBean> data);
    int getType();
}
