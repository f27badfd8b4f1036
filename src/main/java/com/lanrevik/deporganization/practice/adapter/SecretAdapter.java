/*
 * Binds each secret-paper list row: convert casts the item to SecretItemBean, and bindSecretItem
 * puts its icon resource into iv_type and its name into tv_title.
 */
package com.lanrevik.deporganization.practice.adapter;

import android.support.annotation.Nullable;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.bean.practice.SecretItemBean;

import java.util.List;

/**
 * 密卷
 */

public class SecretAdapter extends CommonAdapter{

    public SecretAdapter(int layoutId, @Nullable List data) {
        super(layoutId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every element of the list must be a SecretItemBean, or this cast throws
        // ClassCastException.
        bindSecretItem(helper,(SecretItemBean)item);
    }
    protected void bindSecretItem(BaseViewHolder helper, SecretItemBean item) {
        helper.setImageResource(R.id.iv_type,item.getIcon());
        helper.setText(R.id.tv_title,item.getName());
    }
}
