/*
 * Collects a name, one or two study layers, and one school/profession pair per layer, then opens
 * the confirm screen with a `ReportConfirmBean`. Tapping the layer row opens ReportLayerActivity
 * (request 1001); its result goes to `setLayers`, which shows the second pick group only for a
 * second layer and clears any earlier school choices. The school and profession rows open
 * SchoolProfessionActivity for layer 1 or layer 2 (requests 1002/1003), and `setSchool1` or
 * `setSchool2` stores the result. The next button validates the inputs and builds the bean. This
 * screen closes itself when the RxBus carries REPORT_CONFIRM_SUBMIT or when a request 1004 returns
 * OK.
 */
package com.lanrevik.deporganization.report;

import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.bean.ReportConfirmBean;
import com.lanrevik.deporganization.bean.ReportLayerBean;
import com.lanrevik.deporganization.bean.SchoolProfessionBean;
import com.lanrevik.deporganization.config.EventType;
import com.lanrevik.middlelibrary.base.BaseActivity;
import com.lanrevik.middlelibrary.utils.RxBus;

import java.util.List;

public class ReportUpdateActivity extends BaseActivity {
    // 0.姓名
    @BindView(R.id.et_name)
    EditText etName;
    // 1.选择报考层次
    @BindView(R.id.tv_layer)
    TextView tvLayer;
    // 2.选择一学校专业
    @BindView(R.id.ll_label1)
    LinearLayout llLabel1;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_school1)
    TextView tvSchool1;
    @BindView(R.id.tv_profession1)
    TextView tvProfession1;
    // 3.选择二学校专业
    @BindView(R.id.ll_label2)
    LinearLayout llLabel2;

    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_school2)
    TextView tvSchool2;
    @BindView(R.id.tv_profession2)
    TextView tvProfession2;

    /**
     * The layers returned by the picker, in order; `layer2` is null when only one layer was
     * chosen.
     */
    private ReportLayerBean layer1;
    private ReportLayerBean layer2;
    /**
     * Null until a school is picked for that layer, and reset to null each time the layers change.
     */
    private SchoolProfessionBean school1;
    private SchoolProfessionBean school2;
    /**
     * Rebuilt on every tap of next; it is handed on only after validation succeeds.
     */
    private ReportConfirmBean confirmBean;

    @Override
    public void initView() {
        showTip(R.string.report_label);
    }

    @Override
    public void initData() {
        // Takes every bus event and compares it by reference with `==`, so only that exact
        // constant object closes the screen.
        disposables = RxBus.getInstance().observe()
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (o == EventType.REPORT_CONFIRM_SUBMIT) {
                            finish();
                        }
                    }
                });
    }


    @OnClick({R.id.fl_layer, R.id.fl_school1, R.id.fl_profession1, R.id.tv_next, R.id.fl_profession2, R.id.fl_school2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_layer:
                Intent layerIntent = new Intent(this, ReportLayerActivity.class);
                // The request code 1001 is the one `onActivityResult` matches to route the result
                // to `setLayers`.
                startActivityForResult(layerIntent, 1001);
                break;
            case R.id.fl_school1:
            // The school row and the profession row of a group open the same picker.
            case R.id.fl_profession1:
                openSchool1Picker();
                break;
            case R.id.fl_school2:
            case R.id.fl_profession2:
                openSchool2Picker();
                break;
            case R.id.tv_next:
                if (!validateInput()) {
                    return;
                }
                ReportConfirmActivity.start(this, confirmBean);
                break;

        }
    }

    private void openSchool1Picker() {
        // Until a layer is chosen, tapping the school rows does nothing and shows no message.
        if (layer1 == null) {
            return;
        }
        // The picker is scoped by the layer's form id and id; request 1002 routes its answer to
        // `setSchool1`.
        SchoolProfessionActivity.start(this, layer1.getForm_id(), layer1.getId(), 1002);
    }

    private void openSchool2Picker() {
        if (layer2 == null) {
            return;
        }
        SchoolProfessionActivity.start(this, layer2.getForm_id(), layer2.getId(), 1003);
    }


    /**
     * The bean must be non-null, since its name and profession name are read straight away for
     * display.
     */
    public void setSchool1(SchoolProfessionBean school1) {
        this.school1 = school1;
        tvSchool1.setText(school1.getName());
        tvProfession1.setText(school1.getProfessionName());
    }

    public void setSchool2(SchoolProfessionBean school2) {
        this.school2 = school2;
        tvSchool2.setText(school2.getName());
        tvProfession2.setText(school2.getProfessionName());
    }


    /**
     * Only the first two entries are used, and any further ones are ignored. For example, [A]
     * gives bean1=A and bean2=null, so group 2 is hidden; an empty list hides both groups and
     * keeps the previous layer text.
     */
    public void setLayers(List<ReportLayerBean> data) {
        ReportLayerBean bean1 = null;
        ReportLayerBean bean2 = null;
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                bean1 = data.get(i);
            }
            if (i == 1) {
                bean2 = data.get(i);
            }
        }
        llLabel1.setVisibility(bean1 == null ? View.GONE : View.VISIBLE);
        llLabel2.setVisibility(bean2 == null ? View.GONE : View.VISIBLE);
        // 清空学校专业
        clearSchoolFields();
        layer1 = bean1;
        layer2 = bean2;

        if (bean1 != null) {
            tvLayer.setText(bean1.getForm_name() + "-" + bean1.getName());
            tvLabel1.setText("选择" + bean1.getForm_name() + "专业院校");
        }
        if (bean2 != null) {
            // A second bean exists only when a first one does, so this text already holds layer
            // 1's line and layer 2 is added below it.
            String txt = tvLayer.getText().toString();
            tvLayer.setText(txt + "\n" + bean2.getForm_name() + "-" + bean2.getName());
            tvLabel2.setText("选择" + bean2.getForm_name() + "专业院校");
        }
    }

    private void clearSchoolFields() {

        tvSchool1.setText("");
        tvProfession1.setText("");

        tvSchool2.setText("");
        tvProfession2.setText("");

        school1 = null;
        school2 = null;
    }

    // 点击下一步，校验并组装数据
    private boolean validateInput() {
        confirmBean = new ReportConfirmBean();
        String name = etName.getText().toString();
        // The checks run in order and stop at the first failure, showing one toast: name, then
        // layer, then school 1, then school 2.
        if (TextUtils.isEmpty(name)) {
            showToast("姓名不能为空");
            return false;
        } else if (layer1 == null) {
            showToast("请选择报考层次");
            return false;
        } else if (layer1 != null && school1 == null) {
            showToast("请选择" + layer1.getForm_name() + "院校专业");
            return false;
        } else if (layer2 != null && school2 == null) {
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
    public void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // ReportLayerActivity always sends back an intent with the "layer" list when it
            // returns OK, so `data` is present on this path.
            setLayers(data.getParcelableArrayListExtra("layer"));
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // The picker's answer travels as a Serializable under "school_profession", and the
            // cast requires that exact class.
            SchoolProfessionBean bean = (SchoolProfessionBean) data.getSerializableExtra("school_profession");
            setSchool1(bean);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            SchoolProfessionBean bean = (SchoolProfessionBean) data.getSerializableExtra("school_profession");
            setSchool2(bean);
        } else if (requestCode == 1004 && resultCode == RESULT_OK) {
            // A successful request 1004 also closes this screen.
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_update_activity;
    }

}
