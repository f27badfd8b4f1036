/*
 * Submits user feedback to UserApi's appFeedback as one multipart form. The form holds the detail
 * text, an optional contact and numbered image parts. On success it shows the server message and
 * closes the page. An empty detail stops it before any loading state is shown.
 */
package com.lanrevik.deporganization.user.presenter;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.lanrevik.deporganization.api.UserApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.user.view.SelectImageView;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.io.File;

public class OpinionPresenter extends BasePresenter<SelectImageView> {
    public void submitOpinion() {
        if (TextUtils.isEmpty(getView().getDetail())) {
            getView().showToast("问题描述不能为空");
            return;
        }
        getView().showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The "type" part is sent with this same fixed value on every submission.
        builder.addFormDataPart("type", "2");
        builder.addFormDataPart("detail", getView().getDetail());
        // Contact is added only when the view's phone is non-empty, so the form may have no
        // contact part at all.
        if (!TextUtils.isEmpty(getView().getPhone())) {
            builder.addFormDataPart("contact", getView().getPhone());
        }
        // The last entry of the image list is not uploaded; parts are numbered from 1
        for (int i = 0; i < getView().getImagePaths().size() - 1; i++) {
            // For example, three paths send indices 0 and 1 as img_1 and img_2. With one path the
            // loop bound is 0, and with an empty list it is -1, so no image part is added.
            File file = new File(getView().getImagePaths().get(i));
            builder.addFormDataPart("img_" + (i + 1), file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        RetrofitHelper.createService(UserApi.class)
                .appFeedback(builder.build())
                .compose(this.getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        getView().showToast(result.getResult_info());
                        getView().closePage();
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
