/*
 * Base activity for MVP screens: onCreate locks portrait, adapts width, sets a white status bar
 * with dark icons, inflates the subclass layout, binds views, wires the status view and then calls
 * the subclass hooks initView, initData and loadData in that order. Presenters reach the page
 * through the BaseView methods. These show toasts, a shared loading dialog, or status screens
 * (loading, empty, no network, error) through one StatusViewHelper whose retry button calls
 * loadData again. getRxActivity returns this activity so presenters tie their streams to its
 * lifecycle. onDestroy disposes the single public disposables field.
 */
package com.lanrevik.middlelibrary.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;

import butterknife.ButterKnife;

import com.lanrevik.baselibrary.mvp.AbstractActivity;
import com.lanrevik.baselibrary.util.Logger;
import com.lanrevik.baselibrary.util.ScreenAdapter;
import com.lanrevik.baselibrary.util.StatusBarUtils;
import com.lanrevik.middlelibrary.R;
import com.lanrevik.middlelibrary.navigation.NavigationBar;
import com.lanrevik.middlelibrary.utils.StatusViewHelper;
import com.lanrevik.middlelibrary.utils.ToastUtils;
import com.lanrevik.middlelibrary.widget.LoadingDialog;
import com.lanrevik.middlelibrary.widget.MultiStatusView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 带mvp的基础activity
 *
 */
public abstract class BaseActivity<V extends BaseView, P extends com.lanrevik.baselibrary.mvp.BasePresenter<V>> extends AbstractActivity<V, P>
        implements BaseView {

    /**
     * Created on the first showLoading call and kept for the activity's lifetime; it stays null if
     * loading was never shown, which hideLoading checks for.
     */
    private LoadingDialog loadingDialog;
    /**
     * Subclasses assign their subscription here; onDestroy disposes it only if it is set and not
     * already disposed, so a null value is fine.
     */
    public io.reactivex.disposables.Disposable disposables;
    /**
     * Assigned in initStatusView during onCreate, so the showStatus methods must not be called
     * before onCreate has reached that step.
     */
    private StatusViewHelper statusHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //竖屏,适配宽度
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs before setContentView, so the layout is inflated only after the width adaptation
        // has been applied.
        initWindow();
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setDarkMode(this);
        setContentView(getLayoutId());
        // Must follow setContentView, because ButterKnife looks up the annotated views in the
        // content view that has just been set.
        ButterKnife.bind(this);
        // Placed before initView, initData and loadData so that any showStatus call made from
        // those hooks already has a helper.
        initStatusView();

        initView();
        initData();
        loadData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 移除已保存的fragment状态
        if (outState != null) {
            // Drops the support FragmentManager's saved fragment list, so on recreation no
            // fragments are restored from state and onCreate builds the page as if new.
            outState.remove("android:support:fragments");
        }
    }

    /**
     * 显示提示信息
     *
     * @param messageId 提示信息的资源ID
     */
    public void showTip(@StringRes int messageId) {
        // Builds a NavigationBar titled with the resolved string; nothing else is done with the
        // built result here.
        new NavigationBar.Builder(this)
                .setTitle(getString(messageId))
                .build();
    }

    public void showTip(String message) {
        new NavigationBar.Builder(this)
                .setTitle(message)
                .build();

    }

    /**
     * 设置页面宽度适配
     */
    public void initWindow() {
        ScreenAdapter.adaptWidth(this);
    }

    @Override
    public void showToast(CharSequence charSequence) {
        ToastUtils.showToast(charSequence);
    }

    @Override
    public void showToast(int strId) {
        ToastUtils.showToast(strId);
    }

    public void openActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * One dialog instance is reused for the activity's lifetime. It is shown only when it is not
     * already added and the activity is not finishing; showNow adds it at once, so a second call in
     * the same frame sees it added.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        if (!loadingDialog.isAdded() && !isFinishing()) {
            Logger.log("显示加载框------------------------------------------------ " + loadingDialog.isAdded());
            loadingDialog.showNow(getSupportFragmentManager(), "loading_tag");
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing when the dialog was never created, is not currently added, or is hidden;
        // this avoids a dismiss on a dialog that is not showing.
        if (loadingDialog != null && loadingDialog.isAdded() && !loadingDialog.isHidden()) {
            loadingDialog.dismiss();
        }
    }

    private void initStatusView() {
        // May be null when the layout has no multi_status_view; StatusViewHelper then turns every
        // status call into a no-op.
        MultiStatusView statusView = findViewById(R.id.multi_status_view);
        this.statusHelper = new StatusViewHelper(this, statusView);
        statusHelper.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry runs the subclass's loadData again, the same hook onCreate calls last.
                loadData();
            }
        });
    }

    @Override
    public void showStatusLoading() {
        statusHelper.showLoading();
    }

    @Override
    public void showStatusContent() {
        statusHelper.showContent();
    }

    @Override
    public void showStatusEmpty() {
        statusHelper.showEmpty();
    }

    @Override
    public void showStatusNoNet() {
        statusHelper.showNoNet();
    }

    @Override
    public void showStatusError() {
        statusHelper.showError();
    }

    @Override
    public void closePage() {
        finish();
    }

    /**
     * view的布局
     *
     * @return 布局id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 控件初始化
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 加载数据
     */
    public abstract void loadData();

    @Override
    public RxAppCompatActivity getRxActivity() {
        // Because this returns the activity and not null, BasePresenter binds streams to the
        // activity lifecycle and never calls getFragment here.
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getFragment() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause below, so the analytics agent records each visible session of this
        // activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
