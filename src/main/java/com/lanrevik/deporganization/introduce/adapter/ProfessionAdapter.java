/*
 * Binds each profession item to a grid cell: the image via ImageLoader, the name, a tap that opens
 * the item's url in WebActivity titled with its name, and padding chosen by column.
 */
package com.lanrevik.deporganization.introduce.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevik.deporganization.CommonAdapter;
import com.lanrevik.deporganization.WebActivity;
import com.lanrevik.deporganization.bean.IntroduceProfessionBean;
import com.lanrevik.middlelibrary.utils.imageloader.ImageLoader;

import java.util.List;

public class ProfessionAdapter extends CommonAdapter<IntroduceProfessionBean> {


    public ProfessionAdapter(int layoutResId, @Nullable List<IntroduceProfessionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroduceProfessionBean item) {
        ImageLoader.load(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.getName());
        // The listener is replaced on every bind, so a recycled cell opens the item it currently
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startUrlPage(mContext,item.getUrl(),item.getName());
            }
        });
        // Two-column grid: halve the inner gap so both columns share it evenly
        final int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10);
        // With a padding of 20 px, an even position gets 20 left and 10 right and the odd cell
        // beside it 10 left and 20 right, so the gap between them is 20, like the outer edges; an
        // odd pixel value loses one pixel to integer halving.
        if (helper.getLayoutPosition() %2 == 0){
            helper.itemView.setPadding(padding,padding,padding/2,padding);
        }else {
            helper.itemView.setPadding(padding/2,padding,padding,padding);
        }

    }
}
