/*
 * Shows the review state of five study certificates and opens StudyUploadActivity for the one
 * tapped. loadData asks StudyDataPresenter for the data. The data comes back through showStudyData
 * and is kept in data, and taps do nothing until then. When an upload screen returns RESULT_OK for
 * request code 1000, the data is loaded again so the labels refresh.
 */
package com.lanrevik.deporganization.user;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.deporganization.bean.StudyDataBean;
import com.lanrevik.deporganization.config.CertificateType;
import com.lanrevik.deporganization.user.presenter.StudyDataPresenter;
import com.lanrevik.deporganization.user.view.StudyDataView;
import com.lanrevik.middlelibrary.base.BaseActivity;

@CreatePresenter(presenterClass = StudyDataPresenter.class)
public class StudyDataActivity extends BaseActivity<StudyDataView, StudyDataPresenter> implements StudyDataView {

    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_blue)
    TextView tvBlue;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    /**
     * Null until showStudyData runs; onViewClicked uses it as its loaded check and hands this same
     * bean to the upload screen.
     */
    private StudyDataBean data;



    @Override
    public int getLayoutId() {
        return R.layout.study_data_activity;
    }

    @Override
    public void initView() {
        showTip(R.string.user_data);
    }

    @Override
    public void loadData() {
        getPresenter().loadData();
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.fl_blue,R.id.fl_education,R.id.fl_idcard,R.id.fl_live,R.id.fl_skill})
    public void onViewClicked(View view) {
        // Ignoring taps before the first load means StudyUploadActivity is never started with a
        // null bean.
        if(data==null)
            return;
        switch (view.getId()) {
            case R.id.fl_blue:
                StudyUploadActivity.start(this,data,CertificateType.BLUE);
                break;
            case R.id.fl_education:
                StudyUploadActivity.start(this,data,CertificateType.EDUCATION);
                break;
            case R.id.fl_idcard:
                StudyUploadActivity.start(this,data,CertificateType.IDCARD);
                break;
            case R.id.fl_live:
                StudyUploadActivity.start(this,data,CertificateType.LIVE);
                break;
            case R.id.fl_skill:
                StudyUploadActivity.start(this,data,CertificateType.SKILL);
                break;

        }
    }

    @Override
    public void showStudyData(StudyDataBean data) {
        this.data = data;
        // The ID card counts as uploaded only when both front and reverse are non-empty, and it
        // then shows only id_card_state. For example, a front with no reverse still shows the
        // not-uploaded text.
        tvIdcard.setText(isFilled(data.getId_card()) && isFilled(data.getId_card_reverse()) ? getStateText(data.getId_card_state()) : "未上传");
        tvBlue.setText(isFilled(data.getBlue_background()) ? getStateText(data.getBlue_background_state()) : "未上传");
        tvEducation.setText(isFilled(data.getEducation_background()) ? getStateText(data.getEducation_background_state()) : "未上传");
        tvLive.setText(isFilled(data.getWork_background()) ? getStateText(data.getWork_background_state()) : "未上传");
        tvSkill.setText(isFilled(data.getSkills()) ? getStateText(data.getSkills_state()) : "未上传");
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing field and an empty one both read as
     * not uploaded.
     */
    private boolean isFilled(String text) {
        return !TextUtils.isEmpty(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used by StudyUploadActivity.start
        if(requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            getPresenter().loadData();
        }
    }

    /**
     * Maps a review state to its label: 0 waiting, 1 passed, 2 failed, and any other value an
     * unknown-state label; for example, state 2 yields the failed text.
     */
    private String getStateText(int state) {
        switch (state) {
            case 0:
                return "等待审核";
            case 1:
                return "审核通过";
            case 2:
                return "审核失败";
            default:
                return "未知状态";
        }
    }
}
