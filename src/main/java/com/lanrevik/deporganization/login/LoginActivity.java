/*
 * A login screen with a phone number field and an SMS code field. The presenter, created through
 * @CreatePresenter, reads the input through getUsername and getCode and calls back onCodeSent and
 * showUser. A 60-second CountDownTimer built in initData drives the countdown label on the send
 * button. tickCount gates sending: a new code can be requested only while tickCount is 0. After a
 * successful login the user is recorded for analytics, cached, announced on RxBus, and the
 * activity finishes with RESULT_OK.
 */
package com.lanrevik.deporganization.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.deporganization.bean.UserBean;
import com.lanrevik.deporganization.config.EventType;
import com.lanrevik.deporganization.login.presenter.LoginPresenter;
import com.lanrevik.deporganization.login.view.LoginView;
import com.lanrevik.deporganization.user.AgreementActivity;
import com.lanrevik.deporganization.utils.UserCache;
import com.lanrevik.deporganization.utils.dialog.AgreementDialog;
import com.lanrevik.middlelibrary.base.BaseActivity;
import com.lanrevik.middlelibrary.navigation.NavigationBar;
import com.lanrevik.middlelibrary.utils.RxBus;
import com.umeng.analytics.MobclickAgent;

@CreatePresenter(presenterClass = LoginPresenter.class)
public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_label)
    TextView tvLabel;

    private CountDownTimer countDownTimer;
    /**
     * Counts timer ticks since the last start, and 0 means no countdown is running. The label
     * shows 60 minus this value.
     */
    private int tickCount;

    @Override
    public void initView() {
        new NavigationBar.Builder(this)
                .setTitle(getString(R.string.login)).build();
    }

    @Override
    public void initData() {
        tvLabel.setText("你好，\n欢迎来到" + getString(R.string.app_name));
        // Runs 60000 ms in 1000 ms ticks. The label is worked out from the counted ticks, not from
        // millisUntilFinished; after three ticks, for example, it reads "57s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tickCount++;
                tvSend.setText((60 - tickCount) + "s");
            }

            @Override
            public void onFinish() {
                // Resetting to 0 allows sending again and puts the resend text back on the button.
                tickCount = 0;
                tvSend.setText("重新发送");
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.tv_send, R.id.tv_login, R.id.tv_agreement, R.id.tv_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // A tap while the countdown runs, when tickCount is non-zero, is ignored, so a
                // second code cannot be requested early.
                if (tickCount == 0) {
                    getPresenter().sendCode();
                }
                break;
            case R.id.tv_login:
                getPresenter().login();
                break;
            case R.id.tv_agreement:
                openActivity(AgreementActivity.class);
                break;
            case R.id.tv_private:
                AgreementDialog dialog=new AgreementDialog();
                // The dialog's agreement callback is given a no-op, so accepting in this dialog
                // triggers nothing on this screen.
                dialog.setAgreementListener(LoginActivity::emptyAction);
                dialog.showAgreement(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void showUser(UserBean userBean) {
        // Order matters: the analytics sign-in uses the user id, then the user is saved and
        // LOGIN_SUCCESS is posted before the result is set and the screen closes.
        MobclickAgent.onProfileSignIn(String.valueOf(userBean.getUsers_id()));
        UserCache.saveUser(userBean);
        RxBus.getInstance().post(EventType.LOGIN_SUCCESS);
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void onCodeSent() {
        // A code sent while a countdown runs restarts it from the full 60 s, with one timer.
        countDownTimer.cancel();
        tickCount = 0;
        countDownTimer.start();
    }

    @Override
    public String getUsername() {
        // Trimmed, so leading and trailing spaces typed by the user never reach the presenter.
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString().trim();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to tvSend after the activity is destroyed.
        countDownTimer.cancel();
        countDownTimer = null;
    }

    private static void emptyAction(){

    }
}
