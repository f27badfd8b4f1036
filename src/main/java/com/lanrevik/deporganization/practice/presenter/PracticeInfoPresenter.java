/*
 * Sends feedback on one question and closes the page once the server accepts it. The parameter map
 * mixes optional text fields with the question id, type and message that the view returns.
 */
package com.lanrevik.deporganization.practice.presenter;

import android.text.TextUtils;

import com.lanrevik.deporganization.api.PracticeApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.practice.view.PracticeInfoView;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class PracticeInfoPresenter extends BasePresenter<PracticeInfoView> {

    public void submitFeedback(){
        getView().showLoading();
        String description = getView().getDescription();
        String contact = getView().getContact();
        Map<String,Object> params = new HashMap<>();
        // Description and contact are added only when they are non-empty. For example, a blank
        // description leaves "extra_msg" out of the map.
        if(!TextUtils.isEmpty(description))params.put("extra_msg",description);
        if(!TextUtils.isEmpty(contact))params.put("contact",contact);
        // quiz_id, type and msg are always put, whatever the view returns.
        params.put("quiz_id",getView().getPracticeId());
        params.put("type",getView().getPracticeType());
        params.put("msg",getView().getMessage());
        RetrofitHelper.createService(PracticeApi.class).submitExamsFeedback(params)
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        getView().showToast(result.getResult_info());
                        // The page closes only on success, after the toast. On failure the entered
                        // text stays.
                        getView().closePage();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

    }
}
