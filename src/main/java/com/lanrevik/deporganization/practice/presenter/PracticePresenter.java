/*
 * Drives the question screens through PracticeApi. It has three paged loaders (topics, wrong
 * answers and collected topics), a continue-status lookup, submission of answer records and a
 * collect toggle. The paged loaders sign each call with the "sign" and "secretKey" values from a
 * fresh SignParamsBuilder map, and they read page from the view once, before the request. An empty
 * result on page 1 shows the empty state; any other result goes to showPracticeList together with
 * that page number. Every request is composed with the presenter's lifecycle transformer, and
 * every onError body is empty.
 */
package com.lanrevik.deporganization.practice.presenter;

import com.lanrevik.deporganization.api.PracticeApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.practice.ContinueBean;
import com.lanrevik.deporganization.bean.practice.PracticeBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.practice.view.PracticeListView;
import com.lanrevik.deporganization.utils.SignParamsBuilder;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class PracticePresenter extends BasePresenter<PracticeListView> {

    /**
     * page is captured before the request, so onSuccess compares the value the request was
     * made with.
     */
    public void loadPracticeList() {
        getView().showStatusLoading();
        int page = getView().getPage();
        // A new signed map is built for every call, and only its "sign" and "secretKey" entries
        // are read.
        Map<String, String> params = SignParamsBuilder.buildSignParams();
        // The argument order is code, type, topic type, page and mode, followed by the two signing
        // values.
        RetrofitHelper.createService(PracticeApi.class)
                .getTopics(getView().getCode(), getView().getType(), getView().getTopicType(), page, getView().getMode(),
                        params.get("sign"), params.get("secretKey"))
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<PracticeBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<PracticeBean>> data) {
                        // The empty state appears only when the list is empty and page was 1.
                        // For any other page an empty or null list still goes to
                        // showPracticeList.
                        if (ListUtils.isEmpty(data.getData()) && page == 1) {
                            // For example, page 1 with an empty list shows the empty state, while
                            // page 3 with an empty list calls showPracticeList(list, 3).
                            getView().showStatusEmpty();
                        } else {
                            getView().showPracticeList(data.getData(), page);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Same empty-state rule as loadPracticeList: page is captured before the request and
     * compared in onSuccess.
     */
    public void loadErrorPractice(){
        getView().showStatusLoading();
        int page = getView().getPage();
        Map<String,String> params = SignParamsBuilder.buildSignParams();
        // Here the signing values come right after the leading constant 4 and before code, type,
        // topic type and page, and no mode is sent.
        RetrofitHelper.createService(PracticeApi.class)
                .getErrorPractice(4,params.get("sign"),params.get("secretKey"),
                        getView().getCode(),getView().getType(),
                        getView().getTopicType(),page)
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<PracticeBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<PracticeBean>> data) {
                        // The empty state appears only for an empty list with page 1;
                        // otherwise the list goes to showPracticeList.
                        if (ListUtils.isEmpty(data.getData()) && page == 1) {
                            getView().showStatusEmpty();
                        } else {
                            getView().showPracticeList(data.getData(), page);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    public void loadContinueStatus() {
        // Shows the status loader, then passes the data to showContinuePractice with no empty
        // check, so a null body reaches the view as null.
        getView().showStatusLoading();
        RetrofitHelper.createService(PracticeApi.class)
                .getContinueStatus(getView().getCode(), getView().getType(), getView().getTopicType())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<ContinueBean>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<ContinueBean> data) {
                        getView().showContinuePractice(data.getData());
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    public void addTopic(boolean isAdd) {
        // isAdd only decides whether the loading indicator shows, and the record is sent either
        // way. For example, addTopic(false) submits without the indicator.
        if (isAdd) getView().showLoading();
        // The body is whatever JSON string getRecordJson returns at call time.
        RetrofitHelper.createService(PracticeApi.class).addTopic(getView().getRecordJson())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // onRecordsSubmitted() is the view's success callback.
                        getView().onRecordsSubmitted();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * The collect request is keyed by code, type and current practice id. The view hears back
     * only on success, through onCollectToggled.
     */
    public void collectExam() {
        // Uses showLoading, not the showStatusLoading that the list loaders use.
        getView().showLoading();
        RetrofitHelper.createService(PracticeApi.class)
                .collectExam(getView().getCode(), getView().getType(), getView().getCurrentPracticeId())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // The view learns only that the request succeeded; no response data is
                        // passed to it.
                        getView().onCollectToggled();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Unlike loadPracticeList, no type or topic type is sent.
     */
    public void loadCollectTopics() {
        getView().showStatusLoading();
        // Read once here so that the page compared in onSuccess is the page that was sent.
        int page = getView().getPage();
        Map<String, String> params = SignParamsBuilder.buildSignParams();
        RetrofitHelper.createService(PracticeApi.class)
                .getCollectTopics(params.get("sign"), params.get("secretKey"), getView().getCode(), page)
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<PracticeBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<PracticeBean>> data) {
                        // The empty state appears only for an empty list with page 1;
                        // otherwise the list goes to showPracticeList.
                        if (ListUtils.isEmpty(data.getData()) && page == 1) {
                            // As in the other loaders, only an empty first page shows the empty
                            // state.
                            getView().showStatusEmpty();
                        } else {
                            getView().showPracticeList(data.getData(), page);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
