/*
 * Renders one news headline row in a multi-type list; tapping the row opens the article in
 * WebActivity. The adapter creates holders through onCreateViewHolder and binds each NewsBean
 * through onBindViewHolder, which delegates to bindNews.
 */
package com.lanrevik.deporganization.home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.drakeet.multitype.ItemViewBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.WebActivity;
import com.lanrevik.deporganization.bean.NewsBean;

public class HomeNewsBinder extends ItemViewBinder {
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        ViewHolder newsHolder = (ViewHolder) holder;
        // The cast assumes this binder only receives NewsBean items; other data throws
        // ClassCastException.
        NewsBean news = (NewsBean) data;
        bindNews(newsHolder, news);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false; the RecyclerView adds the row to itself.
        View root = inflater.inflate(R.layout.home_news_rv_item, parent, false);
        return new ViewHolder(root);
    }


    protected void bindNews(@NonNull final ViewHolder holder, @NonNull final NewsBean news) {
        holder.tvTitle.setText(news.getTitle());
        // The listener is replaced on every bind and captures this row's news, so a recycled
        // holder opens the URL of its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and target URL are read when the row is tapped and passed with the
                // row's context.
                WebActivity.startUrlPage(holder.itemView.getContext(), news.getTargetUrl(), news.getTitle());
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
