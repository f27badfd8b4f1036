package com.lanrevik.deporganization.user.view;

import com.lanrevik.middlelibrary.base.BaseView;

/**
 * Contract supplying the user name and room id and reporting a sent code.
 */
public interface LoginView extends BaseView {
    void onCodeSent();
    String getUserName();
    String getRoomId();
}
