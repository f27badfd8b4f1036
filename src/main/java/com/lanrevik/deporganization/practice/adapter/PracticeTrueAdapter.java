/*
 * Builds the past-paper list from two row kinds. View type 1 is a Course, used both for group
 * labels (no code, named "已报考" or "未报考") and for expandable courses (with a code). View type 2 is
 * a paper. Every tap target (ll_add, fl_course, fl_paper) is registered as a child click, so
 * expanding courses, adding courses and opening papers are handled by the owner's child-click
 * listener. This adapter only mirrors isExpanded in the course icon.
 */
package com.lanrevik.deporganization.practice.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrevik.deporganization.bean.practice.TrueCourseBean;
import com.lanrevik.deporganization.bean.practice.TruePaperBean;

import java.util.List;

public class PracticeTrueAdapter extends BaseMultiItemQuickAdapter {

    public PracticeTrueAdapter(List data) {
        super(data);
        addItemType(1, R.layout.practice_true_rv_head);
        addItemType(2, R.layout.practice_true_rv_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertEntity(helper, (MultiItemEntity) item);
    }

    protected void convertEntity(BaseViewHolder helper, MultiItemEntity item) {
        // View types other than 1 and 2 are left unbound.
        if (helper.getItemViewType() == 1) {
            bindCourse(helper, (TrueCourseBean.Course) item);
        } else if (helper.getItemViewType() == 2) {
            bindPaper(helper, (TruePaperBean) item);
        }
    }

    public void bindPaper(BaseViewHolder helper, TruePaperBean item) {
        // A named paper shows its text and red dot, while a null or empty name shows tv_empty.
        // fl_paper is registered for clicks in both cases.
        helper.setGone(R.id.tv_paper, !TextUtils.isEmpty(item.getName()));
        helper.setGone(R.id.circle_red, !TextUtils.isEmpty(item.getName()));
        helper.setGone(R.id.tv_empty, TextUtils.isEmpty(item.getName()));
        helper.setText(R.id.tv_paper, item.getName());
        helper.addOnClickListener(R.id.fl_paper);
    }

    public void bindCourse(BaseViewHolder holder, TrueCourseBean.Course item) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        ViewStub addStub = (ViewStub) holder.getView(R.id.vs_add);
        int iconRes;
        // An empty code marks a group label row rather than a real course.
        if (TextUtils.isEmpty(item.getCode())) {
            tvName.setText(item.getName());
            // Only a name exactly equal to "已报考" gets that icon; every other label gets the other
            // one, and getName must not be null here.
            iconRes = item.getName().equals("已报考") ? R.drawable.course_icon_ybk : R.drawable.course_icon_wbk;
            // The stub is hidden first because holders are recycled, and only the "未报考" label
            // turns it back on.
            addStub.setVisibility(View.GONE);
            if (item.getName().equals("未报考")) {
                // After the first inflate the stub has no parent, so this keeps a recycled holder
                // from inflating it twice.
                if (addStub.getParent() != null) {
                    addStub.inflate();
                }
                addStub.setVisibility(View.VISIBLE);
                holder.addOnClickListener(R.id.ll_add);
            }
        } else {
            addStub.setVisibility(View.GONE);
            // The code is wrapped in brackets before the name; for example, code 00015 and name
            // Maths give 【00015】Maths.
            tvName.setText("【" + item.getCode() + "】" + item.getName());
            iconRes = item.isExpanded() ? R.drawable.group_close : R.drawable.group_open;
            holder.addOnClickListener(R.id.fl_course);
        }
        setLeftIcon(tvName, iconRes);
        // Both lines are visible only on label rows, whose code is empty; course rows hide them.
        holder.setGone(R.id.line_red, TextUtils.isEmpty(item.getCode()));
        holder.setGone(R.id.line_bgc, TextUtils.isEmpty(item.getCode()));
    }

    public void setLeftIcon(TextView textView, int iconRes) {
        Drawable drawable = mContext.getResources().getDrawable(iconRes);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }
}
