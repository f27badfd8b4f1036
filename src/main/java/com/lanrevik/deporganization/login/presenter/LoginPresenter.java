/*
 * Checks the username and code typed into the attached view, then sends a login request or an
 * SMS-code request through a Retrofit service and reports the result back to that view. Both
 * methods read their inputs from `getView()` when they are called, so a view must be attached
 * first. `login` passes the username and code as plain arguments. `sendCode` puts the phone number
 * into a JSON map, encrypts it with `RsaEncryptor` and sends only the ciphertext. Each request is
 * composed with the base presenter's lifecycle transformer before it is subscribed.
 */
package com.lanrevik.deporganization.login.presenter;

import android.text.TextUtils;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.api.UserApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.UserBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.login.view.LoginView;
import com.lanrevik.deporganization.utils.RsaEncryptor;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {

    public void login() {
        // `TextUtils.isEmpty` is true for both null and "", so either case stops here with a
        // toast, before loading is shown or any request is made.
        if (TextUtils.isEmpty(getView().getUsername())) {
            getView().showToast(R.string.empty_username);
            return;
        }

        if (TextUtils.isEmpty(getView().getCode()))  {
            getView().showToast(R.string.empty_code);
            return;
        }
        // Loading is shown only after both checks pass, so rejected input never shows a loading
        // state.
        getView().showLoading();
        RetrofitHelper.createService(UserApi.class).login(getView().getUsername(), getView().getCode())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<UserBean>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<UserBean> result) {
                        // On success the server's `result_info` message is shown first, then the
                        // returned user data is handed to `showUser`.
                        LoginPresenter.this.getView().showToast(result.getResult_info());
                        LoginPresenter.this.getView().showUser(result.getData());
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    public void sendCode() {
        if (TextUtils.isEmpty(getView().getUsername())) {
            getView().showToast(R.string.empty_username);
            return;
        }
        getView().showLoading();

        // The map holds a single "phone" entry; with a username of "123", Gson turns it into
        // {"phone":"123"}, and that string is what gets encrypted.
        Map<String, String> map = new HashMap<>();
        map.put("phone", getView().getUsername());

        try {
            // `encrypt` can throw before the call is built, in which case no request is made and
            // no observer is subscribed.
            RetrofitHelper.createService(UserApi.class).sendSms(RsaEncryptor.encrypt(new com.google.gson.Gson().toJson(map)))
                    .compose(getLifecycleTransformer())
                    .subscribe(new BaseObserver<HttpResult>(getView()) {
                        @Override
                        public void onSuccess(HttpResult result) {
                            LoginPresenter.this.getView().onCodeSent();
                            LoginPresenter.this.getView().showToast(result.getResult_info());
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        } catch (GeneralSecurityException e) {
            // The failure is only printed; the method returns without calling the view again.
            e.printStackTrace();
        }
    }

}
