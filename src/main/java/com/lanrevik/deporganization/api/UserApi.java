/*
 * Declares the Retrofit calls for the student account: SMS code, login, logout, profile, feedback,
 * and uploading and fetching an image record. Form calls send named fields. The two @Body calls
 * send a RequestBody that the caller builds, including its media type.
 */
package com.lanrevik.deporganization.api;

import okhttp3.RequestBody;

import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.StudyDataBean;
import com.lanrevik.deporganization.bean.UserBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {
    @POST("students_info")
    Observable<HttpResult<UserBean>> getStudentsInfo();

    /**
     * Unlike sendSms and login, this and appFeedback take one prebuilt RequestBody value instead of
     * separate named values.
     */
    @POST("update_xj_img")
    Observable<HttpResult> updateXjImg(@Body RequestBody requestBody);

    /**
     * The whole request goes in a single data field, whose content the caller prepares.
     */
    @FormUrlEncoded
    @POST("sendsms")
    Observable<HttpResult> sendSms(@Field("data") String data);

    /**
     * Phone and verifyCode go as form fields, and the reply is parsed into a UserBean.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<HttpResult<UserBean>> login(@Field("phone") String phone, @Field("verifyCode") String verifyCode);

    @POST("logout")
    Observable<HttpResult> logout();

    @POST("app_feedback")
    Observable<HttpResult> appFeedback(@Body RequestBody feedback);

    @POST("get_xj_img")
    Observable<HttpResult<StudyDataBean>> getXjImg();
}
