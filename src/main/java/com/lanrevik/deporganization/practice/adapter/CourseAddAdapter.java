/*
 * Binds one course row in a list for adding or removing courses. The action text and its colour
 * depend on whether the course is in the exam plan (is_in_plan) and whether it has been joined
 * (joined). A badge is drawn from the course type. Taps on tv_add are registered as child clicks,
 * so the add or remove logic lives in the child-click listener the owner sets on the adapter.
 */
package com.lanrevik.deporganization.practice.adapter;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.bean.practice.CourseBean;

import java.util.List;

/**
 * <p>描述：课程添加适配器</p>
 */

public class CourseAddAdapter extends CommonAdapter {

    public CourseAddAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindCourse(holder, (CourseBean) item);
    }

    protected void bindCourse(BaseViewHolder holder, CourseBean item) {
        Resources resources = mContext.getResources();
        // A joined value of 0 uses the add colour and any other value uses the remove colour; this
        // colour is applied even to courses outside the plan.
        holder.setTextColor(R.id.tv_add, item.getJoined() == 0 ? resources.getColor(R.color.course_add) : resources.getColor(R.color.course_remove));
        // A course outside the plan (is_in_plan 0) gets a fixed label instead of the add or remove
        // string, but tv_add is still registered for clicks below.
        if (item.getIs_in_plan() == 0) {
            holder.setText(R.id.tv_add, "不在报考计划");
        } else {
            holder.setText(R.id.tv_add, item.getJoined() == 0 ? R.string.course_item_add : R.string.course_item_remove);
        }
        // Courses outside the plan get a greyed title; all other values of is_in_plan get the
        // normal black.
        holder.setTextColor(R.id.tv_title, item.getIs_in_plan() == 0 ? mContext.getResources().getColor(R.color.black4) : mContext.getResources().getColor(R.color.black));
        holder.setText(R.id.tv_title, item.getName());

        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        // Types 1, 2 and 3 each get their own badge; any other value falls back to the type 1
        // badge.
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
        holder.addOnClickListener(R.id.tv_add);
    }

    /**
     * The badge is the background of tv_status with its label set as text.
     */
    private void setStatusIcon(TextView view, int iconRes, int textRes) {
        view.setText(textRes);
        view.setBackground(mContext.getResources().getDrawable(iconRes));
    }
}
