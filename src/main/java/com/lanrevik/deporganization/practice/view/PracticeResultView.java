package com.lanrevik.deporganization.practice.view;

import com.lanrevik.deporganization.bean.practice.PracticeResultBean;
import com.lanrevik.middlelibrary.base.BaseView;

/**
 * 练习结果
 */

public interface PracticeResultView extends BaseView{
    void showPracticeResult(PracticeResultBean practice);
    /**
     * Here onCodeSent returns a String.
     */
    String onCodeSent();
    /**
     * Total, correct, wrong and unanswered counts are all supplied by the view.
     */
    int getTotalCount();
    int getCorrectCount();
    int getWrongCount();
    int getUnansweredCount();
}
