/*
 * Fetches error practice topics from PracticeApi for one type. A non-empty list is handed to the
 * view; otherwise the view shows its empty state. Each request carries a sign and secretKey pair
 * built just before the call.
 */
package com.lanrevik.deporganization.user.presenter;

import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.api.PracticeApi;
import com.lanrevik.deporganization.bean.ErrorPracticeBean;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.user.view.ErrorPracticeView;
import com.lanrevik.deporganization.utils.SignParamsBuilder;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;
import java.util.Map;

/**
 * Loads the error topics for the status the view returns from getType.
 */
public class ErrorPracticePresenter extends BasePresenter<ErrorPracticeView> {

    public void loadData() {
        getView().showStatusLoading();
        // A fresh map is built for each request, and only its "sign" and "secretKey" entries are
        // sent. Map.get yields null for either key that is absent.
        Map<String, String> params = SignParamsBuilder.buildSignParams();
        // getType is read when the request is created, so a change to the view's type takes effect
        // only on the next loadData call.
        RetrofitHelper.createService(PracticeApi.class)
                .getErrorTopics(getView().getType(), params.get("sign"), params.get("secretKey"))
                .compose(this.getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<ErrorPracticeBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<ErrorPracticeBean>> result) {
                        // An empty data list shows the empty state rather than passing an empty
                        // list to showErrorPracticeList.
                        if (ListUtils.isEmpty(result.getData())) {
                            getView().showStatusEmpty();
                        } else {
                            getView().showErrorPracticeList(result.getData());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

}
