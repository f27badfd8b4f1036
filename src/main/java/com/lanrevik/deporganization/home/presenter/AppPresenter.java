/*
 * Runs two independent requests for a user-update view: the current user's profile and the app
 * update info. loadUserInfo returns at once when App has no current user. Otherwise each request
 * goes through a Retrofit service from RetrofitHelper, is composed with the presenter's lifecycle
 * transformer, and passes a successful payload to showUser or showUpdate. The update check
 * overrides the observer's toast, loading and error-view hooks to return false, while the profile
 * request keeps the observer's defaults.
 */
package com.lanrevik.deporganization.home.presenter;

import com.lanrevik.baselibrary.util.Logger;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.api.MainApi;
import com.lanrevik.deporganization.api.UserApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.UpdateBean;
import com.lanrevik.deporganization.bean.UserBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.home.view.UserUpdateView;
import com.lanrevik.middlelibrary.base.BasePresenter;

public class AppPresenter extends BasePresenter<UserUpdateView> {

    public void loadUserInfo() {
        // With no current user, no request is made and showUser is never called.
        if (App.getCurrentUser() == null) {
            return;
        }
        Logger.log("获取用户信息-----------------------");
        RetrofitHelper.createService(UserApi.class)
                .getStudentsInfo()
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<UserBean>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<UserBean> result) {
                        // The outer-class qualifier picks the presenter's getView from inside the
                        // anonymous observer. The payload is passed on as returned, with no null
                        // check.
                        AppPresenter.this.getView().showUser(result.getData());
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    public void checkUpdate() {
        RetrofitHelper.createService(MainApi.class)
                .getAppUpdate()
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<UpdateBean>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<UpdateBean> result) {
                        // The update payload goes to the view as returned, with no check on its
                        // contents.
                        AppPresenter.this.getView().showUpdate(result.getData());
                    }

                    @Override
                    public void onError(ApiException e) {

                    }

                    // These three overrides all return false, unlike the profile request, which
                    // leaves the observer's hooks at their defaults.
                    @Override
                    public boolean shouldShowToast() {
                        return false;
                    }

                    @Override
                    public boolean isLoadingEnabled() {
                        return false;
                    }

                    @Override
                    public boolean isErrorViewEnabled() {
                        return false;
                    }
                });
    }
}
