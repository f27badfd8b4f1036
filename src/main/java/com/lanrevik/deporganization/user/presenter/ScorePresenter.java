/*
 * Loads the score list from ScoreApi into a ScoreView. It switches from the status loading state
 * to either the empty state or showScores.
 */
package com.lanrevik.deporganization.user.presenter;

import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.api.ScoreApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.ScoreBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.user.view.ScoreView;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;

public class ScorePresenter extends BasePresenter<ScoreView> {

    public void loadData() {
        getView().showStatusLoading();
        // The request is bound to the presenter's lifecycle through compose before subscribing.
        RetrofitHelper.createService(ScoreApi.class)
                .getResultsList()
                .compose(this.getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<ScoreBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<ScoreBean>> result) {
                        // Only a non-empty list reaches showScores; an empty data list shows the
                        // empty state instead.
                        if (ListUtils.isEmpty(result.getData())) {
                            getView().showStatusEmpty();
                        } else {
                            getView().showScores(result.getData());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

}
