/*
 * Callback through which a presenter passes the loaded list of ReportLayerBean entries to its
 * screen.
 */
package com.lanrevik.deporganization.report.view;

import com.lanrevik.deporganization.bean.ReportLayerBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

public interface ReportLayerView extends BaseView {
    void showLayers(List<ReportLayerBean> layers);
}
