/*
 * Draws the option rows of one single-choice question and colours each row by answer state. The
 * constructor works out the list indices of the correct option and of the chosen option from the
 * PracticeBean, and whether the stored result counts as correct. bindOption compares each row's
 * layout position with those indices to pick one of four mark styles. selectOption writes the
 * chosen option and its result flag into the same PracticeBean and asks for every row to be
 * redrawn.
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
import com.lanrevik.middlelibrary.utils.ImageLoadUtils;

import java.util.List;

/**
 * 单选题选项列表
 */

public class SingleOptionAdapter extends CommonAdapter {

    /**
     * The question that supplies the options, the correct option, the chosen answer and the result
     * flag; selectOption also writes into it.
     */
    private PracticeBean practice;
    //正确答案在选项列表中的索引
    private int correctIndex;
    //被选选项在选项列表中的索引
    private int selectedIndex;
    //是否回答正确
    private boolean isCorrect;

    public SingleOptionAdapter(int layoutId, @Nullable List<PracticeBean.OptionBean> data, PracticeBean practice) {
        super(layoutId, data);

        this.practice = practice;
        this.correctIndex = PracticeUtils.indexOfOption(practice.getOptions(), practice.getCorrectOption());
        // bindOption treats a selectedIndex of -1 as no answer chosen yet, which leaves every row
        // clickable and in the normal style.
        this.selectedIndex = PracticeUtils.indexOfOption(practice.getOptions(), practice.getSelect_answer());
        // Only the string "1" counts as correct; null, empty or any other value such as "2" gives
        // false.
        this.isCorrect = !TextUtils.isEmpty(practice.getIs_correct()) && practice.getIs_correct().equals("1");
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOption(helper, (PracticeBean.OptionBean) item);
    }

    protected void bindOption(BaseViewHolder helper, PracticeBean.OptionBean item) {
        // The layout position is compared directly with indices into practice.getOptions(), so the
        // row order has to match that list.
        final int position = helper.getLayoutPosition();
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvOption = helper.getView(R.id.tv_option);

        tvName.setText(item.getName());
        ImageLoadUtils.loadImage(mContext, item.getContent(), tvOption);
        //未选定答案前可点击，已选定答案不可点击
        if(selectedIndex == -1)
            helper.itemView.setClickable(true);
        else
            helper.itemView.setClickable(false);

        //初始化状态，未选择任何选项
        if (selectedIndex == -1) {
            // The branches are checked in order. Take options A to D with correct option C (index
            // 2), chosen option B (index 1) and result "2": row 1 is marked wrong, row 2 correct,
            // and rows 0 and 3 unanswered. Choosing C with result "1" marks row 2 correct and the
            // other rows unanswered.
            markNormal(tvName, tvOption);
        }
        //已选答案且回答正确
        else if (selectedIndex == position && isCorrect) {
            markCorrect(tvName, tvOption);
        }
        //已选答案但回答错误
        else if (selectedIndex == position) {
            markWrong(tvName, tvOption);
        }
        //正确答案
        else if (correctIndex == position) {
            // This branch is reached only when an answer was chosen and this row was not it, so
            // the correct option still shows after a wrong pick.
            markCorrect(tvName, tvOption);
        }
        //未选择的选项
        else {
            markUnanswered(tvName, tvOption);
        }
    }

    /**
     * 选择选项
     *
     * @param option 选项名称，如:A、B
     */
    public void selectOption(String option) {
        practice.setSelect_answer(option);
        // The result is "1" when the option's index matches correctIndex and "2" otherwise, the
        // same values the constructor reads back.
        practice.setIs_correct(PracticeUtils.indexOfOption(practice.getOptions(), option) == correctIndex ? "1" : "2");

        // Rebinds every row, so bindOption runs again for each option.
        notifyDataSetChanged();
    }

    //正确选项
    private void markCorrect(TextView tvName, TextView tvOption) {
        tvName.setBackgroundResource(R.drawable.practice_single_correct);
        tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        tvOption.setTextColor(mContext.getResources().getColor(R.color.practice_correct));
    }

    //所选答案错误
    private void markWrong(TextView tvName, TextView tvOption) {
        tvName.setBackgroundResource(R.drawable.practice_single_error);
        tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        tvOption.setTextColor(mContext.getResources().getColor(R.color.practice_error));
    }

    //其他未选择答案
    private void markUnanswered(TextView tvName, TextView tvOption) {
        tvName.setBackgroundResource(R.drawable.practice_single_none);
        tvName.setTextColor(mContext.getResources().getColor(R.color.practice_none));
        tvOption.setTextColor(mContext.getResources().getColor(R.color.practice_none));
    }

    //初始化
    private void markNormal(TextView tvName, TextView tvOption) {
        tvName.setBackgroundResource(R.drawable.practice_single_normal);
        tvName.setTextColor(mContext.getResources().getColor(R.color.practice_normal));
        tvOption.setTextColor(mContext.getResources().getColor(R.color.black));
    }
}
