/*
 * Binds a single-choice practice item. It builds the option list from the bean's non-empty A to F
 * texts and stores it on the bean. It then shows the options in a nested RecyclerView through a
 * SingleOptionAdapter. On the first tap it selects that option, redraws the outer row and reports
 * the answer to the listener. Once the bean holds a selected answer, further taps are ignored, so
 * each bean can be answered once.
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
import com.lanrevik.deporganization.bean.practice.PracticeBean;
import com.lanrevik.deporganization.practice.adapter.SingleOptionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选题paper绑定者.
 */

public class SinglePracticeBinder extends BasePracticeBinder<BasePracticeBinder.ViewHolder> {

    @Override
    public void bindPractice(@NonNull BasePracticeBinder.ViewHolder holder, @NonNull PracticeBean bean) {
        // The holder must be the ViewHolder made by createViewHolder, or this cast fails.
        bindPractice((com.lanrevik.deporganization.practice.binder.SinglePracticeBinder.ViewHolder)holder, bean);
    }

    @Override
    public BasePracticeBinder.ViewHolder inflateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }

    public ViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.practice_rv_single_item, viewGroup, false));
    }


    public void bindPractice(@NonNull final ViewHolder holder, @NonNull final PracticeBean bean) {
        // Rebuilt on every bind, replacing whatever option list the bean held before.
        bean.setOptions(buildOptions(bean));
        final SingleOptionAdapter optionAdapter = new SingleOptionAdapter(R.layout.practice_rv_option_item, bean.getOptions(), bean);
        holder.rvOption.setAdapter(optionAdapter);
        // A new adapter and layout manager are attached each time the row is bound, so nothing
        // carries over from a recycled row.
        holder.rvOption.setLayoutManager(new LinearLayoutManager(context));
        optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A non-empty selected answer means the question was already answered, so the tap
                // does nothing.
                if (TextUtils.isEmpty(bean.getSelect_answer())) {
                    // Options are looked up by list position but selected by letter. With A, B and
                    // D filled, position 2 selects "D".
                    optionAdapter.selectOption(bean.getOptions().get(position).getName());
                    // Redraws the whole outer row at the holder's current position so its answered
                    // state shows.
                    getAdapter().notifyItemChanged(getPosition(holder));
                    if (getListener() != null) {
                        // Reports whatever correctness and selected answer the bean holds after
                        // selectOption has run.
                        getListener().onAnswered(bean.getId(), bean.getIs_correct(), bean.getSelect_answer());
                    }
                }
            }
        });

    }


    /**
     * Each letter stays tied to its own field, and empty fields are skipped. If only A, B and D
     * have text, the list is A, B, D. A bean with no option text yields an empty list.
     */
    private List<PracticeBean.OptionBean> buildOptions(PracticeBean bean) {
        List<PracticeBean.OptionBean> options = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getA())) {
            options.add(new PracticeBean.OptionBean("A", bean.getA()));
        }
        if (!TextUtils.isEmpty(bean.getB())) {
            options.add(new PracticeBean.OptionBean("B", bean.getB()));
        }
        if (!TextUtils.isEmpty(bean.getC())) {
            options.add(new PracticeBean.OptionBean("C", bean.getC()));
        }
        if (!TextUtils.isEmpty(bean.getD())) {
            options.add(new PracticeBean.OptionBean("D", bean.getD()));
        }
        if (!TextUtils.isEmpty(bean.getE())) {
            options.add(new PracticeBean.OptionBean("E", bean.getE()));
        }
        if (!TextUtils.isEmpty(bean.getF())) {
            options.add(new PracticeBean.OptionBean("F", bean.getF()));
        }
        return options;
    }

    /**
     * rvOption is assigned by the generated ViewBinding for this holder.
     */
    class ViewHolder extends BasePracticeBinder.ViewHolder {
        @BindView(R.id.rv_option)
        RecyclerView rvOption;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
