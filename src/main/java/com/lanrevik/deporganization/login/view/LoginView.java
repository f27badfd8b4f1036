/*
 * Lets the login presenter read the entered username and code and report a sent code or a
 * logged-in user.
 */
package com.lanrevik.deporganization.login.view;

import com.lanrevik.deporganization.bean.UserBean;
import com.lanrevik.middlelibrary.base.BaseView;

public interface LoginView extends BaseView {
    String getUsername();
    String getCode();
    void onCodeSent();
    void showUser(UserBean bean);
}
