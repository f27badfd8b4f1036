/*
 * Binds each collected-practice bean to a list row, writing only its name into tv_name through the
 * base adapter's per-item convert callback.
 */
package com.lanrevik.deporganization.user.adapter;

import android.support.annotation.Nullable;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.bean.CollPracticeBean;

import java.util.List;

public class CollPracticeAdapter extends CommonAdapter<CollPracticeBean> {

    public CollPracticeAdapter(int layoutResId, @Nullable List<CollPracticeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollPracticeBean item) {
        // Binding goes through a separate method so a subclass can override bindName to change how
        // a row is filled.
        bindName(helper, item);
    }

    protected void bindName(BaseViewHolder helper, CollPracticeBean item){
        helper.setText(R.id.tv_name, item.getName());
    }
}
