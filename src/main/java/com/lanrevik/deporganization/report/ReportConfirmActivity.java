/*
 * Shows the registration the user entered from a ReportConfirmBean passed in the intent: a name,
 * plus one or two layers, each with a school and profession. On confirm it asks the presenter to
 * submit. The getters at the end expose the stored bean's name, ID number and profession ids
 * through ReportInfoView. On success it posts an RxBus event, sets RESULT_OK and finishes. start
 * casts its context to AppCompatActivity and uses request code 1004, so it needs an activity
 * context.
 */
package com.lanrevik.deporganization.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.deporganization.bean.ReportConfirmBean;
import com.lanrevik.deporganization.bean.ReportLayerBean;
import com.lanrevik.deporganization.bean.SchoolProfessionBean;
import com.lanrevik.deporganization.config.EventType;
import com.lanrevik.deporganization.report.presenter.ReportInfoPresenter;
import com.lanrevik.deporganization.report.view.ReportInfoView;
import com.lanrevik.middlelibrary.base.BaseActivity;
import com.lanrevik.middlelibrary.utils.RxBus;

/**
 * 报名信息确认提交
 */

@CreatePresenter(presenterClass = ReportInfoPresenter.class)
public class ReportConfirmActivity extends BaseActivity<ReportInfoView, ReportInfoPresenter> implements ReportInfoView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_layer)
    TextView tvLayer;
    @BindView(R.id.tv_school1)
    TextView tvSchool1;
    @BindView(R.id.tv_profession1)
    TextView tvProfession1;
    @BindView(R.id.tv_school2)
    TextView tvSchool2;
    @BindView(R.id.tv_profession2)
    TextView tvProfession2;
    @BindView(R.id.tv_school1_label)
    TextView tvSchoolLabel1;
    @BindView(R.id.tv_school2_label)
    TextView tvSchoolLabel2;
    @BindView(R.id.tv_profession1_label)
    TextView tvProfessionLabel1;
    @BindView(R.id.tv_profession2_label)
    TextView tvProfessionLabel2;
    @BindView(R.id.school_profession_1)
    Group schoolProfession1;
    @BindView(R.id.school_profession_2)
    Group schoolProfession2;

    /**
     * Set by showConfirm during initData; getName and the other getters read it, so they rely on
     * initData having run.
     */
    private ReportConfirmBean confirmBean;

    public static void start(Context context, ReportConfirmBean confirmBean) {
        Intent intent = new Intent(context, ReportConfirmActivity.class);
        Bundle data = new Bundle();
        // The key must match the one read in initData.
        data.putParcelable("report_confirm_bean", confirmBean);
        intent.putExtras(data);
        ((AppCompatActivity) context).startActivityForResult(intent, 1004);
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_confirm_activity;
    }

    @Override
    public void initView() {
        showTip(R.string.report_confirm);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Reads the same key that start writes; a missing extra would give null and showConfirm
        // would fail on it.
        ReportConfirmBean confirmBean = intent.getParcelableExtra("report_confirm_bean");
        showConfirm(confirmBean);
    }

    @Override
    public void loadData() {

    }

    private void showConfirm(ReportConfirmBean confirmBean) {
        this.confirmBean = confirmBean;
        tvName.setText(confirmBean.getName());
        ReportLayerBean layer1 = confirmBean.getLayer1();
        ReportLayerBean layer2 = confirmBean.getLayer2();
        SchoolProfessionBean school1 = confirmBean.getSchool1();
        SchoolProfessionBean school2 = confirmBean.getSchool2();
        // school1 is read without a null check. ReportFragment.validateAndFill only passes a bean
        // with layer1 set when school1 is set, and likewise for layer2 and school2.
        if (layer1 != null) {
            tvLayer.setText(layer1.getForm_name() + "-" + layer1.getName());
            tvSchool1.setText(school1.getName());
            tvProfession1.setText(school1.getProfessionName());
            tvSchoolLabel1.setText(layer1.getForm_name() + "院校");
            tvProfessionLabel1.setText(layer1.getForm_name() + "专业");
        }
        if (layer2 != null) {
            // Appends the second layer on a new line below the first, giving
            // "form1-name1\nform2-name2".
            String text = tvLayer.getText().toString();
            tvLayer.setText(text + "\n" + layer2.getForm_name() + "-" + layer2.getName());
            tvSchool2.setText(school2.getName());
            tvProfession2.setText(school2.getProfessionName());
            tvSchoolLabel2.setText(layer2.getForm_name() + "院校");
            tvProfessionLabel2.setText(layer2.getForm_name() + "专业");
        } else {
            // Only the second school/profession group is hidden. The first group stays visible
            // because the fragment always supplies layer1.
            schoolProfession2.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_confirm_submit)
    public void onViewClicked() {
        // The presenter handles the submit; the ReportInfoView getters below are the values it can
        // read from this screen.
        getPresenter().loadReportInfo();
    }

    @Override
    public void onSubmitSuccess() {
        // Notifies RxBus subscribers of the submit. RESULT_OK then goes back to the caller that
        // used request code 1004.
        RxBus.getInstance().post(EventType.REPORT_CONFIRM_SUBMIT);
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public String getName() {
        return confirmBean.getName();
    }

    @Override
    public String getIdNumber() {
        return confirmBean.getIdcard();
    }

    @Override
    public int getProfessionId() {
        // Needs school1, which validateAndFill guarantees.
        return confirmBean.getSchool1().getProfessionId();
    }

    @Override
    public int getProfessionIdTwo() {
        // 0 stands for no second choice when the user picked only one layer.
        return confirmBean.getSchool2() == null ? 0 : confirmBean.getSchool2().getProfessionId();
    }
}
