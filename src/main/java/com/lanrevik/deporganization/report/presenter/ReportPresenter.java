/*
 * Fetches the current sign-up report and hands it to showReportData, using the full status loading
 * state rather than a loading indicator over the content.
 */
package com.lanrevik.deporganization.report.presenter;

import com.lanrevik.deporganization.api.SignUpApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.ReportBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.report.view.ReportDetailView;
import com.lanrevik.middlelibrary.base.BasePresenter;

public class ReportPresenter extends BasePresenter<ReportDetailView> {

    /**
     * 加载填报信息
     */
    public void loadReport() {
        getView().showStatusLoading();
        RetrofitHelper.createService(SignUpApi.class)
                .getSignUpInfo()
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<ReportBean>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<ReportBean> result) {
                        getView().showReportData(result.getData());
                    }

                    @Override
                    public void onError(ApiException e) {
                    }

                    // The message text is dropped and showReportData gets null, so that method
                    // must treat null as no report to show.
                    @Override
                    public void showMessage(String msg) {
                        getView().showReportData(null);
                    }
                });
    }


}
