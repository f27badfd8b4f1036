/*
 * Requests the chapter video groups of the view's code through getChapterVideoList, with a loading
 * state first and the presenter lifecycle attached. A null or empty list switches to the empty
 * state; otherwise the groups reach showChapterVideoGroups.
 */
package com.lanrevik.deporganization.practice.presenter;

import com.lanrevik.deporganization.api.PracticeApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.practice.ChapterVideoGroupBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.practice.view.ChapterVideoGroupView;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;

/**
 * Loads chapter video groups for the view's getCode().
 */
public class ChapterVideoPresenter extends BasePresenter<ChapterVideoGroupView> {

    public void loadChapterVideos() {
        // The loading state shows before the request and is replaced on success by the empty state
        // or the groups.
        getView().showStatusLoading();
        RetrofitHelper.createService(PracticeApi.class).getChapterVideoList(getView().getCode())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<ChapterVideoGroupBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<ChapterVideoGroupBean>> data) {
                        if (ListUtils.isEmpty(data.getData())) {
                            getView().showStatusEmpty();
                        } else {
                            getView().showChapterVideoGroups(data.getData());
                        }
                    }

                    // The body is empty, so a failure produces no view call from here.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
