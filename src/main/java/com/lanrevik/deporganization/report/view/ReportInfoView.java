/*
 * Lets a presenter read the form's name, ID number and two profession ids, then signal that the
 * submit succeeded.
 */
package com.lanrevik.deporganization.report.view;

import com.lanrevik.middlelibrary.base.BaseView;

public interface ReportInfoView extends BaseView{
    String getName();

    String getIdNumber();

    int getProfessionId();

    int getProfessionIdTwo();

    void onSubmitSuccess();
}
