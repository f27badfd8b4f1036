package com.lanrevik.deporganization.user;

import android.widget.TextView;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.lanrevik.middlelibrary.base.BaseActivity;
import com.lanrevik.middlelibrary.utils.ChannelUtils;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @Override
    public int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    public void initView() {
        showTip(getString(R.string.user_about));
    }

    @Override
    public void initData() {
        // The version name is read at runtime and prefixed with "V", so a version name of 2.1.0
        // shows as "V2.1.0".
        mTvVersion.setText("V" + ChannelUtils.getVersionName(this));
        tvCompany.setText("© Copyight:Example Company");
    }

    @Override
    public void loadData() {

    }
}
