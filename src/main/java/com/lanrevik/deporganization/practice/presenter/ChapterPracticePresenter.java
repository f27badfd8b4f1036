/*
 * Asks PracticeApi for the chapter list of the view's code while a loading state shows, with the
 * request tied to the presenter lifecycle. An empty or null list shows the empty state; otherwise
 * the list goes to showChapterPractice.
 */
package com.lanrevik.deporganization.practice.presenter;

import com.lanrevik.deporganization.api.PracticeApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.practice.ChapterPracticeBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.practice.view.ChapterPracticeView;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;

/**
 * Loads chapters for the view's getCode().
 */
public class ChapterPracticePresenter extends BasePresenter<ChapterPracticeView> {

    public void loadChapterPractice(){
        // The loading state comes first. On success it is replaced by either the empty state or
        // the chapter list.
        getView().showStatusLoading();
        RetrofitHelper.createService(PracticeApi.class).getChapterList(getView().getCode())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<ChapterPracticeBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<ChapterPracticeBean>> data) {
                        if(ListUtils.isEmpty(data.getData())){
                            getView().showStatusEmpty();
                        }else{
                            getView().showChapterPractice(data.getData());
                        }
                    }

                    // The body is empty, so on failure this presenter makes no call on the view.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
