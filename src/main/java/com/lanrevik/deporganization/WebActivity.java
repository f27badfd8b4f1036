/*
 * Shows either an HTML string or a web page in a WebView, with a navigation bar that offers a text
 * size popup. The static starters pass "text" or "url" plus "title" as extras. initView builds the
 * bar, and initData reads the extras, configures the WebView and loads the content, preferring
 * text over url when both are given. The page's own title replaces the bar title only when there
 * is no text and no caller title. A progress bar tracks loading.
 */
package com.lanrevik.deporganization;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.util.Logger;
import com.lanrevik.middlelibrary.base.BaseActivity;
import com.lanrevik.middlelibrary.navigation.NavigationBar;
import com.lanrevik.middlelibrary.widget.TextSizePopup;

public class WebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    /**
     * The title supplied by the caller. When it is empty, the bar shows a loading placeholder
     * until the page reports its own title.
     */
    private String title;
    private String url;
    private String text;
    private NavigationBar titleBar;
    private TextSizePopup popupMenu;

    public static void startTextPage(Context context, String text, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startUrlPage(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_activity;
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        titleBar = new NavigationBar.Builder(this)
                .setTitle(TextUtils.isEmpty(title) ? "加载中..." : title)
                .setRightText("字体")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup is created on the first tap, bound to mWebView, and reused on
                        // later taps.
                        if (popupMenu == null) {
                            popupMenu = new TextSizePopup(WebActivity.this, mWebView);
                        }
                        // The popup is anchored to the navigation bar view found in titleBar.
                        popupMenu.show(titleBar.findView(R.id.navigatioinBar));
                    }
                })
                .build();
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        text = getIntent().getStringExtra("text");
        Logger.log("url = " + url);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar != null) {
                    // The bar is hidden at 100, and any lower value shows it again, so a new load
                    // after one finishes brings the bar back.
                    if (newProgress == 100) {
                        mProgressBar.setProgress(100);
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        if (mProgressBar.getVisibility() == View.GONE) {
                            mProgressBar.setVisibility(View.VISIBLE);
                        }
                        mProgressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                updateTitle(title);
            }

        });

        WebSettings settings = mWebView.getSettings();
        // JavaScript is enabled for both modes, including HTML passed in as text.
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0开始 https数据可能无法加载
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Non-empty text wins, and the URL is used only when text is null or empty.
        if (!TextUtils.isEmpty(text)) {
            loadText();
        } else {
            loadUrl();
        }
    }

    @Override
    public void loadData() {

    }

    private void loadText() {
        // With a null base URL, relative links inside the text have no page address to resolve
        // against.
        mWebView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
        // Consuming long-clicks turns off the WebView's default long-press handling, and only in
        // text mode.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }

    private void loadUrl() {
        // With neither text nor url, the WebView stays blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mWebView.loadUrl(url);
    }

    private void updateTitle(String newTitle) {
        // A caller's title, or any text page, keeps its title, and page titles apply only to URL
        // pages opened without a title.
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(title)) {
            titleBar.setTitle(newTitle);
        }
    }

}
