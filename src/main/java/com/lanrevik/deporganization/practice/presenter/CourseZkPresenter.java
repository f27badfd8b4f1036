/*
 * Fetches course types for the current profession id from UserCache, with a loading state first
 * and the presenter lifecycle attached. An empty or null result shows the empty state; otherwise
 * the list goes to showCourseTypes.
 */
package com.lanrevik.deporganization.practice.presenter;

import com.lanrevik.deporganization.api.PracticeApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.practice.CourseTypeBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.practice.view.CourseTypeView;
import com.lanrevik.deporganization.utils.UserCache;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;

public class CourseZkPresenter extends BasePresenter<CourseTypeView> {

    public void loadCourseTypes() {
        getView().showStatusLoading();
        RetrofitHelper.createService(PracticeApi.class).getCourses(UserCache.getCurrentProfessionId())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<CourseTypeBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<CourseTypeBean>> data) {
                        if (ListUtils.isEmpty(data.getData())) {
                            getView().showStatusEmpty();
                        } else {
                            getView().showCourseTypes(data.getData());
                        }
                    }

                    // The body is empty, so no view call follows a failure.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
