/*
 * Renders the live list as day headers and course rows. The section adapter sends header beans to
 * convertHead with the header layout and every other bean to convert with the item layout. Both
 * delegate to overridable bind methods. A course row shows the teacher avatar, title, teacher name
 * and time span, then picks a badge by state code: 1 live, 2 reserved, 3 not reserved, 4 replay.
 */
package com.lanrevik.deporganization.live;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.bean.LiveTypeBean;
import com.lanrevik.middlelibrary.utils.imageloader.ImageLoader;

import java.util.List;

public class LiveAdapter extends BaseSectionQuickAdapter<LiveTypeBean, BaseViewHolder> {

    public LiveAdapter(int layoutResId, int sectionHeadResId, List<LiveTypeBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, LiveTypeBean item) {
        bindHeader(helper, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTypeBean item) {
        bindItem(helper, item);
    }


    /**
     * Header rows only show the day string.
     */
    protected void bindHeader(BaseViewHolder helper, LiveTypeBean item) {
        helper.setText(R.id.tv_day, item.getDay());
    }

    protected void bindItem(BaseViewHolder helper, LiveTypeBean item) {
        ImageLoader.loadCircleImage(mContext, item.getLive_teacher_img(), helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_title, item.getCourse_name());
        helper.setText(R.id.tv_teacher, item.getLive_teacher_name());
        // Joins the two values with a hyphen, so a start of 19:00 and an end of 20:00 read
        // 19:00-20:00.
        helper.setText(R.id.tv_time, item.getStart_time() + "-" + item.getEnd_time());

        int state = item.getState();
        // Each branch sets both tv_count and tv_status, because a recycled holder may still carry
        // the previous row's badge.
        if (state == 1) {
            // 正在直播
            showLiveStatus(helper);
        } else if (state == 2) {
            // 已预约
            showReservedStatus(helper, item);
        } else if (state == 3) {
            // 未预约
            showUnreservedStatus(helper, item);
        } else if (state == 4) {
            // 看回放
            showReplayStatus(helper, item);
        }
    }


    /**
     * setGone(id, false) hides a view and true shows it. Live rows hide the booking count and show
     * a filled theme badge with white "live now" text.
     */
    private void showLiveStatus(BaseViewHolder helper) {
        helper.setGone(R.id.tv_count, false);
        helper.setGone(R.id.tv_status, true);
        helper.setText(R.id.tv_status, "正在直播");
        helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundRes(R.id.tv_status, R.drawable.round_rect_200_theme);
    }

    /**
     * Reserved rows show the count as "N people booked" in the theme color, plus a filled badge
     * with white text.
     */
    private void showReservedStatus(BaseViewHolder helper, LiveTypeBean item) {
        helper.setGone(R.id.tv_count, true);
        helper.setGone(R.id.tv_status, true);
        helper.setText(R.id.tv_count, item.getCount() + "人已约");
        helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.theme));
        helper.setText(R.id.tv_status, "已预约");
        helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundRes(R.id.tv_status, R.drawable.round_rect_200_theme);
    }

    /**
     * This differs from the reserved style only in its label and in theme-colored text on an
     * outlined badge, so a booking toggle visibly flips the badge.
     */
    private void showUnreservedStatus(BaseViewHolder helper, LiveTypeBean item) {
        helper.setGone(R.id.tv_count, true);
        helper.setGone(R.id.tv_status, true);
        helper.setText(R.id.tv_count, item.getCount() + "人已约");
        helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.theme));
        helper.setText(R.id.tv_status, "未预约");
        helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.theme));
        helper.setBackgroundRes(R.id.tv_status, R.drawable.border_round_rect_200_theme);
    }

    /**
     * Replay rows hide the count and show a gray outlined badge with dark text.
     */
    private void showReplayStatus(BaseViewHolder helper, LiveTypeBean item) {
        helper.setGone(R.id.tv_count, false);
        helper.setGone(R.id.tv_status, true);
        helper.setText(R.id.tv_status, "看回放");
        helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.black3));
        helper.setBackgroundRes(R.id.tv_status, R.drawable.border_round_rect_200_gray);
    }


}
