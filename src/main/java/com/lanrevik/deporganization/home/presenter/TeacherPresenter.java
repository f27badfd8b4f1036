/*
 * Loads the full teacher list for a teacher view. It shows loading, requests the list, and on
 * success either shows the empty state or passes the teachers to showTeachers.
 */
package com.lanrevik.deporganization.home.presenter;

import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.api.MainApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.TeacherBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.home.view.TeacherView;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;

public class TeacherPresenter extends BasePresenter<TeacherView> {

    public void loadTeachers() {
        getView().showStatusLoading();
        RetrofitHelper.createService(MainApi.class)
                .getTeacherList()
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<TeacherBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<TeacherBean>> result) {
                        // When ListUtils reports the data empty, only showStatusEmpty runs.
                        // Otherwise the whole list goes to showTeachers, which in TeacherActivity
                        // appends it to the adapter's list.
                        if (ListUtils.isEmpty(result.getData())) {
                            TeacherPresenter.this.getView().showStatusEmpty();
                        } else {
                            TeacherPresenter.this.getView().showTeachers(result.getData());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
