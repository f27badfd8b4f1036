/*
 * Binds news rows: the title and creation time go into two text views. Tapping a row opens the
 * item's target URL in WebActivity, using the news title as the page title.
 */
package com.lanrevik.deporganization.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.WebActivity;
import com.lanrevik.deporganization.bean.NewsBean;

import java.util.List;

public class NewsAdapter extends CommonAdapter {

    public NewsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindNews(helper, (NewsBean) item);
    }

    protected void bindNews(BaseViewHolder helper, final NewsBean news) {
        helper.setText(R.id.tv_title, news.getTitle());
        // String.valueOf writes created_at out as it is, with no date formatting.
        helper.setText(R.id.tv_time, String.valueOf(news.getCreated_at()));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind replaces the row's listener, so a recycled row opens the news item
                // bound to it most recently.
                WebActivity.startUrlPage(mContext, news.getTargetUrl(), news.getTitle());
            }
        });
    }
}
