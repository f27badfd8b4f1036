package com.lanrevik.deporganization.user.view;

import com.lanrevik.deporganization.config.CertificateType;
import com.lanrevik.middlelibrary.base.BaseView;

/**
 * View contract supplying user name, room id and live config.
 */
public interface LiveRoomView extends BaseView {
    void onCodeSent();
    String getUserName();
    String getRoomId();
    CertificateType getLiveConfig();
}
