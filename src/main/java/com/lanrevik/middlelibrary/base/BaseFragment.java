/*
 * Base fragment for MVP screens: onCreateView inflates the subclass layout, binds views with
 * ButterKnife, sets up the status view and calls initView then initData. It offers the same
 * BaseView behaviour as the activity: toasts, a reused loading dialog, and status screens through
 * StatusViewHelper, whose retry button calls initData again. getRxActivity returns null and
 * getFragment returns this fragment, which makes BasePresenter bind streams to the fragment
 * lifecycle. onDestroyView unbinds the views, and onDestroy disposes the single disposables field.
 */
package com.lanrevik.middlelibrary.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanrevik.baselibrary.mvp.MvpFragment;
import com.lanrevik.baselibrary.util.Logger;
import com.lanrevik.middlelibrary.R;
import com.lanrevik.middlelibrary.utils.StatusViewHelper;
import com.lanrevik.middlelibrary.utils.ToastUtils;
import com.lanrevik.middlelibrary.widget.LoadingDialog;
import com.lanrevik.middlelibrary.widget.MultiStatusView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * fragment基础类
 *
 */
public abstract class BaseFragment<V extends BaseView, P extends com.lanrevik.baselibrary.mvp.BasePresenter<V>> extends MvpFragment<V, P>
        implements BaseView {

    private View rootView;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the view references; stays null if
     * onCreateView never ran.
     */
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    public io.reactivex.disposables.Disposable disposables;
    public StatusViewHelper statusHelper;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView must be assigned before initStatusView, which searches it for the status view.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initStatusView();
        // The order initView then initData matches the activity's; there is no loadData hook, so
        // initData also serves as the retry action.
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 布局
     *
     * @return 布局id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();


    @Override
    public RxAppCompatActivity getRxActivity() {
        // Returning null is what makes BasePresenter fall back to getFragment, which returns this
        // fragment.
        return null;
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
        Intent intent = new Intent(getActivity(), cls);
        getActivity().startActivity(intent);
    }

    /**
     * One dialog instance is reused. It is shown only when it is not already added and the host
     * activity is not finishing; showNow adds it at once.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        if (!loadingDialog.isAdded() && !getActivity().isFinishing()) {
            Logger.log("显示加载框------------------------------------------------ " + loadingDialog.isAdded());
            // Shows the dialog through the fragment manager this fragment belongs to, tagged
            // "loading_tag".
            loadingDialog.showNow(getFragmentManager(), "loading_tag");
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is not currently added.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    private void initStatusView() {
        // Searches only this fragment's own view; if there is no match the helper gets null and
        // its show methods become no-ops.
        MultiStatusView statusView = rootView.findViewById(R.id.multi_status_view);
        this.statusHelper = new StatusViewHelper(getActivity(), statusView);
        statusHelper.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry runs initData again.
                initData();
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
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getFragment() {
        return this;
    }
}
