/*
 * Lets the user replace the image for one certificate type. Type and bean come from the launching
 * intent. A slot accepts a tap only when it has no image yet or its review failed. A tap asks for
 * storage permission and opens Matisse with request code 10000, and onActivityResult files the
 * first picked path under front or back according to pickingBack. The navigation bar's right
 * button calls IdCardPresenter.uploadIdCard, and onUploadSuccess returns RESULT_OK so the launcher
 * reloads.
 */
package com.lanrevik.deporganization.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.baselibrary.util.Logger;
import com.lanrevik.deporganization.bean.StudyDataBean;
import com.lanrevik.deporganization.config.CertificateType;
import com.lanrevik.deporganization.user.presenter.IdCardPresenter;
import com.lanrevik.deporganization.user.view.LiveRoomView;
import com.lanrevik.deporganization.utils.GlideImageEngine;
import com.lanrevik.middlelibrary.base.BaseActivity;
import com.lanrevik.middlelibrary.navigation.NavigationBar;
import com.lanrevik.middlelibrary.utils.PermissionHelper;
import com.lanrevik.middlelibrary.utils.imageloader.ImageLoader;
import com.tbruyelle.rxpermissions2.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

/**
 * Upload screen for one CertificateType. It shows the stored image and its review state, plus a
 * reverse-side slot for IDCARD only. The picked paths and the type go out through
 * getFrontImagePath, getBackImagePath and getCertificateType.
 */
@CreatePresenter(presenterClass = IdCardPresenter.class)
public class StudyUploadActivity extends BaseActivity<LiveRoomView, IdCardPresenter> implements LiveRoomView {
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_state1)
    TextView tvState1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_state2)
    TextView tvState2;
    @BindView(R.id.conl_two)
    ConstraintLayout conlTwo;

    /**
     * Read from the intent in initView and initData; the helpers below read both, so the screen
     * needs an intent built by start.
     */
    private CertificateType type;
    private StudyDataBean data;

    /**
     * Set in initData to decide whether each slot takes a tap and whether the upload button does
     * anything; backEnabled stays false unless the type is IDCARD.
     */
    private boolean frontEnabled = false;
    private boolean backEnabled = false;
    /**
     * Set on a back-slot tap so the picker result goes to backPath. It is reset by a front-slot tap
     * and once that image is shown.
     */
    private boolean pickingBack = false;

    private PermissionHelper permissionHelper;

    /**
     * Local paths of newly picked images, null until a pick for that slot comes back.
     */
    private String frontPath;
    private String backPath;

    /**
     * Launches with request code 1000, which StudyDataActivity checks before it reloads. context
     * must be an AppCompatActivity or the cast throws ClassCastException, and both extras use the
     * keys that initView and initData read.
     */
    public static void start(Context context, StudyDataBean data, CertificateType type) {
        Intent intent = new Intent(context, StudyUploadActivity.class);
        intent.putExtra("study_data_bean", data);
        intent.putExtra("study_data_type", type);
        ((AppCompatActivity) context).startActivityForResult(intent, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.study_upload_activity;
    }

    @Override
    public void initView() {
        type = (CertificateType) getIntent().getSerializableExtra("study_data_type");
        new NavigationBar.Builder(this).setTitle("上传" + type.getType()).setRightText("上传").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button does nothing when neither slot can take a new image, for example a
                // single-slot certificate that has already passed review.
                if (frontEnabled || backEnabled)
                    getPresenter().uploadIdCard();
            }
        }).build();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        data = getIntent().getParcelableExtra("study_data_bean");

        // type was read in initView, so this relies on that having run first; the plain label is
        // overwritten for IDCARD with the front-side text.
        tvLabel1.setText(type.getType() + "：");

        if (type == CertificateType.IDCARD) {
            tvLabel1.setText(type.getType() + "正面：");
            conlTwo.setVisibility(View.VISIBLE);
        } else if (type == CertificateType.BLUE) {
            // The BLUE placeholder is set before the stored image loads, so a stored image
            // replaces it further down.
            ivImage1.setImageResource(R.drawable.study_data_2);
        }

        // an image can be picked when none was uploaded yet or its review failed (state 2)
        frontEnabled = TextUtils.isEmpty(getImagePath()) || getState() == 2;
        // For example, id_card set with state 1 gives frontEnabled false, while an empty reverse
        // gives backEnabled true, so only the back slot opens the picker.
        if (type == CertificateType.IDCARD) {
            backEnabled = TextUtils.isEmpty(data.getId_card_reverse()) || data.getId_card_reverse_state() == 2;
        }

        // The reverse image and its state label are filled for every type, but conlTwo is made
        // visible only for IDCARD above.
        if (!TextUtils.isEmpty(data.getId_card_reverse())) {
            ImageLoader.load(this, data.getId_card_reverse(), ivImage2);
        }
        if (!TextUtils.isEmpty(getImagePath())) {
            ImageLoader.load(this, getImagePath(), ivImage1);
        }
        tvState1.setText(getStateText());
        tvState2.setText(getStatusText(data.getId_card_reverse(), data.getId_card_reverse_state()));
    }

    private String getStateText() {
        return getStatusText(getImagePath(), getState());
    }

    /**
     * A missing path wins over the state, so an empty path with state 1 still shows the
     * not-uploaded text; otherwise 0, 1 and 2 give waiting, passed and failed.
     */
    private String getStatusText(String path, int state) {
        if(TextUtils.isEmpty(path))
            return "未上传";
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

    /**
     * getState and getImagePath must pick matching bean fields for each type; for example, LIVE
     * reads the work_background pair in both.
     */
    private int getState() {
        switch (type) {
            case IDCARD:
                return data.getId_card_state();
            case BLUE:
                return data.getBlue_background_state();
            case EDUCATION:
                return data.getEducation_background_state();
            case LIVE:
                return data.getWork_background_state();
            case SKILL:
                return data.getSkills_state();
            default:
                return 0;
        }
    }

    private String getImagePath() {
        switch (type) {
            case IDCARD:
                return data.getId_card();
            case BLUE:
                return data.getBlue_background();
            case EDUCATION:
                return data.getEducation_background();
            case LIVE:
                return data.getWork_background();
            case SKILL:
                return data.getSkills();
            default:
                return "";
        }
    }

    @OnClick({R.id.iv_image1, R.id.iv_image2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image1:
                // A tap on a locked slot returns before pickingBack changes, so the flag still
                // reflects the last accepted tap.
                if (!frontEnabled)
                    return;
                pickingBack = false;
                requestPermissionAndPick();
                break;
            case R.id.iv_image2:
                if (!backEnabled)
                    return;
                pickingBack = true;
                requestPermissionAndPick();
                break;
        }
    }

    private void requestPermissionAndPick() {
        if (permissionHelper == null)
            permissionHelper = new PermissionHelper(this);
        permissionHelper.requestPermissions(new PermissionHelper.PermissionCallback() {
                                                @Override
                                                public void onPermissionResult(Permission permission) {
                                                    // The picker opens from the callback, once the
                                                    // WRITE_EXTERNAL_STORAGE request has reported back.
                                                    openMatisse();
                                                }
                                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    private void openMatisse() {
        // Picks one item and can capture with the camera through the app's
        // packageName.fileprovider authority; request code 10000 must match onActivityResult.
        Matisse.from(this)
                .choose(MimeType.ofAll(), false)
                .countable(true)
                .captureStrategy(new CaptureStrategy(true, getApplicationInfo().packageName + ".fileprovider"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .theme(R.style.CusMatisse_Zhihu)
                .forResult(10000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {

            // Only the first path is used, which matches maxSelectable(1); an empty list leaves
            // both stored paths as they were.
            List<String> mSelectImages = Matisse.obtainPathResult(data);
            Logger.log("mSelectImages size = " + mSelectImages.size());

            if (ListUtils.isEmpty(mSelectImages)) {
                return;
            }
            showSelectedImage(mSelectImages.get(0));
        }
    }

    private void showSelectedImage(String image) {
        // pickingBack is reset after a back pick, so the next result goes to the front unless
        // another back tap sets it again.
        if (pickingBack) {
            backPath = image;
            ImageLoader.reload(this, image, ivImage2);
            pickingBack = false;
        } else {
            frontPath = image;
            ImageLoader.reload(this, image, ivImage1);
        }
    }

    @Override
    public void onUploadSuccess() {
        // RESULT_OK lets StudyDataActivity, which launched this screen with code 1000, reload its
        // labels.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public String getFrontImagePath() {
        return frontPath;
    }

    @Override
    public String getBackImagePath() {
        return backPath;
    }

    @Override
    public CertificateType getCertificateType() {
        return type;
    }
}
