/*
 * Shows a small popup below an anchor view with two buttons that step the text zoom of the given
 * WebView down or up. Each tap changes the WebView settings right away and leaves the popup open.
 * show places the popup and dims the host activity's window to 0.7 alpha, and dismiss restores
 * full alpha, so the context must be an activity.
 */
package com.lanrevik.middlelibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.lanrevik.middlelibrary.R;

public class TextSizePopup extends PopupWindow {
    private Context context;
    private WebView webView;

    public TextSizePopup(Context context, WebView webView) {
        super(context);
        this.context = context;
        this.webView = webView;

        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_textsize_popup, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wraps its content in both directions, so show has to measure it to compute the offset.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside close the popup, which goes through
        // dismiss and so restores the window alpha.
        setOutsideTouchable(true);
        update();
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(colorDrawable);

        View smallTextView = view.findViewById(R.id.tv_small);
        smallTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebSettings webSettings = webView.getSettings();
                // Zoom changes in steps of 10 percentage points, for example from 100 to 90, and
                // stays at 10 or more. No upper bound is applied here.
                webSettings.setTextZoom(Math.max(10, webSettings.getTextZoom() - 10));
            }
        });

        View largeTextView = view.findViewById(R.id.tv_large);
        largeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebSettings webSettings = webView.getSettings();
                // Each tap adds 10 percentage points, for example from 100 to 110.
                webSettings.setTextZoom(webSettings.getTextZoom() + 10);
            }
        });
    }

    public void show(View mPopView) {
        // The offset is the absolute width difference between the popup content and the anchor, so
        // it is never negative. The content is measured first, as it has no width before its first
        // showing.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: content measured at 300 px beside a 100 px anchor gives an offset of 200; a 100
        // px popup beside a 300 px anchor also gives 200.
        int offset = Math.abs(getContentView().getMeasuredWidth() - mPopView.getWidth());
        // The popup opens below the anchor, aligned to its start edge and moved by offset along x.
        PopupWindowCompat.showAsDropDown(this, mPopView, offset, 0, Gravity.START);
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 0.7f;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
