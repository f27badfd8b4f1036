package com.lanrevik.deporganization.api;

import c.ac;

import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.StudyDataBean;
import com.lanrevik.deporganization.bean.UserBean;

import e.b.o;

public interface UserApi {
    @o(a = "students_info")
    a.a.e_2<HttpResult<UserBean>> getStudentsInfo();

    /**
     * Unlike sendSms and login, this and appFeedback take one prebuilt ac value instead of
     * separate named values.
     */
    @o(a = "update_xj_img")
    a.a.e_2<HttpResult> updateXjImg(@e.b.a_2 ac requestBody);

    @e.b.e_2
    @o(a = "sendsms")
    a.a.e_2<HttpResult> sendSms(@e.b.c_2(a = "data") String data);

    /**
     * This is the only call here that sends phone and verifyCode; it returns a UserBean.
     */
    @e.b.e_2
    @o(a = "login")
    a.a.e_2<HttpResult<UserBean>> login(@e.b.c_2(a = "phone") String phone, @e.b.c_2(a = "verifyCode") String verifyCode);

    @o(a = "logout")
    a.a.e_2<HttpResult> logout();

    @o(a = "app_feedback")
    a.a.e_2<HttpResult> appFeedback(@e.b.a_2 ac feedback);

    @o(a = "get_xj_img")
    a.a.e_2<HttpResult<StudyDataBean>> getXjImg();
}
