/*
 * Inflates the general practice item layout into a view holder and binds no data to it. The
 * inherited bindPractice and inflateViewHolder forward to typed overloads, so the holder handed
 * back to bindPractice must be the GeneralViewHolder this class created, or the cast throws
 * ClassCastException.
 */
package com.lanrevik.deporganization.practice.binder;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.bean.practice.PracticeBean;

/**
 * <pre>
 *     desc  : 空实现的绑定器
 * </pre>
 */

public class GeneralPracticeBinder extends BasePracticeBinder<BasePracticeBinder.ViewHolder> {

    @Override
    public void bindPractice(@NonNull BasePracticeBinder.ViewHolder holder, @NonNull PracticeBean bean) {
        bindPractice((GeneralViewHolder) holder, bean);
    }

    @Override
    public BasePracticeBinder.ViewHolder inflateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return createViewHolder(layoutInflater, viewGroup);
    }

    public GeneralViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new GeneralViewHolder(layoutInflater.inflate(R.layout.practice_rv_general_item, viewGroup, false));
    }


    /**
     * Left empty: the general layout shows nothing that depends on the bean.
     */
    public void bindPractice(@NonNull GeneralViewHolder holder, @NonNull PracticeBean bean) {

    }


    class GeneralViewHolder extends BasePracticeBinder.ViewHolder {

        public GeneralViewHolder(View view) {
            super(view);
        }
    }
}
