/*
 * Loads the whole home page in one request and fans the payload out to the view. It first shows
 * the loading state. On success it calls showBanners, showSchools, showTeachers and showNews, in
 * that order, each with its part of the HomeBean.
 */
package com.lanrevik.deporganization.home.presenter;

import com.lanrevik.deporganization.api.MainApi;
import com.lanrevik.deporganization.bean.HomeBean;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.home.view.HomeDataView;
import com.lanrevik.middlelibrary.base.BasePresenter;

public class HomePresenter extends BasePresenter<HomeDataView> {

    public void loadHome() {
        // The loading state is set before the request is built, so the view shows it for the whole
        // wait.
        getView().showStatusLoading();
        RetrofitHelper.createService(MainApi.class)
                .getHome()
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<HomeBean>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<HomeBean> result) {
                        // One HomeBean carries all four sections. Each part is passed on as
                        // returned, with no emptiness check here, unlike the list presenters.
                        HomeBean data = result.getData();
                        HomePresenter.this.getView().showBanners(data.getSwiper());
                        HomePresenter.this.getView().showSchools(data.getSchool());
                        HomePresenter.this.getView().showTeachers(data.getTeacher());
                        HomePresenter.this.getView().showNews(data.getNews());
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
