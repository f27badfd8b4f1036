/*
 * Backs PracticeTrueActivity. loadCourses fetches course groups for the profession id in UserCache
 * and shows the empty state or showTrueCourses. loadPapers fetches papers for the course the view
 * tapped last. It reads the row and course code from the view when called and hands the result
 * back with that row, so the view must set both before calling.
 */
package com.lanrevik.deporganization.practice.presenter;

import com.lanrevik.deporganization.api.PracticeApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.practice.TrueCourseBean;
import com.lanrevik.deporganization.bean.practice.TruePaperBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.practice.view.TruePaperView;
import com.lanrevik.deporganization.utils.UserCache;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;

public class TruePaperPresenter extends BasePresenter<TruePaperView> {

    public void loadCourses(){
        getView().showStatusLoading();
        RetrofitHelper.createService(PracticeApi.class)
                .getTrueCourses(UserCache.getCurrentProfessionId())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<TrueCourseBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<TrueCourseBean>> data) {
                        if(ListUtils.isEmpty(data.getData())){
                            getView().showStatusEmpty();
                        }else{
                            getView().showTrueCourses(data.getData());
                        }

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

    }

    public void loadPapers(){
        getView().showLoading();
        // The row is read before the request, so the response goes to the row that was tapped at
        // call time.
        int position = getView().getCoursePosition();
        RetrofitHelper.createService(PracticeApi.class)
                .getRealPaperList(getView().getCourseCode())
                .compose(getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult<List<TruePaperBean>>>(getView()) {
                    @Override
                    public void onSuccess(HttpResult<List<TruePaperBean>> data) {

                        // There is no empty check here. A null or empty list reaches
                        // showTruePapers, which puts a placeholder paper under the course.
                        getView().showTruePapers(data.getData(),position);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }

                    // Turns off BaseObserver's error view for this request only; loadCourses keeps
                    // the default.
                    @Override
                    public boolean isErrorViewEnabled() {
                        return false;
                    }
                });
    }
}
