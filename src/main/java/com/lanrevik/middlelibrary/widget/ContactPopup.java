/*
 * Shows a full-width bottom popup with phone, WeChat and cancel rows, and dims the host activity's
 * window while it is open. The constructor inflates the layout and wires the clicks, so the
 * setters can then hide the phone or WeChat row when its number is empty. A phone tap requests the
 * call permission and then hands the number to ChannelUtils. A WeChat tap opens a MessageDialog
 * whose positive button copies the number and opens WeChat. show and dismiss share the dimming:
 * show lowers the window alpha to 0.7 and dismiss sets it back to 1.
 */
package com.lanrevik.middlelibrary.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrevik.middlelibrary.R;
import com.lanrevik.middlelibrary.utils.ChannelUtils;
import com.lanrevik.middlelibrary.utils.ClipboardUtils;
import com.lanrevik.middlelibrary.utils.PermissionHelper;

public class ContactPopup extends PopupWindow {
    private String phoneNumber;
    private String wechatNumber;
    private TextView phoneView;
    private TextView wechatView;
    /**
     * Cast to Activity in show and dismiss and to AppCompatActivity on a WeChat tap, so the popup
     * must be created with an activity context.
     */
    private Context context;
    private PermissionHelper permissionHelper;

    public ContactPopup(Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // Works only after the constructor has run initViews; a null or empty number hides the
        // row, and a later non-empty one shows it again.
        phoneView.setVisibility(TextUtils.isEmpty(this.phoneNumber) ? View.GONE : View.VISIBLE);
    }

    public void setWechatNumber(String wechatNumber) {
        this.wechatNumber = wechatNumber;
        wechatView.setVisibility(TextUtils.isEmpty(this.wechatNumber) ? View.GONE : View.VISIBLE);
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_phone_wechat, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(colorDrawable);
        setAnimationStyle(R.style.bottom_popup_animation);

        phoneView = (TextView) view.findViewById(R.id.tv_phone);
        wechatView = (TextView) view.findViewById(R.id.tv_wechat);

        View cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Calling findViewById on a view with its own id returns that view, so the listener lands
        // on phoneView itself.
        phoneView.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();
                // The popup closes right away, before the permission result arrives; the call
                // itself runs later in the callback.
                dismiss();
            }
        });
        wechatView.findViewById(R.id.tv_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MessageDialog.MessageDialogBuilder(((AppCompatActivity) context).getSupportFragmentManager())
                        .setTitle("是否打开微信？")
                        .setContent("微信号:" + wechatNumber + "已复制\n打开微信->添加好友->粘贴微信号")
                        .setNegativeText("取消")
                        .setPositiveText("打开微信")
                        .setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClipboardUtils.copyAndOpenWechat(context, wechatNumber);
                            }
                        })
                        .build()
                        .show();
                // The dialog is a separate fragment, so it stays open after the popup closes.
                dismiss();
            }
        });
    }

    public void show(View mPopView) {
        showAtLocation(mPopView, Gravity.BOTTOM, 0, 0);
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

    private void callPhone() {
        // Created on the first phone tap and reused afterwards.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(context);
        }
        permissionHelper.requestPermissions(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionResult(com.tbruyelle.rxpermissions2.Permission permission) {
                // Reads phoneNumber when the result arrives, so it dials the latest value set.
                ChannelUtils.callPhone(context, phoneNumber);
            }
        }, Manifest.permission.CALL_PHONE);
    }
}
