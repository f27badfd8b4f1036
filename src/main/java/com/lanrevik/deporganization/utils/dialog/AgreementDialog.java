/*
 * Shows the privacy policy in a WebView inside a no-title dialog sized to 90% of the screen width
 * and 80% of its height, with a single agree label below it. Callers register an AgreementListener
 * and open the dialog with showAgreement. Tapping the label calls the listener and then dismisses
 * the dialog. Outside taps are ignored and the back key finishes the host activity, so the user
 * leaves the dialog only by agreeing or by leaving the activity. onActivityCreated attaches the
 * inflated view to the dialog by hand instead of letting the base class do it.
 */
package com.lanrevik.deporganization.utils.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.utils.DisplayUtils;

public class AgreementDialog extends DialogFragment {
    private TextView agreeView;
    private AgreementListener listener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_secret_agreement, container, false);
        WebView webView = view.findViewById(R.id.wbSecret2);
        agreeView = (TextView) view.findViewById(R.id.tvAgree);
        agreeView.setText("我已阅读并同意协议");
        agreeView.setOnClickListener(this::onAgreeClick);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSetting=webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //且为android5.0以后
            webSetting.setMixedContentMode( WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }

        String url="https://www.policy-site.example/PrivacyPolicy.html";
        webView.loadUrl(url);
        return view;
    }

    /**
     * With no listener set, the click is ignored and the dialog stays open. Otherwise the listener
     * runs first and dismiss follows.
     */
    private void onAgreeClick(View view) {
        if (listener == null) {
            return;
        }
        listener.onAgreement();
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog title bar, and theme 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Sizes come from the whole screen, not from a parent view: on a 1080 by 1920 screen
            // the dialog is 972 by 1536 pixels.
            params.width = (int) (DisplayUtils.getScreenWidth(dialog.getContext()) * 0.9);
            params.height = (int) (DisplayUtils.getScreenHeight(dialog.getContext()) * 0.8);
            window.setAttributes(params);
            // A transparent window background means only the layout's own background is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            //点击外部不响应
            dialog.setCanceledOnTouchOutside(false);
            //返回键直接关闭当前页面
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> onKey(dialogInterface, keyCode, keyEvent));
        }
    }

    /**
     * 返回键关闭所在的Activity
     */
    private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the dialog's own cancel does not run. Any other
        // key returns false and keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getActivity().finish();
            return true;
        }
        return false;
    }

    public void showAgreement(FragmentManager fragmentManager) {
        // An instance that is already added is removed first, so showing the same instance again
        // does not trip over a duplicate add. State loss is allowed because the removal may happen
        // after the activity has saved its state.
        if (isAdded()) {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
        super.show(fragmentManager, "UserAgreementDialog");
    }

    //手动把内容视图挂到对话框上并恢复对话框状态
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // While showsDialog is false, the base implementation skips its own dialog setup. The flag
        // is therefore cleared around the super call and restored afterwards, and the steps below
        // do that setup by hand.
        if (getShowsDialog()) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
        setShowsDialog(true);
        View decorView = getView();
        if (decorView != null) {
            // A view that already has a parent cannot also become the dialog's content view.
            if (decorView.getParent() != null) {
                throw new IllegalStateException(
                        "DialogFragment can not be attached to a container view");
            }
            getDialog().setContentView(decorView);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            getDialog().setOwnerActivity(activity);
        }

        if (savedInstanceState != null) {
            // DialogFragment saves its dialog's state under this key, so a recreated dialog gets
            // back what the old one held.
            Bundle dialogState = savedInstanceState.getBundle("android:savedDialogState");
            if (dialogState != null) {
                getDialog().onRestoreInstanceState(dialogState);
            }
        }
    }

    /**
     * Implemented by the host to learn that the user accepted the policy.
     */
    public interface AgreementListener {
        void onAgreement();
    }

    public void setAgreementListener(AgreementListener listener) {
        this.listener = listener;
    }

}
