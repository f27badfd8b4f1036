/*
 * Loads the real-paper list for the TrueView's current code. It shows the loading state, then the
 * empty state for a null or empty result, or the list through showTrueList.
 */
package com.lanrevik.deporganization.practice.presenter;

import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.api.PracticeApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.practice.TrueBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.practice.view.TrueView;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;

/**
 * Presenter for the real-paper list of the view's current code.
 */
public class PracticeTrueTopicPresenter extends BasePresenter<TrueView> {

    public PracticeTrueTopicPresenter() {
    }

    public void loadTrueTopics() {
        // Loading is shown before the request; only the success paths below replace it.
        getView().showStatusLoading();
        RetrofitHelper.createService(PracticeApi.class)
                .getRealPaper(getView().getCode())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<TrueBean>>>(getView()) {
                    @Override public void onSuccess(HttpResult<List<TrueBean>> response) {
                        // A null data list and an empty one both lead to showStatusEmpty.
                        if (ListUtils.isEmpty(response.getData())) {
                            PracticeTrueTopicPresenter.this.getView().showStatusEmpty();
                        } else {
                            PracticeTrueTopicPresenter.this.getView().showTrueList(response.getData());
                        }
                    }

                    // Nothing is done here on failure, so any error feedback depends on
                    // BaseObserver, which is given the view.
                    @Override public void onError(ApiException e) {
                    }
                });
    }
}
