package com.lanrevik.deporganization.practice.view;

import com.lanrevik.deporganization.bean.practice.PracticeResultBean;
import com.lanrevik.middlelibrary.base.BaseView;

/**
 * 练习结果
 */

public interface PracticeResultView extends BaseView{
    void showPracticeResult(PracticeResultBean practice);
    /**
     * Returns the course code.
     */
    String getCode();
    /**
     * Type, topic type, status and count are all supplied by the view.
     */
    int getType();
    int getTopicType();
    int getStatus();
    int getCount();
}
