/*
 * Feedback form with phone and detail fields plus a four-column grid of picked images. Tapping an
 * image cell requests storage permission, then opens the Matisse picker. Results come back in
 * onActivityResult under request code 10000 and are inserted into imagePaths, which is both the
 * adapter's data and what getImagePaths returns. The submit button calls the presenter's
 * submitOpinion, and the getters are how the form's state reaches it.
 */
package com.lanrevik.deporganization.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.beier.deporganization.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.baselibrary.util.Logger;
import com.lanrevik.deporganization.user.presenter.OpinionPresenter;
import com.lanrevik.deporganization.user.adapter.SelectImageAdapter;
import com.lanrevik.deporganization.user.view.SelectImageView;
import com.lanrevik.deporganization.utils.GlideImageEngine;
import com.lanrevik.middlelibrary.base.BaseActivity;
import com.lanrevik.middlelibrary.utils.PermissionHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = OpinionPresenter.class)
public class OpinionActivity extends BaseActivity<SelectImageView,OpinionPresenter> implements SelectImageView {
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_detail)
    EditText etDetail;

    private SelectImageAdapter imageAdapter;
    private PermissionHelper permissionRequester;
    /**
     * The adapter displays this list and getImagePaths returns the same instance. Any change here
     * is therefore what both the grid and the submit step see.
     */
    private List<String> imagePaths;

    @Override
    public int getLayoutId() {
        return R.layout.opinion_activity;
    }

    @Override
    public void initView() {
        showTip(R.string.user_opinion);
    }

    @Override
    public void initData() {
        imagePaths = new ArrayList<>();
        imageAdapter = new SelectImageAdapter(R.layout.select_image_rv_item, imagePaths);
        imageAdapter.bindToRecyclerView(rvImage);
        // Four images per row, which matches the picker's cap of four in total.
        rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child views carry the action: iv_image opens the picker, and iv_delete hands the
                // position to the adapter's removeItem.
                switch (view.getId()) {
                    case R.id.iv_image:
                        showImagePicker();
                        break;
                    case R.id.iv_delete:
                        imageAdapter.removeItem(position);
                        break;
                }
            }
        });
    }

    private void showImagePicker() {
        // The helper is created on the first picker request and reused for later ones.
        if (permissionRequester == null) {
            permissionRequester = new PermissionHelper(this);
        }
        permissionRequester.requestPermissions(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionResult(Permission permission) {
                // The picker's cap is 4 minus the images already held, so with one image chosen up
                // to three more can be picked. The capture authority is the package name plus
                // ".fileprovider". Results return under request code 10000.
                Matisse.from(OpinionActivity.this)
                        .choose(MimeType.ofAll(), false)
                        .countable(true)
                        .captureStrategy(new CaptureStrategy(true, getApplicationInfo().packageName + ".fileprovider"))
                        .capture(true)
                        .maxSelectable(4 - imageAdapter.getData().size())
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideImageEngine())
                        .theme(R.style.CusMatisse_Zhihu)
                        .forResult(10000);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10000 with RESULT_OK is handled, so a cancelled picker leaves the list
        // untouched.
        if (requestCode == 10000) {
            if (resultCode == RESULT_OK) {
                List<String> mSelectImages = Matisse.obtainPathResult(data);
                Logger.log("mSelectImages size = " + mSelectImages.size());
                // An empty selection returns before the list or adapter is touched.
                if (ListUtils.isEmpty(mSelectImages)) return;
                // New picks are inserted at index 0, ahead of earlier ones: holding [a] and
                // picking [b, c] gives [b, c, a].
                imagePaths.addAll(0,mSelectImages);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // The presenter pulls phone, detail and image paths back through this activity's getters.
        getPresenter().submitOpinion();
    }

    @Override
    public List<String> getImagePaths() {
        return imagePaths;
    }

    @Override
    public String getPhone() {
        // Returns the raw field text without trimming.
        return etPhone.getText().toString();
    }

    @Override
    public String getDetail() {
        return etDetail.getText().toString();
    }
}
