/*
 * Fetches content through getYamiContent while a loading state shows. It then picks the empty
 * state or showSecret based on three text fields of the returned SecretBean.
 */
package com.lanrevik.deporganization.practice.presenter;

import android.text.TextUtils;

import com.lanrevik.deporganization.api.PracticeApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.practice.SecretBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.practice.view.SecretView;
import com.lanrevik.middlelibrary.base.BasePresenter;

/**
 * Loads the content for the code the view returns from getCode().
 */
public class SecretPresenter extends BasePresenter<SecretView> {

    public void loadSecret() {
        getView().showStatusLoading();
        RetrofitHelper.createService(PracticeApi.class).getYamiContent(getView().getCode())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<SecretBean>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<SecretBean> data) {
                        SecretBean bean = data.getData();
                        // The empty state needs all three of A, B and live_id to be empty. For
                        // example, a bean with only live_id set still goes to showSecret.
                        if(TextUtils.isEmpty(bean.getA())&&TextUtils.isEmpty(bean.getB())&&
                        TextUtils.isEmpty(bean.getLive_id())){
                            getView().showStatusEmpty();
                        }else {
                            getView().showSecret(bean);
                        }
                    }

                    // The body is empty, so a failed request leads to no view call from this
                    // presenter.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
