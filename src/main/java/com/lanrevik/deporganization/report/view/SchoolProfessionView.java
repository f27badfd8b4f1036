package com.lanrevik.deporganization.report.view;

import com.lanrevik.deporganization.bean.SchoolProfessionBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

public interface SchoolProfessionView extends BaseView {
    /**
     * The school id is passed along with the list, so the view knows which school it belongs to.
     */
    void showSchoolProfessions(int schoolId,List<SchoolProfessionBean> professions);

    void showSchools(List<SchoolProfessionBean> list);

    /**
     * The selected school's id (getSchoolId) and the layer id (getLayerId) are read from the
     * view.
     */
    int getSchoolId();

    int getLayerId();
}
