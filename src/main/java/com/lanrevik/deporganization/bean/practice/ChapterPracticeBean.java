/*
 * Two-level model for the expandable chapter list. A chapter row reports item type 1 and each
 * SectionBean item type 2, while AbstractExpandableItem holds the children that appear when a row
 * expands.
 */
package com.lanrevik.deporganization.bean.practice;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 章节练习: a chapter (item type 1) that expands into its sections (item type 2).
 */
public class ChapterPracticeBean extends AbstractExpandableItem<ChapterPracticeBean.SectionBean> implements MultiItemEntity {
    private String chapter_name;
    /**
     * The section list from the data, held apart from the expandable children kept by the base
     * class.
     */
    private List<SectionBean> section;

    public String getChapter_name() {
        return chapter_name;
    }

    public List<SectionBean> getSection() {
        return section;
    }

    @Override
    public int getItemType() {
        // Must differ from SectionBean's 2 so the adapter can tell chapter rows from section rows.
        return 1;
    }

    /**
     * A section; one without a name stands for "no sections" under its chapter.
     */
    public static class SectionBean implements MultiItemEntity {
        private int section_id;
        private String section_name;
        private int section_count;

        public int getSection_id() {
            return section_id;
        }

        public String getSection_name() {
            return section_name;
        }

        public int getSection_count() {
            return section_count;
        }

        @Override
        public int getItemType() {
            return 2;
        }
    }
}
