/*
 * Backs the course-adding screen with two requests. loadCourses fetches courses for the profession
 * id in UserCache and shows either the empty state or showCourses. joinCourse sends the view's
 * keyword. On success it asks the view to toggle the clicked row and toasts the server's
 * result_info.
 */
package com.lanrevik.deporganization.practice.presenter;

import com.lanrevik.deporganization.api.PracticeApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.practice.CourseBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.practice.view.CourseView;
import com.lanrevik.deporganization.utils.UserCache;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;

public class CourseAddPresenter extends BasePresenter<CourseView> {

    public void loadCourses() {
        // The loading state shows first and is replaced by the empty state or the course list on
        // success.
        getView().showStatusLoading();
        RetrofitHelper.createService(PracticeApi.class).getJoinCourses(UserCache.getCurrentProfessionId())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<CourseBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<CourseBean>> data) {
                        if (ListUtils.isEmpty(data.getData())) {
                            getView().showStatusEmpty();
                        } else {
                            getView().showCourses(data.getData());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    public void joinCourse(){
        getView().showLoading();
        // getClickedPosition() is read before the request and handed back unchanged to
        // onJoinToggled on success.
        int position = getView().getClickedPosition();
        // The join request sends the view's keyword, not an id taken from the list.
        RetrofitHelper.createService(PracticeApi.class).joinCourses(getView().getKeyword())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // The row is toggled before the toast appears.
                        getView().onJoinToggled(position);
                        getView().showToast(result.getResult_info());
                    }

                    // On failure onJoinToggled is not called, so the row keeps its state.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
