/*
 * View contract with a single callback that renders a list of news beans.
 */
package com.lanrevik.deporganization.home.view;

import com.lanrevik.deporganization.bean.NewsBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

public interface NewsView extends BaseView {
    void showNews(List<NewsBean> newsBeans);
}
