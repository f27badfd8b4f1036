/*
 * Callbacks a home view receives to render loaded data; one interface gathers the banner, school,
 * teacher and news methods that SchoolView, TeacherView and NewsView each offer singly.
 */
package com.lanrevik.deporganization.home.view;

import com.lanrevik.deporganization.bean.HomeBean;
import com.lanrevik.deporganization.bean.NewsBean;
import com.lanrevik.deporganization.bean.SchoolBean;
import com.lanrevik.deporganization.bean.TeacherBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

public interface HomeDataView extends BaseView {


    void showBanners(List<HomeBean.BannerBean> banners);

    void showSchools(List<SchoolBean> data);

    void showTeachers(List<TeacherBean> data);

    void showNews(List<NewsBean> newsBeans);
}
