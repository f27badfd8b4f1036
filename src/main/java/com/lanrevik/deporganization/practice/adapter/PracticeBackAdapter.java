/*
 * Shows feedback opinion strings as a single-choice list. Exactly one position is marked with the
 * selected icon, starting at row 0. Tapping a row moves the mark there and redraws the list, and
 * the owner reads the choice through getSelectedPosition.
 */
package com.lanrevik.deporganization.practice.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.CommonAdapter;

import java.util.List;

/**
 * <p>描述：反馈意见列表适配器</p>
 */

public class PracticeBackAdapter extends CommonAdapter {

    /**
     * Starts at 0, so the first opinion is preselected before any tap.
     */
    private int selectedPosition = 0;

    public PracticeBackAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override protected void convert(BaseViewHolder holder, Object item) {
        bindOpinion(holder, (String) item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    protected void bindOpinion(final BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_content, item);
        // The position is compared on every bind, so after notifyDataSetChanged only the current
        // selection shows the selected icon.
        holder.setImageResource(R.id.iv_icon, selectedPosition == holder.getLayoutPosition() ? R.drawable.opinion_select : R.drawable.opinion_normal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                setSelectedPosition(holder.getLayoutPosition());
                // The whole list is rebound rather than a single item, because the previously
                // selected row must also switch back to the normal icon.
                notifyDataSetChanged();
            }
        });
    }
}
