/*
 * Uploads certificate images as one multipart form request to UserApi's updateXjImg. It refuses to
 * start only when both image paths are empty. It then adds one part per image, with keys chosen by
 * the certificate type. On success it shows the server message and calls onUploadSuccess.
 */
package com.lanrevik.deporganization.user.presenter;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.lanrevik.deporganization.api.UserApi;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.config.CertificateType;
import com.lanrevik.deporganization.c.ApiException;
import com.lanrevik.deporganization.c.BaseObserver;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.user.view.LiveRoomView;
import com.lanrevik.middlelibrary.base.BasePresenter;

import java.io.File;

public class IdCardPresenter extends BasePresenter<LiveRoomView> {

    public void uploadIdCard() {
        // Because the test uses &&, the upload is refused only when both paths are empty; either
        // path alone is enough to continue.
        if (TextUtils.isEmpty(getView().getFrontImagePath()) && TextUtils.isEmpty(getView().getBackImagePath())){
            getView().showToast("请选择图片");
            return;
        }
        getView().showLoading();
        // FORM gives the request the multipart/form-data content type.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The type is read once, so the branch test and the key lookup use the same value.
        CertificateType certificateType = getView().getCertificateType();
        // Non-ID-card types send only the getFrontImagePath file, under that type's own key.
        if (certificateType != CertificateType.IDCARD){
            File file = new File(getView().getFrontImagePath());
            builder.addFormDataPart(certificateType.getKey(), file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }else{
            // An ID card may carry a front and a reverse image
            if (!TextUtils.isEmpty(getView().getFrontImagePath())){
                File file = new File(getView().getFrontImagePath());
                builder.addFormDataPart(CertificateType.IDCARD.getKey(), file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }

            // Each side is added only when its path is set. For example, choosing only the reverse
            // image sends a single part under the IDCARDREVERSE key.
            if (!TextUtils.isEmpty(getView().getBackImagePath())){
                File file = new File(getView().getBackImagePath());
                builder.addFormDataPart(CertificateType.IDCARDREVERSE.getKey(), file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }


        RetrofitHelper.createService(UserApi.class)
                .updateXjImg(builder.build())
                .compose(this.getLifecycleTransformer())
                .subscribe(new BaseObserver<HttpResult>(getView()) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        getView().showToast(result.getResult_info());
                        // On success, result_info is shown and the view is notified through
                        // onUploadSuccess.
                        getView().onUploadSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

}
