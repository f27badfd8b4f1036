/*
 * Loads the layer list for the current user's institution and passes it to the view's showLayers.
 * A loading indicator is requested first; the request goes through the presenter's lifecycle
 * transformer and a BaseObserver tied to the view.
 */
package com.lanrevik.deporganization.report.presenter;

import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.api.SignUpApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.ReportLayerBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.report.view.ReportLayerView;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;

public class LayerListPresenter extends BasePresenter<ReportLayerView> {

    public void loadLayers() {
        getView().showLoading();
        RetrofitHelper.createService(SignUpApi.class)
                .getLayerList(App.getCurrentUser().getInstitutions_id())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<ReportLayerBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<ReportLayerBean>> result) {
                        // The data reaches the view unchecked, so showLayers may get an empty
                        // list, unlike the school list, which is screened first.
                        getView().showLayers(result.getData());
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

}
