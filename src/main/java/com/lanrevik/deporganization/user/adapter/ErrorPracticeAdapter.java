/*
 * Renders a sectioned list in which header entries show a type name and normal entries show an
 * item name. The section base adapter calls convertHead or convert for each entry, so the data
 * list must mix header and item beans.
 */
package com.lanrevik.deporganization.user.adapter;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.bean.ErrorPracticeBean;

import java.util.List;

public class ErrorPracticeAdapter extends BaseSectionQuickAdapter<ErrorPracticeBean, BaseViewHolder> {

    /**
     * The list is raw-typed, but every element, headers included, is bound as an
     * ErrorPracticeBean.
     */
    public ErrorPracticeAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorPracticeBean item) {
        bindName(helper, item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ErrorPracticeBean item) {
        bindTypeName(helper, item);
    }

    protected void bindTypeName(BaseViewHolder helper, ErrorPracticeBean item){
        helper.setText(R.id.tv_type_name, item.getType_name());
    }

    protected void bindName(BaseViewHolder helper, ErrorPracticeBean item){
        helper.setText(R.id.tv_name, item.getName());
    }
}
