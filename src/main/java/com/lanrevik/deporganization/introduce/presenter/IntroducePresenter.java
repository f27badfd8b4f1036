/*
 * Loads the introduction groups for IntroduceView: it shows the loading status, requests the list
 * through the IntroduceApi service built by RetrofitHelper, and on success shows either the empty
 * status or the data.
 */
package com.lanrevik.deporganization.introduce.presenter;

import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.api.IntroduceApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.IntroduceBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.introduce.view.IntroduceView;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;

public class IntroducePresenter extends BasePresenter<IntroduceView> {

    public void loadIntroduce() {
        // Loading is shown before the request starts, so the view has a status while it waits.
        getView().showStatusLoading();
        RetrofitHelper.createService(IntroduceApi.class).getProfessionsIntroduce()
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<IntroduceBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<IntroduceBean>> httpResult) {
                        // Empty data gives the empty status, so showIntroduce only ever receives a
                        // non-empty list.
                        if (ListUtils.isEmpty(httpResult.getData())) {
                            getView().showStatusEmpty();
                        } else {
                            getView().showIntroduce(httpResult.getData());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
