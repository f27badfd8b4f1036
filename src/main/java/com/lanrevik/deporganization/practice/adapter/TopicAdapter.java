/*
 * Binds topic rows with a title and a question count that is hidden when it is zero. The row's
 * horizontal padding alternates with its layout position.
 */
package com.lanrevik.deporganization.practice.adapter;

import android.support.annotation.Nullable;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.bean.practice.TopicBean;

import java.util.List;

/**
 * 题库专题适配器
 */

public class TopicAdapter extends CommonAdapter{

    public TopicAdapter(int layoutId, @Nullable List data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTopic(helper,(TopicBean)item);
    }

    protected void bindTopic(BaseViewHolder helper, TopicBean item) {
        helper.setText(R.id.tv_title,item.getName());
        // setGone shows tv_count only for a non-zero count; the next line sets the text either
        // way, so a count of 12 becomes "12题".
        helper.setGone(R.id.tv_count,item.getCount()!=0);
        helper.setText(R.id.tv_count,item.getCount()+"题");

        int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10);
        // Even positions get full left and half right padding, and odd positions the reverse. With
        // 30px, neighbouring even and odd cells leave 15 + 15 = 30px between them.
        if(helper.getLayoutPosition() % 2 == 0) {
            helper.itemView.setPadding(padding, 0, padding / 2, 0);
        }else{
            helper.itemView.setPadding(padding/2, 0, padding, 0);
        }
    }
}
