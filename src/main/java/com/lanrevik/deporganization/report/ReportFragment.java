/*
 * Registration tab. Logged-out users get a login prompt; otherwise the presenter loads any
 * existing report. showReportData then switches between the entry form and a read-only summary of
 * the submitted report. In the form the user picks layers in ReportLayerActivity (request 1001),
 * then a school and profession per layer in SchoolProfessionActivity (1002 and 1003). Those
 * activities are started from the host activity, so their results reach the activity's
 * onActivityResult, not this fragment; the public setLayers, setSchool1 and setSchool2 take the
 * picks in. Next validates the picks and opens ReportConfirmActivity.
 */
package com.lanrevik.deporganization.report;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.baselibrary.util.StatusBarUtils;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.bean.ReportBean;
import com.lanrevik.deporganization.bean.ReportConfirmBean;
import com.lanrevik.deporganization.bean.ReportLayerBean;
import com.lanrevik.deporganization.bean.SchoolProfessionBean;
import com.lanrevik.deporganization.login.LoginActivity;
import com.lanrevik.deporganization.report.presenter.ReportPresenter;
import com.lanrevik.deporganization.report.view.ReportDetailView;
import com.lanrevik.middlelibrary.base.BaseFragment;

import java.util.List;

/**
 * 报考的fragment
 */
@CreatePresenter(presenterClass = ReportPresenter.class)
public class ReportFragment extends BaseFragment<ReportDetailView, ReportPresenter> implements ReportDetailView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.not_view)
    View notView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_label1)
    LinearLayout llLabel1;
    @BindView(R.id.tv_school1)
    TextView tvSchool1;
    @BindView(R.id.tv_profession1)
    TextView tvProfession1;
    @BindView(R.id.tv_layer)
    TextView tvLayer;
    @BindView(R.id.ll_label2)
    LinearLayout llLabel2;
    @BindView(R.id.tv_school2)
    TextView tvSchool2;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_profession2)
    TextView tvProfession2;
    @BindView(R.id.already_view)
    View alreadyView;
    @BindView(R.id.tv_already_name)
    TextView tvAlreadyName;
    @BindView(R.id.tv_already_school1)
    TextView tvAlreadySchool1;
    @BindView(R.id.tv_already_profession1)
    TextView tvAlreadyProfession1;
    @BindView(R.id.tv_already_layer1)
    TextView tvAlreadyLayer1;
    @BindView(R.id.tv_already_school2)
    TextView tvAlreadySchool2;
    @BindView(R.id.tv_already_profession2)
    TextView tvAlreadyProfession2;
    @BindView(R.id.tv_already_layer2)
    TextView tvAlreadyLayer2;
    @BindView(R.id.ll_already2)
    LinearLayout llAlready2;
    @BindView(R.id.tv_already_school_label1)
    TextView tvAlreadySchoolLabel1;
    @BindView(R.id.tv_already_school_label2)
    TextView tvAlreadySchoolLabel2;
    @BindView(R.id.tv_already_profession_label1)
    TextView tvAlreadyProfessionLabel1;
    @BindView(R.id.tv_already_profession_label2)
    TextView tvAlreadyProfessionLabel2;

    /**
     * Current form picks. setLayers resets both schools, so a school always belongs to the layers
     * now chosen.
     */
    private ReportLayerBean layer1;
    private ReportLayerBean layer2;
    private SchoolProfessionBean school1;
    private SchoolProfessionBean school2;
    /**
     * Rebuilt by validateAndFill on every Next tap, then handed to ReportConfirmActivity.
     */
    private ReportConfirmBean confirmBean;

    @Override
    public int getLayoutId() {
        return R.layout.report_fragment;
    }

    @Override
    public void initView() {
        StatusBarUtils.applyStatusBarPadding(getActivity(), toolbar);
    }

    @Override
    public void initData() {
        // No current user: show the login prompt instead of loading.
        if (App.getCurrentUser() == null) {
            statusHelper.showStatus(R.drawable.mulitstatus_empty, "登录查看更多精彩内容", null, "马上登录", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openActivity(LoginActivity.class);
                }
            });
        } else {
            // showReportData is the ReportDetailView method that displays the loaded report.
            getPresenter().loadReport();
        }
    }

    @OnClick({R.id.tv_next,R.id.tv_right, R.id.fl_layer, R.id.fl_school1, R.id.fl_profession1, R.id.fl_school2, R.id.fl_profession2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                if (validateAndFill()) {
                    // Starts from the host activity with request code 1004, so the confirm result
                    // also goes to the activity.
                    ReportConfirmActivity.start(getActivity(), confirmBean);
                }
                break;
            case R.id.tv_right:
                openActivity(ReportUpdateActivity.class);
                break;
            case R.id.fl_layer:
                Intent intent = new Intent(getActivity(), ReportLayerActivity.class);
                // Request code 1001 marks the layer pick in the activity's result handling.
                getActivity().startActivityForResult(intent, 1001);
                break;
            case R.id.fl_school1:
            case R.id.fl_profession1:
                openSchoolProfession1();
                break;
            case R.id.fl_school2:
            case R.id.fl_profession2:
                openSchoolProfession2();
                break;
        }
    }


    /**
     * 获取第一个院校专业
     */
    private void openSchoolProfession1() {
        // Taps before a layer is chosen do nothing.
        if (layer1 == null) {
            return;
        }
        // Sends the layer's form id and id; request code 1002 marks the result as the first
        // school.
        SchoolProfessionActivity.start(getActivity(), layer1.getForm_id(), layer1.getId(), 1002);
    }

    private void openSchoolProfession2() {
        // Second layer not chosen, so there is nothing to pick a school for.
        if (layer2 == null) {
            return;
        }
        SchoolProfessionActivity.start(getActivity(), layer2.getForm_id(), layer2.getId(), 1003);
    }


    /**
     * bean must be non-null; its name and profession name fill the first row.
     */
    public void setSchool1(SchoolProfessionBean bean) {
        this.school1 = bean;
        tvSchool1.setText(bean.getName());
        tvProfession1.setText(bean.getProfessionName());
    }

    public void setSchool2(SchoolProfessionBean bean) {
        this.school2 = bean;
        tvSchool2.setText(bean.getName());
        tvProfession2.setText(bean.getProfessionName());
    }

    /**
     * Uses at most the first two entries and ignores the rest. An empty list hides both rows and
     * leaves both layers null. A list of three fills layer1 and layer2 from entries 0 and 1.
     */
    public void setLayers(List<ReportLayerBean> layerBeans) {
        ReportLayerBean layerBean1 = null;
        ReportLayerBean layerBean2 = null;
        for (int i = 0; i < layerBeans.size(); i++) {
            if (i == 0) {
                layerBean1 = layerBeans.get(i);
            }
            if (i == 1) {
                layerBean2 = layerBeans.get(i);
            }
        }
        llLabel1.setVisibility(layerBean1 != null ? View.VISIBLE : View.GONE);
        llLabel2.setVisibility(layerBean2 != null ? View.VISIBLE : View.GONE);
        // Runs before the new layers are stored, dropping schools picked for the previous layers.
        clearSchools();
        layer1 = layerBean1;
        layer2 = layerBean2;
        if (layerBean1 != null) {
            tvLayer.setText(layerBean1.getForm_name() + "-" + layerBean1.getName());
            tvLabel1.setText("选择" + layerBean1.getForm_name() + "专业院校");
        }
        if (layerBean2 != null) {
            // Appends to the first layer's text just set, giving two lines.
            String text = tvLayer.getText().toString();
            tvLayer.setText(text + "\n" + layerBean2.getForm_name() + "-" + layerBean2.getName());
            tvLabel2.setText("选择" + layerBean2.getForm_name() + "专业院校");
        }

    }

    private void clearSchools() {
        tvSchool1.setText("");
        tvProfession1.setText("");
        tvSchool2.setText("");
        tvProfession2.setText("");
        school1 = null;
        school2 = null;
    }

    /**
     * Returns false with a toast at the first missing field: name, then layer1, school1, and
     * finally school2 when layer2 is chosen. It fills confirmBean only when all checks pass.
     */
    private boolean validateAndFill() {
        confirmBean = new ReportConfirmBean();
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("姓名不能为空");
            return false;
        }
        if (layer1 == null) {
            showToast("请选择报考层次");
            return false;
        }
        if (layer1 != null && school1 == null) {
            showToast("请选择" + layer1.getForm_name() + "院校专业");
            return false;
        }
        // The second layer is optional, but once chosen its school is required.
        if (layer2 != null && school2 == null) {
            showToast("请选择" + layer2.getForm_name() + "院校专业");
            return false;
        }
        confirmBean.setName(name);
        confirmBean.setLayer1(layer1);
        confirmBean.setLayer2(layer2);
        confirmBean.setSchool1(school1);
        confirmBean.setSchool2(school2);
        return true;
    }

    @Override
    public void showReportData(ReportBean reportBean) {
        // null means no report exists yet, so the entry form is shown.
        if (reportBean == null) {
            notView.setVisibility(View.VISIBLE);
            alreadyView.setVisibility(View.GONE);
            tvTitle.setText(R.string.report_label);
        } else {
            notView.setVisibility(View.GONE);
            alreadyView.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.report_already_label);
            showAlready(reportBean);
        }
    }

    private void showAlready(ReportBean report) {
        if (report == null) {
            return;
        }
        tvAlreadyName.setText(report.getName());
        // Each choice is shown only when its form name is non-empty; the second row is hidden
        // otherwise.
        if (!TextUtils.isEmpty(report.getForm_name())) {
            setAlready1(report.getSchool_name(), report.getProfessions_name(), report.getLayer_name());
        }
        if (!TextUtils.isEmpty(report.getForm_name_two())) {
            llAlready2.setVisibility(View.VISIBLE);
            setAlready2(report.getSchool_name_two(), report.getProfessions_name_two(), report.getLayer_name_two());
        } else {
            llAlready2.setVisibility(View.GONE);
        }

        // State 0 shows the state text and the right-hand action, which opens
        // ReportUpdateActivity. Any other state hides both.
        tvRight.setVisibility(report.getState() == 0 ? View.VISIBLE : View.GONE);
        tvState.setVisibility(report.getState() == 0 ? View.VISIBLE : View.GONE);


    }

    private void setAlready1(String school, String profession, String layer) {
        tvAlreadySchool1.setText(school);
        tvAlreadyProfession1.setText(profession);
        tvAlreadyLayer1.setText(layer);
    }

    private void setAlready2(String school, String profession, String layer) {
        tvAlreadySchool2.setText(school);
        tvAlreadyProfession2.setText(profession);
        tvAlreadyLayer2.setText(layer);
    }
}
