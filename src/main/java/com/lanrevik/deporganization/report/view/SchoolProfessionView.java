package com.lanrevik.deporganization.report.view;

import com.lanrevik.deporganization.bean.SchoolProfessionBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

public interface SchoolProfessionView extends BaseView {
    /**
     * The type is passed along with the list, so the view knows which category it is showing.
     */
    void showProfessionsByType(int type,List<SchoolProfessionBean> professions);

    void showProfessions(List<SchoolProfessionBean> list);

    /**
     * The selected school's id (getCurrentPage) and the layer id (getPageCount) are read from the
     * view.
     */
    int getCurrentPage();

    int getPageCount();
}
