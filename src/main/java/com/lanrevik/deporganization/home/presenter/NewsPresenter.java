/*
 * Loads the news list for a news view. It shows loading, requests the list, and on success either
 * switches the view to its empty state or passes the items to showNews.
 */
package com.lanrevik.deporganization.home.presenter;

import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.api.MainApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.NewsBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.home.view.NewsView;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;

public class NewsPresenter extends BasePresenter<NewsView> {

    public void loadNews() {
        getView().showStatusLoading();
        RetrofitHelper.createService(MainApi.class)
                .getNewsList()
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<NewsBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<NewsBean>> result) {
                        // When ListUtils reports the data empty, only showStatusEmpty runs. For
                        // example, zero items never reach showNews, while three items go over as
                        // one list.
                        if (ListUtils.isEmpty(result.getData())) {
                            NewsPresenter.this.getView().showStatusEmpty();
                        } else {
                            NewsPresenter.this.getView().showNews(result.getData());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
