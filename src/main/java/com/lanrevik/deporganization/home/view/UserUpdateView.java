/*
 * View contract with two callbacks: one shows a user bean, the other an update bean.
 */
package com.lanrevik.deporganization.home.view;

import com.lanrevik.deporganization.bean.UpdateBean;
import com.lanrevik.deporganization.bean.UserBean;
import com.lanrevik.middlelibrary.base.BaseView;

public interface UserUpdateView extends BaseView {
    void showUser(UserBean userBean);
    void showUpdate(UpdateBean updateBean);
}
