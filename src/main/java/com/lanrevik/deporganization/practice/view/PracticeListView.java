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
     * count is passed apart from the practices list and need not equal its size.
     */
    void showPracticeList(List<PracticeBean> practices, int count);
    /**
     * Here onCodeSent returns nothing.
     */
    void onCodeSent();
    void hideLoading2();
    String getPracticeId();
    /**
     * Paging and position values (current index, total, page size, page index) are all supplied by
     * the view.
     */
    int getCurrentIndex();
    int getTotalCount();
    int getPageSize();
    int getMode();
    String getSubjectId();
    int getPageIndex();
}
