/*
 * Two-level model for the expandable chapter video list. A chapter row reports item type 1 and
 * each VideoBean item type 2, while AbstractExpandableItem holds the children that appear on
 * expand.
 */
package com.lanrevik.deporganization.bean.practice;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 章节视频: a chapter (item type 1) that expands into its replay videos (item type 2).
 */
public class ChapterVideoGroupBean extends AbstractExpandableItem<ChapterVideoGroupBean.VideoBean> implements MultiItemEntity {
    private String chapter_name;
    /**
     * The video list from the data, held apart from the expandable children stored by the base
     * class.
     */
    private List<VideoBean> video;

    public String getChapter_name() {
        return chapter_name;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * A replay; one without a name stands for "no videos" under its chapter.
     */
    public static class VideoBean implements MultiItemEntity {
        private String name;
        private String room_id;
        /**
         * room_id, live_id and playback_id are plain strings that are only read through getters
         * here.
         */
        private String live_id;
        private String playback_id;

        public String getName() {
            return name;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getLive_id() {
            return live_id;
        }

        public String getPlayback_id() {
            return playback_id;
        }

        @Override
        public int getItemType() {
            return 2;
        }
    }
}
