/*
 * Shows the user service agreement text, taken from a string resource, with the app's name spliced
 * in. It has no presenter and loads nothing.
 */
package com.lanrevik.deporganization.user;

import android.widget.TextView;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.lanrevik.middlelibrary.base.BaseActivity;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    public int getLayoutId() {
        return R.layout.agreement_activity;
    }

    @Override
    public void initView() {
        showTip("用户服务协议");
    }

    @Override
    public void initData() {
        String agreement = getString(R.string.agreement);
        // Every "App" occurrence gains the app name in front, so with app name "Foo", "the App"
        // becomes "the FooApp".
        tvAgreement.setText(agreement.replace("App",getString(R.string.app_name) + "App"));
    }

    @Override
    public void loadData() {

    }
}
