/*
 * Binds each past-paper row by casting the item to TrueBean and writing its name into tv_name.
 */
package com.lanrevik.deporganization.practice.adapter;

import android.support.annotation.Nullable;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.bean.practice.TrueBean;

import java.util.List;

/**
 * 真题
 */

public class TrueAdapter extends CommonAdapter{

    public TrueAdapter(int layoutId, @Nullable List data) {
        super(layoutId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every list element must be a TrueBean, or this cast throws ClassCastException.
        bindTrueItem(helper,(TrueBean)item);
    }

    protected void bindTrueItem(BaseViewHolder helper, TrueBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
