/*
 * Submits a sign-up update built from the name, ID number and two profession ids that the view
 * supplies, then shows the server's message and tells the view the submit succeeded.
 */
package com.lanrevik.deporganization.report.presenter;

import com.lanrevik.deporganization.api.SignUpApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.report.view.ReportInfoView;
import com.lanrevik.middlelibrary.base.BasePresenter;

public class ReportInfoPresenter extends BasePresenter<ReportInfoView> {

    public void loadReportInfo() {
        getView().showLoading();
        RetrofitHelper.createService(SignUpApi.class)
                .updateSignUp(getView().getName(),
                        getView().getIdNumber(),
                        getView().getProfessionId(),
                        getView().getProfessionIdTwo())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // The server's result_info is shown before the view is told the submit
                        // succeeded.
                        getView().showToast(result.getResult_info());
                        getView().onSubmitSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
