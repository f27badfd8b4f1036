/*
 * Fetches study data through UserApi's getXjImg and passes the response data to the StudyDataView.
 */
package com.lanrevik.deporganization.user.presenter;

import com.lanrevik.deporganization.api.UserApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.StudyDataBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.user.view.StudyDataView;
import com.lanrevik.middlelibrary.base.BasePresenter;

public class StudyDataPresenter extends BasePresenter<StudyDataView> {

    public void loadData() {
        // Uses showLoading, not the status loading state that the list presenters use.
        getView().showLoading();
        RetrofitHelper.createService(UserApi.class)
                .getXjImg()
                .compose(this.getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<StudyDataBean>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<StudyDataBean> result) {
                        // There is no empty check here: whatever getData returns, including null,
                        // goes straight to showStudyData.
                        getView().showStudyData(result.getData());
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

}
