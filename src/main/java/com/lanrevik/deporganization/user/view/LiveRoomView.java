package com.lanrevik.deporganization.user.view;

import com.lanrevik.deporganization.config.CertificateType;
import com.lanrevik.middlelibrary.base.BaseView;

/**
 * View contract supplying the front and back image paths and the certificate type.
 */
public interface LiveRoomView extends BaseView {
    void onUploadSuccess();
    String getBackImagePath();
    String getFrontImagePath();
    CertificateType getCertificateType();
}
