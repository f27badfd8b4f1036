/*
 * Renders school names and highlights one row by its position rather than by a flag on the bean,
 * so the activity moves the highlight through setSelectedPosition.
 */
package com.lanrevik.deporganization.report.adapter;

import android.support.annotation.Nullable;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.bean.SchoolProfessionBean;

import java.util.List;

public class SchoolAdapter extends CommonAdapter<SchoolProfessionBean> {

    /**
     * Defaults to 0, so the first row is highlighted from the start, matching the school that
     * showSchools selects.
     */
    private int selectedPosition;

    /**
     * Redraws every row, since both the previously selected row and the new one must change
     * colors.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public SchoolAdapter(int layoutResId, @Nullable List<SchoolProfessionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolProfessionBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The selected row is white with theme text and every other row bgc with black, both
        // colors set each time because rows are recycled.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setBackgroundColor(R.id.tv_name, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.theme));
        }else{
            helper.setBackgroundColor(R.id.tv_name, mContext.getResources().getColor(R.color.bgc));
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.black));
        }
    }
}
