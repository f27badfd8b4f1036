/*
 * Binds a multiple-choice question row. Each bind rebuilds the option list from the non-empty A to
 * F fields, stores it on the PracticeBean and attaches a new MultiOptionAdapter to the nested
 * list. While select_answer is empty, tapping an option toggles it, and the confirm button submits
 * the choice through the adapter, rebinds the row and reports to the listener. Once an answer
 * exists, the button is hidden and taps do nothing.
 */
package com.lanrevik.deporganization.practice.binder;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrevik.baselibrary.widget.RoundButton;
import com.lanrevik.deporganization.bean.practice.PracticeBean;
import com.lanrevik.deporganization.practice.adapter.MultiOptionAdapter;
import com.lanrevik.middlelibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选题
 */

public class MultiPracticeBinder extends BasePracticeBinder<MultiPracticeBinder.ViewHolder> {
    @Override
    public MultiPracticeBinder.ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    public MultiPracticeBinder.ViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new ViewHolder(inflater.inflate(R.layout.practice_rv_multi_item, parent, false));
    }

    @Override
    public void bindPractice(@NonNull final MultiPracticeBinder.ViewHolder holder, @NonNull final PracticeBean practice) {
        // The options are replaced on every bind, so the option adapter always works on the list
        // that buildOptions has just made.
        practice.setOptions(buildOptions(practice));
        final MultiOptionAdapter optionAdapter = new MultiOptionAdapter(R.layout.practice_rv_option_item, practice.getOptions(), practice);
        holder.rvOption.setAdapter(optionAdapter);
        holder.rvOption.setLayoutManager(new LinearLayoutManager(context));
        // A non-empty select_answer means the question has been answered, so the button is
        // removed.
        holder.btnConfirm.setVisibility(TextUtils.isEmpty(practice.getSelect_answer()) ? View.VISIBLE : View.GONE);

        //选项点击事件
        optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //未选择答案时可反复选择，已选择答案则不可任意选择
                if (TextUtils.isEmpty(practice.getSelect_answer())) {
                    optionAdapter.toggleOption(position);
                }
            }
        });

        //点击“确认”
        holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未选择答案时可反复选择，已选择答案则隐藏
                if (TextUtils.isEmpty(practice.getSelect_answer())) {
                    // When nothing is chosen, a toast is shown and nothing is submitted or
                    // reported.
                    if (optionAdapter.hasSelected() == false) {
                        ToastUtils.showToast(R.string.practice_multi_option);
                        return;
                    }
                    //提交答案
                    optionAdapter.submitAnswer();

                    // Rebinding this row runs bindCommonFields and bindPractice again; they
                    // re-read practice and recompute which views and whether the button are shown.
                    getAdapter().notifyItemChanged(getPosition(holder));

                    // The listener is optional and receives the id, the result flag and the answer
                    // as read from practice after submitAnswer.
                    if (getListener() != null) {
                        getListener().onAnswered(practice.getId(), practice.getIs_correct(), practice.getSelect_answer());
                    }
                }
            }
        });
    }

    //创建选项
    private List<PracticeBean.OptionBean> buildOptions(PracticeBean practice) {
        // Letters keep the order A to F and empty fields are skipped. With A, B and D filled, the
        // list is A, B, D and D sits at index 2; with every field empty, the list is empty.
        List<PracticeBean.OptionBean> options = new ArrayList<>();

        if (!TextUtils.isEmpty(practice.getA())) {
            options.add(new PracticeBean.OptionBean("A", practice.getA()));
        }
        if (!TextUtils.isEmpty(practice.getB())) {
            options.add(new PracticeBean.OptionBean("B", practice.getB()));
        }
        if (!TextUtils.isEmpty(practice.getC())) {
            options.add(new PracticeBean.OptionBean("C", practice.getC()));
        }
        if (!TextUtils.isEmpty(practice.getD())) {
            options.add(new PracticeBean.OptionBean("D", practice.getD()));
        }
        if (!TextUtils.isEmpty(practice.getE())) {
            options.add(new PracticeBean.OptionBean("E", practice.getE()));
        }
        if (!TextUtils.isEmpty(practice.getF())) {
            options.add(new PracticeBean.OptionBean("F", practice.getF()));
        }

        return options;
    }


    class ViewHolder extends BasePracticeBinder.ViewHolder {
        @BindView(R.id.rv_option)
        RecyclerView rvOption;
        @BindView(R.id.btn_confirm)
        RoundButton btnConfirm;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
