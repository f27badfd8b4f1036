/*
 * Binds teacher cards laid out in two columns: photo, name and WeChat id, with padding chosen by
 * column. Tapping a card shows a ContactPopup anchored on the card with the phone and WeChat
 * values, or a toast when both are empty.
 */
package com.lanrevik.deporganization.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.baselibrary.widget.RectImageView;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.bean.TeacherBean;
import com.lanrevik.middlelibrary.utils.ToastUtils;
import com.lanrevik.middlelibrary.utils.imageloader.ImageLoader;
import com.lanrevik.middlelibrary.widget.ContactPopup;

import java.util.List;

public class TeacherAdapter extends CommonAdapter {
    public TeacherAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTeacher(helper, (TeacherBean) item);
    }

    protected void bindTeacher(final BaseViewHolder helper, final TeacherBean teacher) {
        // The cast requires iv_teacher to be a RectImageView in the row layout.
        ImageLoader.load(mContext, teacher.getImg(), ((RectImageView)helper.getView(R.id.iv_teacher)));
        helper.setText(R.id.tv_name, teacher.getName());
        helper.setText(R.id.tv_wechat, teacher.getWechat());

        // Two-column grid: halve the inner padding between columns
        int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10);
        // Even layout positions are treated as the left column. With p = dp_10, position 0 gets p
        // on the left and p / 2 on the right, and position 1 gets p / 2 on the left, so the gap
        // between them is p, the same as the outer edges. With an odd p such as 21, integer
        // division gives 10 + 10 = 20.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.itemView.setPadding(padding, padding, padding / 2, padding);
        } else {
            helper.itemView.setPadding(padding / 2, padding, padding, padding);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and an empty string alike, so the popup opens when
                // at least one of the two has text, and the other may still be empty.
                if (TextUtils.isEmpty(teacher.getPhone()) && TextUtils.isEmpty(teacher.getWechat())) {
                    ToastUtils.showToast("暂无联系方式");
                    return;
                }
                ContactPopup popup = new ContactPopup(mContext);
                popup.setPhoneNumber(teacher.getPhone());
                popup.setWechatNumber(teacher.getWechat());
                popup.show(helper.itemView);
            }
        });
    }
}
