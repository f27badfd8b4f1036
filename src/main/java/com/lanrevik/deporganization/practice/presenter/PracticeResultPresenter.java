/*
 * Reports a finished practice run through completePractice and hands the returned result to
 * showPracticeResult. A loading indicator shows first, and the call is tied to the presenter
 * lifecycle.
 */
package com.lanrevik.deporganization.practice.presenter;

import com.lanrevik.deporganization.api.PracticeApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.practice.PracticeResultBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.practice.view.PracticeResultView;
import com.lanrevik.middlelibrary.base.BasePresenter;

public class PracticeResultPresenter extends BasePresenter<PracticeResultView> {

    /**
     * Sends the code, then the type, topic_type, count and status extras the view's getters return.
     */
    public void loadResult() {
        getView().showLoading();
        RetrofitHelper.createService(PracticeApi.class)
                .completePractice(getView().getCode(), getView().getType(),
                        getView().getTopicType(), getView().getCount(),
                        getView().getStatus())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<PracticeResultBean>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<PracticeResultBean> data) {
                        // There is no empty check, so whatever data the response carries, null
                        // included, goes to the view.
                        getView().showPracticeResult(data.getData());
                    }

                    // The body is empty, so a failure leaves the view without a result call.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
