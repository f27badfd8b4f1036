/*
 * Loads the school contact list for a school view. It shows loading, requests the list, and on
 * success either shows the empty state or passes the schools to showSchools.
 */
package com.lanrevik.deporganization.home.presenter;

import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.api.MainApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.SchoolBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.home.view.SchoolView;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;

public class SchoolPresenter extends BasePresenter<SchoolView> {

    public void loadSchools() {
        getView().showStatusLoading();
        RetrofitHelper.createService(MainApi.class)
                .getContactUsList()
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<SchoolBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<SchoolBean>> result) {
                        // When ListUtils reports the data empty, only showStatusEmpty runs.
                        // Otherwise the whole list goes to showSchools in one call; for example,
                        // two schools arrive together.
                        if (ListUtils.isEmpty(result.getData())) {
                            SchoolPresenter.this.getView().showStatusEmpty();
                        } else {
                            SchoolPresenter.this.getView().showSchools(result.getData());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
