/*
 * Base list adapter that fixes BaseQuickAdapter's holder type to BaseViewHolder, so subclasses
 * supply only a layout id, the data list and convert.
 */
package com.lanrevik.deporganization;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 简化Adapter
 * 泛型参数
 * T 数据类型
 */
public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected abstract void convert(BaseViewHolder helper, T item);
}
