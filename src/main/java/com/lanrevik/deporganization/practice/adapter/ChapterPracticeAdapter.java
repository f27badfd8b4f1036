/*
 * Renders a two-level, expandable chapter list in which view type 1 is a chapter header and view
 * type 2 is a section row, relying on the multi-item base adapter to expand and collapse. Header
 * taps open or close the chapter at its current adapter position. Section rows that have a name
 * forward taps to the listener set through setSectionListener. Rows without a name show an empty
 * placeholder and ignore taps. The listener field is read at tap time, so it may be set after rows
 * are bound.
 */
package com.lanrevik.deporganization.practice.adapter;

import android.text.TextUtils;
import android.view.View;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrevik.deporganization.bean.practice.ChapterPracticeBean;

import java.util.List;

public class ChapterPracticeAdapter extends BaseMultiItemQuickAdapter {

    private OnSectionClickListener sectionListener;

    public ChapterPracticeAdapter(List data) {
        super(data);
        // The base adapter picks the layout from each item's getItemType, so chapter beans must
        // report 1 and section beans 2 for these layouts to be used.
        addItemType(1, R.layout.chapter_practice_rv_head);
        addItemType(2, R.layout.chapter_practice_rv_content);
    }

    @Override protected void convert(BaseViewHolder helper, Object item) {
        convertEntity(helper, (MultiItemEntity) item);
    }

    protected void convertEntity(BaseViewHolder helper, MultiItemEntity item) {
        // Any view type other than 1 is cast to SectionBean, so the data list may only hold
        // chapters and their sections.
        if (helper.getItemViewType() == 1) {
            convertHead(helper, (ChapterPracticeBean) item);
        } else {
            final ChapterPracticeBean.SectionBean section = (ChapterPracticeBean.SectionBean) item;
            helper.setText(R.id.tv_content, section.getSection_name());
            // The second argument of setGone means visible: true shows the view and false hides
            // it. A named section shows text, pen icon and divider, while a null or empty name
            // hides them and shows tv_empty instead.
            helper.setGone(R.id.tv_content, !TextUtils.isEmpty(section.getSection_name()));
            helper.setGone(R.id.iv_pen, !TextUtils.isEmpty(section.getSection_name()));
            helper.setGone(R.id.view, !TextUtils.isEmpty(section.getSection_name()));
            helper.setGone(R.id.tv_empty, TextUtils.isEmpty(section.getSection_name()));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The name is checked again at tap time so that placeholder rows never reach
                    // the listener.
                    if (TextUtils.isEmpty(section.getSection_name())) {
                        return;
                    }
                    // The null check lets the adapter be used before setSectionListener is called.
                    if (sectionListener != null) {
                        sectionListener.onSectionClick(section);
                    }
                }
            });
        }
    }

    private void convertHead(final BaseViewHolder helper, final ChapterPracticeBean item) {
        // The icon, arrow and background all follow isExpanded; the top-rounded background is used
        // when open, so the header joins the section rows below it.
        helper.setImageResource(R.id.iv_icon, item.isExpanded() ? R.drawable.group_close : R.drawable.group_open);
        helper.setImageResource(R.id.iv_right, item.isExpanded() ? R.drawable.dep_icon_down : R.drawable.dep_icon_right);
        helper.setBackgroundRes(R.id.fl_head, item.isExpanded() ? R.drawable.round_rect_5_white_top : R.drawable.round_rect_5_white);
        helper.setText(R.id.tv_title, item.getChapter_name());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The position is read at tap time rather than bind time, because expanding or
                // collapsing earlier chapters shifts rows and a position captured at bind time
                // would point at the wrong item.
                int pos = helper.getAdapterPosition();
                // The base adapter's expand and collapse insert or remove this chapter's sub-items
                // after pos and update its expanded flag. The rebound header then reads that flag
                // for its icons.
                if (item.isExpanded()) {
                    collapse(pos);
                } else {
                    expand(pos);
                }
            }
        });
    }

    public void setSectionListener(OnSectionClickListener sectionListener) {
        this.sectionListener = sectionListener;
    }

    public interface OnSectionClickListener {
        void onSectionClick(ChapterPracticeBean.SectionBean sectionBean);
    }
}
