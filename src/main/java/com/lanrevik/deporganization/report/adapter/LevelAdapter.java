/*
 * Renders each level's name in the common row layout, with colors chosen by the bean's check flag.
 */
package com.lanrevik.deporganization.report.adapter;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.bean.ReportLevelBean;

public class LevelAdapter extends CommonAdapter<ReportLevelBean> {

    @Override
    protected void convert(BaseViewHolder helper, ReportLevelBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // A checked level is white with theme text, the opposite pairing from LayerAdapter, where
        // a checked row gets bgc; both branches set both colors because rows are recycled.
        if (item.isCheck()) {
            helper.setBackgroundColor(R.id.tv_name, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.theme));
        } else {
            helper.setBackgroundColor(R.id.tv_name, mContext.getResources().getColor(R.color.bgc));
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * Only subclasses or this package can create it. It starts with the common row layout and no
     * data list.
     */
    protected LevelAdapter() {
        super(R.layout.report_common_rv_item, null);
    }
}
