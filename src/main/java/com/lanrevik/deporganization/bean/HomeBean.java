/*
 * Home page model whose lists feed the home list. Only swiper has a setter, so it alone can be
 * replaced after loading.
 */
package com.lanrevik.deporganization.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page data: banners, campuses, teachers and news.
 */
public class HomeBean {
    /**
     * Starts empty rather than null, because the header placeholder is bound before any data
     * arrives.
     */
    private List<BannerBean> swiper = new ArrayList<>();
    /**
     * Unlike swiper, school, teacher and news start as null, so callers must check them before
     * iterating.
     */
    private List<SchoolBean> school;
    private List<TeacherBean> teacher;
    private List<NewsBean> news;

    public List<BannerBean> getSwiper() {
        return swiper;
    }

    public void setSwiper(List<BannerBean> swiper) {
        this.swiper = swiper;
    }

    public List<SchoolBean> getSchool() {
        return school;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    /**
     * One banner: img_url is the picture shown and target_url the link it carries.
     */
    public static class BannerBean {
        private String img_url;
        private String target_url;

        public String getImg_url() {
            return img_url;
        }

        public String getTarget_url() {
            return target_url;
        }
    }
}
