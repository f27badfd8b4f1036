/*
 * Drives the school and profession lists of SchoolProfessionView. loadSchools fetches the schools
 * for the current user's institution and either shows the empty state or passes them to
 * showSchools. loadProfessions reads the selected school id and the layer id from the view,
 * fetches that school's professions and returns them, with the requested id, through
 * showSchoolProfessions, so the view can match late replies to the right school.
 */
package com.lanrevik.deporganization.report.presenter;

import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.api.SignUpApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.SchoolProfessionBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.report.view.SchoolProfessionView;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;

public class SchoolProfessionPresenter extends BasePresenter<SchoolProfessionView> {

    public void loadSchools() {
        // The status state covers the first load of the screen; loadProfessions uses showLoading
        // instead, since it runs after the schools are shown.
        getView().showStatusLoading();
        RetrofitHelper.createService(SignUpApi.class)
                .getSchoolList(App.getCurrentUser().getInstitutions_id())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<SchoolProfessionBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<SchoolProfessionBean>> result) {
                        // An empty or null school list goes to the empty state, so showSchools
                        // always receives at least one school.
                        if (ListUtils.isEmpty(result.getData())) {
                            getView().showStatusEmpty();
                            return;
                        }
                        getView().showSchools(result.getData());
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }


    /**
     * The view must already have a selected school, set by showSchools or by a click.
     */
    public void loadProfessions() {
        getView().showLoading();
        // Captured as final before the request so the reply is tagged with the school that was
        // asked for, even if the selection changes while it is in flight.
        final int schoolId = getView().getSchoolId();
        int layerId = getView().getLayerId();
        RetrofitHelper.createService(SignUpApi.class)
                .getProfessionsList(App.getCurrentUser().getInstitutions_id(),layerId,schoolId)
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<SchoolProfessionBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<SchoolProfessionBean>> result) {
                        // The data is not checked here; an empty list is cached and shown as is,
                        // and because the activity treats an empty cache as not loaded, that
                        // school is fetched again on its next click.
                        getView().showSchoolProfessions(schoolId, result.getData());
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

}
