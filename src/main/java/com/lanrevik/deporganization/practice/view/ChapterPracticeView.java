package com.lanrevik.deporganization.practice.view;

import com.lanrevik.deporganization.bean.practice.ChapterPracticeBean;
import com.lanrevik.middlelibrary.base.BaseView;

import java.util.List;

/**
 * 章节练习
 */

public interface ChapterPracticeView extends BaseView{

    /**
     * Receives the chapter practice list to show.
     */
    void showChapterPractice(List<ChapterPracticeBean> practices);
    /**
     * Returns the code this screen works with.
     */
    String getCode();

}
