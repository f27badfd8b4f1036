/*
 * Contract through which one loaded study-data bean is handed to the screen.
 */
package com.lanrevik.deporganization.user.view;

import com.lanrevik.deporganization.bean.StudyDataBean;
import com.lanrevik.middlelibrary.base.BaseView;

public interface StudyDataView extends BaseView {
    void showStudyData(StudyDataBean data);
}
