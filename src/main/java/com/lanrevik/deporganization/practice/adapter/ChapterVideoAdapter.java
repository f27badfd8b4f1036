/*
 * Renders an expandable list of video groups (view type 1) and their videos (view type 2), using
 * the same layouts and expand/collapse flow as the chapter practice list. Group headers toggle
 * their videos open or shut at their current adapter position. Video rows that have a name pass
 * taps to the listener set through setVideoListener, while unnamed rows show a placeholder and
 * ignore taps. The listener is held in a single field and looked up when a tap happens.
 */
package com.lanrevik.deporganization.practice.adapter;

import android.text.TextUtils;
import android.view.View;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrevik.deporganization.bean.practice.ChapterVideoGroupBean;

import java.util.List;

public class ChapterVideoAdapter extends BaseMultiItemQuickAdapter {

    private OnVideoClickListener videoListener;

    public ChapterVideoAdapter(List data) {
        super(data);
        // These layouts are shared with the chapter practice list, so both adapters rely on the
        // same view ids (tv_content, iv_pen, view, tv_empty, iv_icon, iv_right, fl_head,
        // tv_title).
        addItemType(1, R.layout.chapter_practice_rv_head);
        addItemType(2, R.layout.chapter_practice_rv_content);
    }

    @Override protected void convert(BaseViewHolder helper, Object item) {
        convertEntity(helper, (MultiItemEntity) item);
    }

    protected void convertEntity(BaseViewHolder helper, MultiItemEntity item) {
        // Every view type other than 1 is cast to VideoBean, so only groups and videos may appear
        // in the data list.
        if (helper.getItemViewType() == 1) {
            convertHead(helper, (ChapterVideoGroupBean) item);
        } else {
            final ChapterVideoGroupBean.VideoBean video = (ChapterVideoGroupBean.VideoBean) item;
            helper.setText(R.id.tv_content, video.getName());
            // setGone(id, true) shows the view. A video with a name shows its text, divider and
            // pen icon, and a null or empty name swaps them for the tv_empty placeholder.
            helper.setGone(R.id.tv_content, !TextUtils.isEmpty(video.getName()));
            helper.setGone(R.id.view, !TextUtils.isEmpty(video.getName()));
            helper.setGone(R.id.iv_pen, !TextUtils.isEmpty(video.getName()));
            helper.setGone(R.id.tv_empty, TextUtils.isEmpty(video.getName()));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Placeholder rows still get a click handler, but it returns early, so empty
                    // videos are never reported.
                    if (TextUtils.isEmpty(video.getName())) {
                        return;
                    }
                    // If no listener has been set, taps on named videos do nothing.
                    if (videoListener != null) {
                        videoListener.onVideoClick(video);
                    }
                }
            });
        }
    }

    private void convertHead(final BaseViewHolder helper, final ChapterVideoGroupBean item) {
        // Open groups get the close icon, the down arrow and a background rounded only at the top;
        // closed groups get the open icon, the right arrow and a fully rounded background.
        helper.setImageResource(R.id.iv_icon, item.isExpanded() ? R.drawable.group_close : R.drawable.group_open);
        helper.setImageResource(R.id.iv_right, item.isExpanded() ? R.drawable.dep_icon_down : R.drawable.dep_icon_right);
        helper.setBackgroundRes(R.id.fl_head, item.isExpanded() ? R.drawable.round_rect_5_white_top : R.drawable.round_rect_5_white);
        helper.setText(R.id.tv_title, item.getChapter_name());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The position is taken when tapped, because earlier groups expanding or
                // collapsing move this header.
                int pos = helper.getAdapterPosition();
                // The base adapter's expand and collapse insert or remove the group's videos below
                // pos and flip its expanded flag, which drives the icons on rebind.
                if (item.isExpanded()) {
                    collapse(pos);
                } else {
                    expand(pos);
                }
            }
        });
    }

    public void setVideoListener(OnVideoClickListener videoListener) {
        this.videoListener = videoListener;
    }

    public interface OnVideoClickListener {
        void onVideoClick(ChapterVideoGroupBean.VideoBean videoBean);
    }
}
