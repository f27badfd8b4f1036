/*
 * Shows courses grouped under section headers. The section base adapter calls convertHead for
 * header entities and convert for course rows, and both cast to CourseSectionBean. A header
 * displays its group name and an icon. Only the group named exactly "未报考" also inflates an add
 * button from a ViewStub and registers ll_add as a child click. Course rows show a type badge and
 * the course name.
 */
package com.lanrevik.deporganization.practice.adapter;

import android.view.ViewStub;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.lanrevik.deporganization.bean.practice.CourseSectionBean;

import java.util.List;

public class CourseZkAdapter extends BaseSectionQuickAdapter {

    public CourseZkAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CourseSectionBean) item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        bindHead(helper, (CourseSectionBean) item);
    }

    protected void bindHead(BaseViewHolder holder, CourseSectionBean item) {
        holder.setText(R.id.tv_section, item.getGroup());
        // The icon is chosen by suffix, so any group name ending in "已报考" gets that icon and every
        // other name gets the other one; getGroup must not be null.
        holder.setImageResource(R.id.iv_section, item.getGroup().endsWith("已报考") ? R.drawable.course_icon_ybk : R.drawable.course_icon_wbk);
        // This is an exact match, unlike the suffix test above, so only this one group gets the
        // add button.
        if (item.getGroup().equals("未报考")) {
            ViewStub viewStub = (ViewStub) holder.getView(R.id.vs_add);
            // An inflated ViewStub removes itself from its parent, so a null parent means this
            // recycled holder already inflated it; the check keeps inflate from running twice on
            // the same stub.
            if (viewStub.getParent() != null) {
                viewStub.inflate();
            }
            holder.setGone(R.id.vs_add, true);
            holder.addOnClickListener(R.id.ll_add);
        } else {
            // Holders are reused across headers, so every other group hides the stub explicitly.
            holder.setGone(R.id.vs_add, false);
        }
    }

    protected void bindItem(BaseViewHolder holder, CourseSectionBean item) {
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        // Type 1, 2 and 3 have their own badges; unknown types show the type 1 badge.
        switch (item.getType()) {
            case 1:
                setStatusIcon(tv_status, R.drawable.course_bi, R.string.course_bi);
                break;
            case 2:
                setStatusIcon(tv_status, R.drawable.course_xuan, R.string.course_xuan);
                break;
            case 3:
                setStatusIcon(tv_status, R.drawable.course_jia, R.string.course_jia);
                break;
            default:
                setStatusIcon(tv_status, R.drawable.course_bi, R.string.course_bi);
                break;
        }
        holder.setText(R.id.tv_title, item.getName());
    }

    private void setStatusIcon(TextView view, int iconRes, int textRes) {
        view.setText(textRes);
        view.setBackground(mContext.getResources().getDrawable(iconRes));
    }
}
