/*
 * Base RxJava observer for API calls that turns each response or failure into feedback on an
 * optional BaseView. onNext casts every item to HttpResult and branches on result_code: 1 goes to
 * onSuccess, 0 toasts the server message, -1 logs the user out and opens the login screen, and 2
 * asks for an update. onError wraps the failure in ApiException, shows an error or no-network
 * state, toasts, then calls the abstract onError and onComplete. Subclasses tune this through
 * three boolean hooks.
 */
package com.lanrevik.deporganization.c;

import io.reactivex.Observer;

import android.content.Intent;

import com.lanrevik.baselibrary.util.Logger;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.MainActivity;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.config.EventType;
import com.lanrevik.deporganization.login.LoginActivity;
import com.lanrevik.deporganization.utils.UserCache;
import com.lanrevik.middlelibrary.base.BaseView;
import com.lanrevik.middlelibrary.utils.RxBus;
import com.lanrevik.middlelibrary.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    private BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    /**
     * Both toasts go through showMessage, so shouldShowToast also silences them; onError runs
     * before the loading view is hidden.
     */
    @Override
    public void onError(Throwable e) {
        Logger.log(e.getMessage());
        e.printStackTrace();
        ApiException exception = new ApiException(e);

        //显示异常view
        if (isErrorViewEnabled() && view != null) {
            if (exception.getCode() == 10001) {
                view.showStatusError();
            } else {
                view.showStatusNoNet();
            }
        }

        if (exception.getCode() == 10001) {
            showMessage("连接服务器失败");
        } else {
            showMessage("网络连接失败");
        }
        // The subclass handler runs first. onComplete is then called by hand to hide loading,
        // because RxJava does not call onComplete after onError.
        onError(exception);
        onComplete();
    }

    @Override
    public void onComplete() {
        if (view != null && isLoadingEnabled()) {
            view.hideLoading();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Throws ClassCastException unless T is HttpResult or a subtype.
        HttpResult result = (HttpResult) t;

        // Loading is hidden and content shown before the code is checked, so error codes also
        // leave the content view visible.
        if (view != null && isLoadingEnabled()) {
            view.hideLoading();
            view.showStatusContent();
        }

        int code = result.getResult_code();
        if (code == 0) {
            showMessage(result.getResult_info());
        } else if (result.getResult_code() == -1) { //用户登录失效
            ToastUtils.showToast("您的登录信息已失效，请重新登录");
            // The current page is closed first unless it is MainActivity. NEW_TASK is required
            // because the login screen is started from the application context rather than from an
            // Activity.
            closeActivityIfNotMain();
            UserCache.clearUser();
            RxBus.getInstance().post(EventType.LOGOUT);
            Intent i = new Intent(App.getInstance(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance().startActivity(i);

        } else if (result.getResult_code() == 2) { //app版本太旧
            ToastUtils.showToast("您的应用版本过低，请更新后使用");
        } else if (code == 1) {
            // Only code 1 reaches onSuccess; any other unlisted code, such as 3, is dropped with
            // no toast.
            onSuccess(t);
        }
    }

    private void closeActivityIfNotMain() {
        if (view != null && view.getRxActivity() != null && !(view.getRxActivity() instanceof MainActivity)) {
            view.closePage();
        }
    }

    public void showMessage(String message){
        if (shouldShowToast()) {
            ToastUtils.showToast(message);
        }
    }

    /**
     * Subclasses override these three hooks to silence toasts, loading handling or the error
     * views.
     */
    public boolean shouldShowToast() {
        return true;
    }

    public boolean isLoadingEnabled() {
        return true;
    }

    public boolean isErrorViewEnabled() {
        return true;
    }

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
