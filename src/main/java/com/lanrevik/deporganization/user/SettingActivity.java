/*
 * Settings screen that makes a logout entry visible when a user is signed in, shows and clears the
 * cache size, and opens the about screen. initData builds the logout confirmation dialog and
 * onViewClicked shows it. Confirming calls ClearDataPresenter.clearData, and the presenter's
 * onLoggedOut callback then does the sign-off work. Taps reach onViewClicked through
 * SettingActivity_ViewBinding.
 */
package com.lanrevik.deporganization.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.config.EventType;
import com.lanrevik.deporganization.user.presenter.ClearDataPresenter;
import com.lanrevik.deporganization.user.view.RefreshView;
import com.lanrevik.deporganization.utils.UserCache;
import com.lanrevik.middlelibrary.base.BaseActivity;
import com.lanrevik.middlelibrary.utils.CacheManager;
import com.lanrevik.middlelibrary.utils.RxBus;
import com.lanrevik.middlelibrary.widget.MessageDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * ClearDataPresenter reports back through onLoggedOut, which is where logout actually completes.
 */
@CreatePresenter(presenterClass = ClearDataPresenter.class)
public class SettingActivity extends BaseActivity<RefreshView, ClearDataPresenter> implements RefreshView{

    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_size)
    TextView tvSize;

    private MessageDialog logoutDialog;

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    public void initView() {
        showTip(R.string.user_setting);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        // The logout row is only ever made visible here, so its hidden state for signed-out users
        // comes from the layout.
        if(App.getCurrentUser()!=null)
            tvLogout.setVisibility(View.VISIBLE);

        // The size label takes the ready-made string from CacheManager and is reset to "0M" once a
        // clear finishes.
        tvSize.setText(CacheManager.getInstance().getCacheSize(this));
        // The dialog is built once and reused. Confirm only asks the presenter to clear data;
        // logout finishes later in onLoggedOut.
        logoutDialog = new MessageDialog.MessageDialogBuilder(getSupportFragmentManager()).setTitle(getString(R.string.logout_title)).setContent(getString(R.string.logout_content))
                .setNegativeText(getString(R.string.dialog_cancel)).setPositiveText(getString(R.string.dialog_confirm)).setPositiveColor(getResources().getColor(R.color.message_dialog_red))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().clearData();
                        logoutDialog.dismiss();
                    }
                }).build();
    }

    @OnClick({ R.id.tv_logout,R.id.tv_clear,R.id.tv_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                // logoutDialog is assigned in initData, so this relies on initData having run
                // before any tap arrives.
                logoutDialog.show();
                break;
            case R.id.tv_clear:
                // The success toast and the label reset run only when CacheManager reports
                // completion, not when the clear is requested.
                CacheManager.getInstance().clearCache(this, new CacheManager.CacheClearListener() {
                    @Override
                    public void onCacheCleared() {
                        showToast("清除成功");
                        tvSize.setText("0M");
                    }
                });
                break;
            case R.id.tv_about:
                openActivity(AboutActivity.class);
                break;
        }
    }

    @Override
    public void onLoggedOut() {
        // Sign-off comes first, then the screen closes, the cached user is cleared and LOGOUT is
        // posted on RxBus for other listeners.
        MobclickAgent.onProfileSignOff();
        // finish() only schedules the close, so the user clear and the LOGOUT post below still run
        // in this same call.
        finish();
        UserCache.clearUser();
        RxBus.getInstance().post(EventType.LOGOUT);
    }

}
