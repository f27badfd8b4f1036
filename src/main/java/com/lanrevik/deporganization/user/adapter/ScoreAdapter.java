/*
 * Fills each score row with a bracketed code and name, plus either the stored score or a themed
 * add button, and makes the whole row open the score editor for that entry.
 */
package com.lanrevik.deporganization.user.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.bean.ScoreBean;
import com.lanrevik.deporganization.user.ScoreEditActivity;

import java.util.List;

public class ScoreAdapter extends CommonAdapter<ScoreBean> {

    public ScoreAdapter(int layoutResId, @Nullable List<ScoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ScoreBean bean){
        // For code "A1" and name "Math" the label reads 【A1】Math.
        helper.setText(R.id.tv_name, "【" + bean.getCode() + "】" + bean.getName());
        // No score yet: show an "add" button instead of the value
        if(TextUtils.isEmpty(bean.getScore())){
            helper.setText(R.id.tv_score, "添加");
            helper.setBackgroundRes(R.id.tv_score, R.drawable.round_rect_5_theme);
            helper.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setText(R.id.tv_score, bean.getScore());
            // Resource 0 clears the background. Both branches set background and colour because a
            // recycled holder may still carry the other branch's look.
            helper.setBackgroundRes(R.id.tv_score, 0);
            helper.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.black2));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The score is passed as it is, so it is empty when the editor opens to add a
                // first score.
                ScoreEditActivity.start(mContext, bean.getName(), bean.getScore(), bean.getCode());
            }
        });
    }
}
