/*
 * Shows a grid of chosen image paths followed by one add slot. Cells are square quarter-width
 * tiles; the last one shows the add icon and reports clicks on itself, and the others load their
 * image and report clicks on the delete icon.
 */
package com.lanrevik.deporganization.user.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.baselibrary.util.ScreenUtils;
import com.lanrevik.baselibrary.widget.CircleImageView;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.middlelibrary.utils.imageloader.ImageLoader;

import java.util.List;

public class SelectImageAdapter extends CommonAdapter<String> {

    public SelectImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        // Empty trailing entry serves as the "add image" slot
        data.add("");
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindImage(helper, item);
    }

    /**
     * An index outside the list throws. The full refresh rebinds every cell, so the add slot is
     * found again at the new last index.
     */
    public void removeItem(int position){
        if(ListUtils.isEmpty(getData()))
            return;
        getData().remove(position);
        notifyDataSetChanged();
    }

    protected void bindImage(BaseViewHolder helper, String item){
        // The side is screen width / 4 − 20, so on a 1080 px wide screen each cell is 250 × 250.
        helper.itemView.getLayoutParams().height = ScreenUtils.getScreenWidth(mContext) / 4 - 20;
        helper.itemView.getLayoutParams().width = ScreenUtils.getScreenWidth(mContext) / 4 - 20;
        helper.itemView.setLayoutParams(helper.itemView.getLayoutParams());
        int position = helper.getLayoutPosition();
        helper.setGone(R.id.iv_image, position != 3);
        helper.setGone(R.id.iv_delete, !TextUtils.isEmpty(item));
        CircleImageView ivImage = helper.getView(R.id.iv_image);
        // The last index is the add slot because the constructor appended it after the images.
        if (position == getData().size()-1){
            ivImage.setImageResource(R.drawable.select_image_add);
            ivImage.setRoundRadius(1);
            helper.addOnClickListener(R.id.iv_image);
        } else {
            ImageLoader.loadImage(mContext, item, ivImage);
            ivImage.setRoundRadius(10);
            // Clearing the listener stops a recycled former add slot from still reacting to taps
            // on its image.
            ivImage.setOnClickListener(null);
            helper.addOnClickListener(R.id.iv_delete);
        }
    }
}
