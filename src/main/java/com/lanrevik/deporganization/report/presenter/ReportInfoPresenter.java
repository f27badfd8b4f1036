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
        // The four request values are read from the view when the call is built, not when the
        // response arrives.
        RetrofitHelper.createService(SignUpApi.class)
                .updateSignUp(getView().getSchoolName(),
                        getView().getReportTitle(),
                        getView().getYear(),
                        getView().getGrade())
                .a(getLifecycleTransformer())
                .a(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // onCodeSent() is called only for its side effect. Its return value is
                        // dropped here.
                        getView().showReportInfo(result.getResult_info());
                        getView().onCodeSent();
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
