package com.lanrevik.deporganization.practice.view;

import com.lanrevik.deporganization.bean.practice.ChapterVideoGroupBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

/**
 * 章节视频分组
 */

public interface ChapterVideoGroupView extends BaseView{
    /**
     * Receives the chapter video groups to show.
     */
    void showChapterVideoGroups(List<ChapterVideoGroupBean> groups);
    /**
     * Returns the code this screen works with.
     */
    String getCode();
}
