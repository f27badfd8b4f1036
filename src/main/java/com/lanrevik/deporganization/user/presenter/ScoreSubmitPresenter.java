/*
 * Saves one score through ScoreApi's editResults, using the score and code the ScoreEditView
 * holds. It first checks that a score was entered.
 */
package com.lanrevik.deporganization.user.presenter;

import android.text.TextUtils;

import com.lanrevik.deporganization.api.ScoreApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.user.view.ScoreEditView;
import com.lanrevik.middlelibrary.base.BasePresenter;

public class ScoreSubmitPresenter extends BasePresenter<ScoreEditView> {

    public void submitScore() {
        // An empty getScore stops the request before loading is shown.
        if (TextUtils.isEmpty(getView().getScore())) {
            getView().showToast("成绩不能为空");
            return;
        }
        // Loading is shown only after validation passes, so a rejected entry leaves no loading
        // state to undo.
        getView().showLoading();
        // Score and code are read from the view again when the request is built. Only the score
        // was checked, so the code is sent exactly as the view returns it.
        RetrofitHelper.createService(ScoreApi.class)
                .editResults(getView().getScore(), getView().getCode())
                .compose(this.getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // On success the view is notified through onSaveSuccess; no toast is shown
                        // here.
                        getView().onSaveSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

}
