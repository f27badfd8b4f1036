package com.lanrevik.deporganization.practice.view;

import com.lanrevik.deporganization.bean.practice.ContinueBean;
import com.lanrevik.deporganization.bean.practice.PracticeBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

/**
 * 练习列表
 */

public interface PracticeListView extends BaseView{
    void showContinuePractice(ContinueBean practice);
    /**
     * page is the page number the practices were requested for.
     */
    void showPracticeList(List<PracticeBean> practices, int page);
    /**
     * Called once the answer records were submitted.
     */
    void onRecordsSubmitted();
    void onCollectToggled();
    String getCode();
    /**
     * Type, topic type, page and the current practice id are all supplied by the view.
     */
    int getType();
    int getTopicType();
    int getPage();
    int getMode();
    String getRecordJson();
    int getCurrentPracticeId();
}
