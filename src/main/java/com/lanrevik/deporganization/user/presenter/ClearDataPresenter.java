/*
 * Sends UserApi's logout request after showing a loading state. On success it toasts the server's
 * result_info and tells the view through onLoggedOut.
 */
package com.lanrevik.deporganization.user.presenter;

import com.lanrevik.deporganization.api.UserApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.user.view.RefreshView;
import com.lanrevik.middlelibrary.base.BasePresenter;

public class ClearDataPresenter extends BasePresenter<RefreshView> {

    public void clearData() {
        getView().showLoading();
        // The service and request are created anew on each call, and compose ties the request to
        // this presenter's lifecycle before subscribing.
        RetrofitHelper.createService(UserApi.class)
                .logout()
                .compose(this.getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        getView().showToast(result.getResult_info());
                        getView().onLoggedOut();
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

}
