package com.lanrevik.deporganization.practice.view;

import com.lanrevik.middlelibrary.base.BaseView;

/**
 * 练习获取
 */

public interface PracticeInfoView extends BaseView{
    /**
     * The practice id and type, the message, the description and the contact all come from the
     * view.
     */
    int getPracticeId();
    int getPracticeType();
    String getMessage();
    String getDescription();
    String getContact();
}
