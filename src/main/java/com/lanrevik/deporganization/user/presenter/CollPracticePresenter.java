/*
 * Loads the user's collected courses from PracticeApi into a CollPracticeView. It shows the status
 * loading state first, then either the empty state or the list.
 */
package com.lanrevik.deporganization.user.presenter;

import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.api.PracticeApi;
import com.lanrevik.deporganization.bean.CollPracticeBean;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.user.view.CollPracticeView;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;

public class CollPracticePresenter extends BasePresenter<CollPracticeView> {

    public void loadData() {
        getView().showStatusLoading();
        // A new service and request are built on each call, and compose binds the request to the
        // presenter's lifecycle through getLifecycleTransformer.
        RetrofitHelper.createService(PracticeApi.class)
                .getCollectCourses()
                .compose(this.getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<CollPracticeBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<CollPracticeBean>> result) {
                        // Only a non-empty data list reaches showCollPracticeList; an empty one
                        // switches the view to its empty state instead.
                        if (ListUtils.isEmpty(result.getData())) {
                            getView().showStatusEmpty();
                        } else {
                            getView().showCollPracticeList(result.getData());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

}
