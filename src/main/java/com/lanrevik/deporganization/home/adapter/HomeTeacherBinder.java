/*
 * Renders the home page's teacher section: one row holding a nested three-column grid built from
 * at most the first three teachers of a TeacherListBean. Each bind builds a new list and a new
 * card adapter. Each card loads the teacher's image; a tap either shows a toast when no contact
 * exists or opens a ContactPopup with the phone and wechat values. The outer adapter creates
 * holders through onCreateViewHolder and binds through onBindViewHolder, which casts the item and
 * delegates to bindTeachers.
 */
package com.lanrevik.deporganization.home.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import me.drakeet.multitype.ItemViewBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.bean.TeacherBean;
import com.lanrevik.deporganization.bean.TeacherListBean;
import com.lanrevik.middlelibrary.utils.ToastUtils;
import com.lanrevik.middlelibrary.utils.imageloader.ImageLoader;
import com.lanrevik.middlelibrary.widget.ContactPopup;

import java.util.ArrayList;
import java.util.List;

public class HomeTeacherBinder extends ItemViewBinder {
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        ViewHolder teacherHolder = (ViewHolder) holder;
        TeacherListBean teacher = (TeacherListBean) data;
        bindTeachers(teacherHolder, teacher);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.home_teacher_parent, parent, false);
        return new ViewHolder(root);
    }

    protected void bindTeachers(@NonNull ViewHolder viewHolder, @NonNull TeacherListBean teacher) {
        // A fresh list on every bind keeps cards from a recycled row's previous item out of this
        // one.
        final List<TeacherBean> list = new ArrayList<>();
        // Only the first three teachers are shown on the home page
        for (int i = 0; i < teacher.getData().size() && i <= 2; i++) {
            // For example, five teachers copy indices 0, 1 and 2; two teachers copy both and stop
            // on size; an empty list yields no cards.
            list.add(teacher.getData().get(i));
        }
        TeacherCardAdapter adapter = new TeacherCardAdapter(R.layout.home_teacher_rv_item, list);
        // Three spans match the three-card cap, so the cards fit on one row.
        viewHolder.rvTeacher.setLayoutManager(new GridLayoutManager(viewHolder.itemView.getContext(), 3));
        // A new layout manager and adapter replace whatever the recycled holder showed before.
        viewHolder.rvTeacher.setAdapter(adapter);
    }

    /**
     * An inner (non-static) class, so it can call the outer binder; mContext comes from the base
     * adapter.
     */
    private class TeacherCardAdapter extends CommonAdapter<TeacherBean> {
        @Override
        protected void convert(BaseViewHolder helper, TeacherBean item) {
            bindTeacherItem(helper, item);
        }

        public TeacherCardAdapter(int layoutResId, @Nullable List<TeacherBean> data) {
            super(layoutResId, data);
        }

        protected void bindTeacherItem(final BaseViewHolder holder, final TeacherBean teacher) {
            // The image is cast to ImageView, so the R.id.iv view in the card layout must be an
            // ImageView.
            ImageLoader.load(mContext, teacher.getImg(), (ImageView) holder.getView(R.id.iv));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty treats null and "" alike. Only when both values are empty
                    // does the tap show a toast and stop. A card with an empty phone but a wechat
                    // value still opens the popup.
                    if (TextUtils.isEmpty(teacher.getPhone()) && TextUtils.isEmpty(teacher.getWechat())) {
                        ToastUtils.showToast("暂无联系方式");
                        return;
                    }
                    ContactPopup popup = new ContactPopup(mContext);
                    popup.setPhoneNumber(teacher.getPhone());
                    popup.setWechatNumber(teacher.getWechat());
                    // The popup is anchored on the tapped card.
                    popup.show(holder.itemView);
                }
            });
        }
    }


    /**
     * The nested grid field is bound in the constructor, before bindTeachers sets its layout
     * manager and adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv)
        RecyclerView rvTeacher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
