/*
 * Shows a bottom-anchored popup, full width and half the screen tall, holding a six-column grid of
 * practice cards built from the list given to the constructor. showAtPosition tells the adapter
 * which card is current, shows the popup and dims the host window to 0.7 alpha. Every close goes
 * through the overridden dismiss, whether it comes from a card tap or a touch outside, and dismiss
 * sets the alpha back to 1. A card tap reports its adapter position to the optional listener and
 * then closes the popup. Both methods cast the context to Activity, so the context must be one.
 */
package com.lanrevik.deporganization.practice;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrevik.baselibrary.util.ScreenUtils;
import com.lanrevik.deporganization.bean.practice.PracticeBean;
import com.lanrevik.deporganization.practice.adapter.PracticeCardAdapter;

import java.util.List;

public class PracticeCardPopup extends PopupWindow {

    private Context context;
    private List<PracticeBean> cards;
    private PracticeCardAdapter cardAdapter;
    private RecyclerView cardRecycler;

    private OnCardItemSelectListener itemSelectListener;

    public interface OnCardItemSelectListener {
        void onItemSelected(int pos);
    }

    public PracticeCardPopup(Context context, List<PracticeBean> datas) {
        super(context);
        this.context = context;
        this.cards = datas;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.practice_card_layout, null);
        setContentView(view);
        // The height is half of ScreenUtils.getScreenHeight, using integer division. For example,
        // a 1920 px screen gives a 960 px popup.
        setHeight(ScreenUtils.getScreenHeight(context) / 2);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // The background is a fully transparent ColorDrawable (ARGB 0), so only the inflated
        // layout is visible.
        ColorDrawable dw = new ColorDrawable(0x0);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.bottom_popup_animation);
        cardRecycler = (RecyclerView) view.findViewById(R.id.rv_card);
        cardAdapter = new PracticeCardAdapter(R.layout.practice_card_rv_item, cards);
        // The adapter is attached and the grid layout manager is set here, so both are in place
        // before the popup is first shown.
        cardAdapter.bindToRecyclerView(cardRecycler);
        cardRecycler.setLayoutManager(new GridLayoutManager(context, 6));
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is optional. Without one, a tap still closes the popup.
                if(itemSelectListener != null){
                    itemSelectListener.onItemSelected(position);
                }
                // This call goes through the overridden dismiss, so the window alpha is restored
                // after a pick.
                dismiss();
            }
        });
    }

    public void showAtPosition(View anchor,int position){
        // The page index is set before notifyDataSetChanged so that the rebound grid marks the
        // current card.
        cardAdapter.setPageIndex(position);
        cardAdapter.notifyDataSetChanged();
        showAtLocation(anchor, Gravity.BOTTOM, 0,0);
        // dim the activity behind the popup
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = 0.7f;
        ((Activity) context).getWindow().setAttributes(params);
    }

    /**
     * Calls super first and then resets alpha to 1, undoing the 0.7 set in showAtPosition. Outside
     * touches end here too, because the popup is focusable and outside-touchable.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(params);
    }

    /**
     * Only one listener is held. A later call replaces it, and passing null stops the reports.
     */
    public void setOnItemSelectListener(OnCardItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }
}
