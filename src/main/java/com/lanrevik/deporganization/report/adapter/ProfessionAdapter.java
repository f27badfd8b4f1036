/*
 * Renders each profession's name as a left-aligned row on a white rounded background, with no
 * selection state, since choosing a profession ends the screen.
 */
package com.lanrevik.deporganization.report.adapter;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.bean.SchoolProfessionBean;

import java.util.List;

public class ProfessionAdapter extends CommonAdapter<SchoolProfessionBean> {

    public ProfessionAdapter(int layoutResId, @Nullable List<SchoolProfessionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolProfessionBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ((TextView) helper.getView(R.id.tv_name))
                .setGravity(Gravity.LEFT);
        // The background is the same for every row, so recycled rows need no reset.
        helper.setBackgroundRes(R.id.tv_name, R.drawable.round_rect_5_white);
    }
}
