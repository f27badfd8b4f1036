/* Stand-in for the live demo module's widgets (com.example.livelibrary.widget), written from the app's calls. */
package com.example.livelibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * A PopupWindow whose content is inflated from getLayoutId(); initViews() runs during
 * construction. show(anchor) drops it below the anchor with the enter animation.
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected Context context;
    private final View popupView;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        popupView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews();
    }

    protected abstract void initViews();

    protected abstract int getLayoutId();

    protected abstract Animation getEnterAnimation();

    protected abstract Animation getExitAnimation();

    public View findViewById(int id) {
        return popupView.findViewById(id);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
        popupView.startAnimation(getEnterAnimation());
    }

    @Override
    public void dismiss() {
        popupView.startAnimation(getExitAnimation());
        super.dismiss();
    }
}
