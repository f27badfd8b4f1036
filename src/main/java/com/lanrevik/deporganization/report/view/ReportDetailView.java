/*
 * Contract through which a presenter hands one loaded ReportBean to its screen for display.
 */
package com.lanrevik.deporganization.report.view;

import com.lanrevik.deporganization.bean.ReportBean;
import com.lanrevik.middlelibrary.base.BaseView;

public interface ReportDetailView extends BaseView {
    void showReportData(ReportBean report);
}
