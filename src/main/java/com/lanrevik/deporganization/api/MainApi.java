package com.lanrevik.deporganization.api;

import com.lanrevik.deporganization.bean.HomeBean;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.NewsBean;
import com.lanrevik.deporganization.bean.SchoolBean;
import com.lanrevik.deporganization.bean.TeacherBean;
import com.lanrevik.deporganization.bean.UpdateBean;

import e.b.o;

import java.util.List;

/**
 * Each method's annotation value names its call; "app/android" is the only one with a slash, and
 * none takes arguments.
 */
public interface MainApi {
    @o(a = "home")
    a.a.e_2<HttpResult<HomeBean>> getHome();

    @o(a = "contact_us_list")
    a.a.e_2<HttpResult<List<SchoolBean>>> getContactUsList();

    @o(a = "teacher_list")
    a.a.e_2<HttpResult<List<TeacherBean>>> getTeacherList();

    @o(a = "news_list")
    a.a.e_2<HttpResult<List<NewsBean>>> getNewsList();

    @o(a = "app/android")
    a.a.e_2<HttpResult<UpdateBean>> getAppUpdate();
}
