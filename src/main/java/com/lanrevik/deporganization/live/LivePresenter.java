/*
 * Fetches live-course data for a LiveView and reports back through it. loadByType picks today's
 * list for type 2 and the recent list otherwise. Both loaders show a loading state, request
 * through a LiveApi service, then pass a non-empty result to showList or switch to the empty
 * state. reserveCourse sends the tapped row's course-arrangement id and, on success, asks the view
 * to flip that row's booking. Each request is composed with the base presenter's lifecycle
 * transformer.
 */
package com.lanrevik.deporganization.live;

import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.api.LiveApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.LiveTypeBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;

public class LivePresenter extends BasePresenter<LiveView> {

    public void loadByType() {
        if (getView().getType() == 2) {
            loadLiveList();
        } else {
            loadRecentList();
        }
    }

    public void loadLiveList() {
        getView().showStatusLoading();
        RetrofitHelper.createService(LiveApi.class)
                .getTodayLive()
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<LiveTypeBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<LiveTypeBean>> result) {
                        // An empty data list shows the empty state rather than an empty list.
                        if (ListUtils.isEmpty(result.getData())) {
                            getView().showStatusEmpty();
                        } else {
                            getView().showList(result.getData());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    public void loadRecentList() {
        getView().showStatusLoading();
        RetrofitHelper.createService(LiveApi.class)
                .getRecentlyLive()
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<LiveTypeBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<LiveTypeBean>> result) {
                        if (ListUtils.isEmpty(result.getData())) {
                            getView().showStatusEmpty();
                        } else {
                            getView().showList(result.getData());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    public void reserveCourse() {
        getView().showLoading();
        // Read before the request so the success callback toggles the row tapped now, even if a
        // later tap changes the view's position.
        final int position = getView().getPosition();
        RetrofitHelper.createService(LiveApi.class)
                .appointLive(getView().getCourseArrangeId())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // 切换视图
                        getView().toggleBookState(position);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
