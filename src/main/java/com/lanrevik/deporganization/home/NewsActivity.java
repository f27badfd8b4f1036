/*
 * Lists news items in a RecyclerView filled by NewsPresenter. initData creates the backing list
 * and binds the adapter to it. loadData asks the presenter to fetch, and showNews appends each
 * delivered batch and refreshes the list.
 */
package com.lanrevik.deporganization.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.deporganization.bean.NewsBean;
import com.lanrevik.deporganization.home.adapter.NewsAdapter;
import com.lanrevik.deporganization.home.presenter.NewsPresenter;
import com.lanrevik.deporganization.home.view.NewsView;
import com.lanrevik.middlelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = NewsPresenter.class)
public class NewsActivity extends BaseActivity<NewsView, NewsPresenter> implements NewsView {
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    private NewsAdapter adapter;
    private List<NewsBean> newsList;

    @Override
    public void initView() {
        showTip(R.string.news_label);
    }

    @Override
    public void initData() {
        // The adapter holds this same list object, so adding to newsList is what changes the
        // display. showNews therefore needs initData to have run first.
        newsList = new ArrayList<>();
        adapter = new NewsAdapter(R.layout.news_rv_item, newsList);
        adapter.bindToRecyclerView(rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void loadData() {
        getPresenter().loadNews();
    }

    @Override
    public void showNews(List<NewsBean> data) {
        // Batches are appended, never replaced, so loading again shows the same items twice.
        newsList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_activity;
    }
}
