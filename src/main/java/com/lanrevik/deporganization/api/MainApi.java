/*
 * Declares the Retrofit calls behind the home screen, its lists and the update check. Each is a
 * POST with no parameters whose reply is parsed into HttpResult wrapping the bean or list named in
 * its signature.
 */
package com.lanrevik.deporganization.api;

import com.lanrevik.deporganization.bean.HomeBean;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.NewsBean;
import com.lanrevik.deporganization.bean.SchoolBean;
import com.lanrevik.deporganization.bean.TeacherBean;
import com.lanrevik.deporganization.bean.UpdateBean;

import io.reactivex.Observable;
import retrofit2.http.POST;

import java.util.List;

public interface MainApi {
    @POST("home")
    Observable<HttpResult<HomeBean>> getHome();

    @POST("contact_us_list")
    Observable<HttpResult<List<SchoolBean>>> getContactUsList();

    @POST("teacher_list")
    Observable<HttpResult<List<TeacherBean>>> getTeacherList();

    @POST("news_list")
    Observable<HttpResult<List<NewsBean>>> getNewsList();

    /**
     * Unlike the other paths, this one has two segments. Retrofit resolves it against the same
     * base URL.
     */
    @POST("app/android")
    Observable<HttpResult<UpdateBean>> getAppUpdate();
}
