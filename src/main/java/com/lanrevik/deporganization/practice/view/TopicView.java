package com.lanrevik.deporganization.practice.view;

import com.lanrevik.deporganization.bean.practice.TopicBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

/**
 * 题库专题
 */

public interface TopicView extends BaseView{
    /**
     * Receives the topic list; code, type and status come from the view.
     */
    void showTopics(List<TopicBean> topics);
    String getCode();
    int getType();
    int getStatus();
}
