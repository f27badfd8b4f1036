/*
 * Draws the answer card, one numbered cell per question. Numbering is offset by the page set
 * through setPageIndex, so that must be called before binding. Questions whose type PracticeUtils
 * accepts are coloured by state: unanswered, correct ("1") or anything else as wrong. Other types
 * are always drawn in the correct style.
 */
package com.lanrevik.deporganization.practice.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.bean.practice.PracticeBean;
import com.lanrevik.deporganization.practice.PracticeUtils;

import java.util.List;

public class PracticeCardAdapter extends CommonAdapter {

    /**
     * Page 0 and page 1 both start numbering at 1; later pages are shifted by 30 per page.
     */
    private int pageIndex;

    public PracticeCardAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override protected void convert(BaseViewHolder helper, Object item) {
        bindCard(helper, (PracticeBean) item);
    }

    protected void bindCard(BaseViewHolder holder, PracticeBean item) {
        TextView tvNumber = (TextView) holder.getView(R.id.tv_number);
        // 30 questions per page
        tvNumber.setText(String.valueOf((pageIndex == 0 ? 0 : ((pageIndex - 1) * 30)) + holder.getLayoutPosition() + 1));
        if (PracticeUtils.isValidType(item.getType())) {
            if (TextUtils.isEmpty(item.getSelect_answer())) {
                setNoneStyle(tvNumber);
            } else {
                // When an answer is present, is_correct is dereferenced and must not be null; any
                // value other than "1" is drawn as wrong.
                if (item.getIs_correct().equals("1")) {
                    setCorrectStyle(tvNumber);
                } else {
                    setErrorStyle(tvNumber);
                }
            }
        } else {
            // Types outside the valid set cannot be marked, so they are shown as correct whatever
            // their answer fields hold.
            setCorrectStyle(tvNumber);
        }
    }

    private void setCorrectStyle(TextView view) {
        view.setBackgroundResource(R.drawable.practice_single_correct);
        view.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    private void setErrorStyle(TextView view) {
        view.setBackgroundResource(R.drawable.practice_single_error);
        view.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    private void setNoneStyle(TextView view) {
        view.setBackgroundResource(R.drawable.practice_single_none);
        view.setTextColor(mContext.getResources().getColor(R.color.black3));
    }
}
