/*
 * Renders each layer as one left-aligned row that joins the form name and the layer name with " -
 * ", colored by the bean's check flag.
 */
package com.lanrevik.deporganization.report.adapter;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.bean.ReportLayerBean;

import java.util.List;

public class LayerAdapter extends CommonAdapter<ReportLayerBean> {

    public LayerAdapter(int layoutResId, @Nullable List<ReportLayerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportLayerBean item) {
        // For form name "Grade A" and name "Level 2" the row reads "Grade A - Level 2".
        helper.setText(R.id.tv_name, item.getForm_name() + " - " + item.getName());
        ((TextView) helper.getView(R.id.tv_name)).setGravity(Gravity.LEFT);
        // Both colors are set in both states so a recycled row that was checked does not keep
        // theme text or the bgc background.
        helper.setTextColor(R.id.tv_name, item.isCheck() ? mContext.getResources()
                .getColor(R.color.theme) : mContext.getResources().getColor(R.color.black));
        helper.setBackgroundColor(R.id.tv_name, item.isCheck() ? mContext.getResources()
                .getColor(R.color.bgc) : mContext.getResources().getColor(R.color.white));
    }

}
