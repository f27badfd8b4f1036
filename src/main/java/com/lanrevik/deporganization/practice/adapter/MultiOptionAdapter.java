/*
 * Displays the options of one multiple-choice question and keeps the chosen options as a list of
 * row indexes. While the question's select_answer is empty, rows are clickable and toggleOption
 * adds or removes an index and redraws that row. submitAnswer then joins the indexes into an
 * answer string through PracticeUtils.joinOptionNames, stores it on the PracticeBean and sets
 * is_correct to "1" or "2" by exact comparison with the correct option. Once an answer is stored,
 * rows stop being clickable and are coloured correct, wrong or neutral. submitAnswer does not
 * notify the adapter, so the caller must refresh it for the answered styling to appear.
 */
package com.lanrevik.deporganization.practice.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.bean.practice.PracticeBean;
import com.lanrevik.deporganization.practice.PracticeUtils;
import com.lanrevik.middlelibrary.utils.ImageLoadUtils;

import java.util.Collections;
import java.util.List;

/**
 * <p>描述：多选题选项适配器</p>
 */

public class MultiOptionAdapter extends CommonAdapter {

    /**
     * Holds the row indexes of the chosen options; it starts from the stored answer and is changed
     * only by toggleOption.
     */
    private List<Integer> selectedIndexes;
    /**
     * Computed once in the constructor from the correct option string and never updated
     * afterwards.
     */
    private List<Integer> correctIndexes;
    private PracticeBean practice;

    public MultiOptionAdapter(int layoutResId, @Nullable List<PracticeBean.OptionBean> data, PracticeBean practice) {
        super(layoutResId, data);
        this.practice = practice;
        // Both lists are derived from the same option list, so a question that was already
        // answered reopens with its selection restored.
        this.correctIndexes = PracticeUtils.findOptionIndexes(practice.getOptions(), practice.getCorrectOption());
        this.selectedIndexes = PracticeUtils.findOptionIndexes(practice.getOptions(), practice.getSelect_answer());
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindOption(holder, (PracticeBean.OptionBean) item);
    }

    protected void bindOption(BaseViewHolder holder, PracticeBean.OptionBean item) {
        // The layout position is used as the option index, which assumes row i shows option i and
        // that the list has no header rows.
        int position = holder.getLayoutPosition();
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvOption = (TextView) holder.getView(R.id.tv_option);
        tvName.setText(item.getName());
        ImageLoadUtils.loadImage(mContext, item.getContent(), tvOption);
        // This only decides whether the row accepts clicks; what a click does is set up by the
        // adapter's owner.
        if (TextUtils.isEmpty(practice.getSelect_answer())) {
            holder.itemView.setClickable(true);
        } else {
            holder.itemView.setClickable(false);
        }

        if (!TextUtils.isEmpty(practice.getSelect_answer())) {
            // Example: correct options at indexes 0 and 2, selected 0 and 1 — row 0 gets the
            // correct style, row 1 the error style, and rows 2 and 3 the neutral style, so a
            // missed correct option is not highlighted.
            if (selectedIndexes.contains(position) && correctIndexes.contains(position)) {
                applyCorrectStyle(tvName, tvOption);
            } else if (selectedIndexes.contains(position) && !correctIndexes.contains(position)) {
                applyErrorStyle(tvName, tvOption);
            } else {
                applyNoneStyle(tvName, tvOption);
            }
        } else {
            // The null guard applies only to the unanswered branch; toggleOption and hasSelected
            // use the list directly.
            if (selectedIndexes == null || !selectedIndexes.contains(position)) {
                applyNormalStyle(tvName, tvOption);
            } else {
                applySelectedStyle(tvName, tvOption);
            }
        }
    }

    public void toggleOption(int position) {
        // Integer.valueOf makes this a removal by value; remove(int) would remove the element at
        // that index instead.
        if (selectedIndexes.contains(position)) {
            selectedIndexes.remove(Integer.valueOf(position));
        } else {
            selectedIndexes.add(position);
        }
        // Sorting keeps the indexes in option order whatever order they were tapped in. For
        // example, tapping C then A gives the same joined answer as A then C, which the exact
        // string comparison in submitAnswer relies on.
        Collections.sort(selectedIndexes);
        // Only the tapped row is redrawn, because selection styling depends on nothing but that
        // row's own index.
        notifyItemChanged(position);
    }

    public boolean hasSelected() {
        return !ListUtils.isEmpty(selectedIndexes);
    }

    public void submitAnswer() {
        String result = PracticeUtils.joinOptionNames(practice.getOptions(), selectedIndexes);
        practice.setSelect_answer(result);
        // "1" marks a correct answer and "2" a wrong one; any missing or extra option makes the
        // strings differ and counts as wrong.
        practice.setIs_correct(result.equals(practice.getCorrectOption()) ? "1" : "2");
    }

    private void applyCorrectStyle(TextView tvName, TextView tvOption) {
        tvName.setBackgroundResource(R.drawable.practice_multi_correct);
        tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        tvOption.setTextColor(mContext.getResources().getColor(R.color.practice_correct));
    }

    private void applyErrorStyle(TextView tvName, TextView tvOption) {
        tvName.setBackgroundResource(R.drawable.practice_multi_error);
        tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        tvOption.setTextColor(mContext.getResources().getColor(R.color.practice_error));
    }

    private void applySelectedStyle(TextView tvName, TextView tvOption) {
        tvName.setBackgroundResource(R.drawable.practice_multi_select);
        tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        tvOption.setTextColor(mContext.getResources().getColor(R.color.practice_select));
    }

    private void applyNoneStyle(TextView tvName, TextView tvOption) {
        tvName.setBackgroundResource(R.drawable.practice_multi_none);
        tvName.setTextColor(mContext.getResources().getColor(R.color.practice_none));
        tvOption.setTextColor(mContext.getResources().getColor(R.color.practice_none));
    }

    private void applyNormalStyle(TextView tvName, TextView tvOption) {
        tvName.setBackgroundResource(R.drawable.practice_multi_normal);
        tvName.setTextColor(mContext.getResources().getColor(R.color.practice_normal));
        tvOption.setTextColor(mContext.getResources().getColor(R.color.black));
    }
}
