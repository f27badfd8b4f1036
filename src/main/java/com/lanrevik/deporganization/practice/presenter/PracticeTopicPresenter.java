/*
 * Loads topic lists for the attached TopicView. Each load method shows the loading state, reads
 * its request values from the view (code and type, plus status for the filtered error list), and
 * calls PracticeApi through the presenter's lifecycle transformer. A null or empty result shows
 * the empty state; otherwise the list goes to showTopics. Both onError bodies are empty, so any
 * error display is left to BaseObserver, which receives the view.
 */
package com.lanrevik.deporganization.practice.presenter;

import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.api.PracticeApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.practice.TopicBean;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.practice.view.TopicView;
import com.lanrevik.deporganization.utils.SignParamsBuilder;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class PracticeTopicPresenter extends BasePresenter<TopicView> {

  public PracticeTopicPresenter() {
  }

  /**
   * Fetches topics for the view's current code, passing the value from getType along with it.
   */
  public void loadTopics() {
    // The loading state is shown before the request starts and is replaced only by one of the
    // success outcomes.
    getView().showStatusLoading();
    RetrofitHelper.createService(PracticeApi.class)
        .getTopicTypes(getView().getCode(), getView().getType())
        .compose(getLifecycleTransformer())
        .subscribe(new BaseObserver<HttpResult<List<TopicBean>>>(getView()) {
          @Override public void onSuccess(HttpResult<List<TopicBean>> response) {
            // A null or empty data list is treated the same way and shows the empty state.
            if(ListUtils.isEmpty(response.getData())){
              // The qualified this reaches the presenter's attached view rather than any member of
              // the anonymous observer.
              PracticeTopicPresenter.this.getView().showStatusEmpty();
            }else{
              PracticeTopicPresenter.this.getView().showTopics(response.getData());
            }
          }
          @Override public void onError(ApiException e) {
          }
        });
  }

  /**
   * Same flow as loadTopics, but fetches the filtered error topics for the view's status.
   */
  public void loadSignedTopics() {
    getView().showStatusLoading();
    // Signing values are built fresh for every call, and only their sign and secretKey entries are
    // sent.
    Map<String, String> map = SignParamsBuilder.buildSignParams();
    RetrofitHelper.createService(PracticeApi.class)
        .getErrorTopicsFiltered(getView().getStatus(), map.get("sign"), map.get("secretKey"), getView().getCode(), getView().getType())
        .compose(getLifecycleTransformer())
        .subscribe(new BaseObserver<HttpResult<List<TopicBean>>>(getView()) {
          @Override public void onSuccess(HttpResult<List<TopicBean>> response) {
            if(ListUtils.isEmpty(response.getData())){
              PracticeTopicPresenter.this.getView().showStatusEmpty();
            }else{
              PracticeTopicPresenter.this.getView().showTopics(response.getData());
            }
          }
          @Override public void onError(ApiException e) {
          }
        });
  }

}
