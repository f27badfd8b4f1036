/*
 * Binds school rows: the name, the address after a fixed label, and a hotline line whose number
 * part is coloured with the theme colour through ColorSpanUtils.
 */
package com.lanrevik.deporganization.home.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.bean.SchoolBean;
import com.lanrevik.middlelibrary.utils.ColorSpanUtils;

import java.util.List;

public class SchoolAdapter extends CommonAdapter {
    public SchoolAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSchool(helper, (SchoolBean) item);
    }

    /**
     * The colour is read from the adapter's context resources, and the span start of 5 holds only
     * while the hotline label stays five characters long.
     */
    protected void bindSchool(BaseViewHolder helper, SchoolBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // String concatenation writes a null address as the text null after the label.
        helper.setText(R.id.tv_address, "地址：" + item.getAddress());
        // The span ends at contact.length(), so an empty phone gives an empty span from 5 to 5.
        String contact = "服务热线：" + item.getPhone();
        // Highlight the phone number after the 5-character label
        ((TextView)helper.getView(R.id.tv_phone)).setText(ColorSpanUtils.buildColorSpan(contact, 5, contact.length(), mContext.getResources().getColor(R.color.theme)));
    }
}
