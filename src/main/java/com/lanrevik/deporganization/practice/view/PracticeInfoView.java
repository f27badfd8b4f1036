package com.lanrevik.deporganization.practice.view;

import com.lanrevik.middlelibrary.base.BaseView;

/**
 * 练习获取
 */

public interface PracticeInfoView extends BaseView{
    /**
     * The exam title, id, type and page size all come from the view.
     */
    int onCodeSent();
    int getPageSize();
    String getExamTitle();
    String getExamId();
    String getExamType();
}
