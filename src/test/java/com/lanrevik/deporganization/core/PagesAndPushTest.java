/*
 * Tests the web page screen, push notifications and the big image viewer. WebActivity pages are
 * started from a plain host Activity; its next started intent is captured and built into the page.
 * The tests call the WebChromeClient's callbacks directly to act as the loaded page. Push messages
 * run through PushIntentService and are checked by the notification they post and the activity its
 * content intent opens, including the login step before a live room.
 */
package com.lanrevik.deporganization.core;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.AppTestBase;
import com.lanrevik.deporganization.TransferActivity;
import com.lanrevik.deporganization.WebActivity;
import com.lanrevik.deporganization.live.other.LivePlayActivity;
import com.lanrevik.deporganization.login.LoginActivity;
import com.lanrevik.deporganization.service.PushIntentService;
import com.lanrevik.middlelibrary.BigImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen, push messages and the big-image viewer. */
public class PagesAndPushTest extends AppTestBase {

    /**
     * Reads the title bar text of a page.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.navigation_tv_title)).getText().toString();
    }

    @Test
    public void webPageShowsTitleAndChangesTextSize() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = server.baseUrl().replace("/api/", "/pages/about");
        WebActivity.startUrlPage(host, url, null);
        // Built from the intent startUrlPage started, so its extras reach the page.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The placeholder title shows until the page reports its own title.
        assertEquals("加载中...", title(page));
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "关于我们");
        assertEquals("关于我们", title(page));
        View progress = page.findViewById(R.id.progress);
        // Progress 100 hides the progress bar.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // The size popup changes textZoom in steps of 10: starting at 100, larger gives 110 and
        // smaller twice gives 90, which is zoom - 10.
        int zoom = web.getSettings().getTextZoom();
        page.findViewById(R.id.navigation_tv_right).performClick();
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_large).performClick();
        assertEquals(zoom + 10, web.getSettings().getTextZoom());
        popup.getContentView().findViewById(R.id.tv_small).performClick();
        popup.getContentView().findViewById(R.id.tv_small).performClick();
        assertEquals(zoom - 10, web.getSettings().getTextZoom());

        // A given title stays; a text page shows the text.
        String html = "<p style=\"color:#3F88E6\">报名须知 100%</p>";
        WebActivity.startTextPage(host, html, "公告");
        WebActivity text = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView textWeb = text.findViewById(R.id.webView);
        // A text page is loaded as data with a base URL in UTF-8, and a title passed to
        // startTextPage is not replaced by the page's own title.
        assertEquals(html, shadowOf(textWeb).getLastLoadDataWithBaseURL().data);
        assertEquals("UTF-8", shadowOf(textWeb).getLastLoadDataWithBaseURL().encoding);
        shadowOf(textWeb).getWebChromeClient().onReceivedTitle(textWeb, "别的标题");
        assertEquals("公告", title(text));
        // The left navigation icon closes the page.
        text.findViewById(R.id.navigation_iv_left).performClick();
        assertTrue(text.isFinishing());
    }

    private static Notification push(String json) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The JSON is URL-encoded, turned into UTF-8 bytes and passed in the payload extra; a
        // single startCommand runs the service on it.
        byte[] payload = URLEncoder.encode(json, "UTF-8").getBytes(StandardCharsets.UTF_8);
        Robolectric.buildService(PushIntentService.class,
                new Intent(app, PushIntentService.class).putExtra("payload", payload)).create().startCommand(0, 1);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Returns the last notification posted; if the service posted none, get(-1) throws.
        return shown.get(shown.size() - 1);
    }

    @Test
    public void pushShowsNotificationThatOpensWebPageOrLiveRoom() throws Exception {
        String url = server.baseUrl().replace("/api/", "/pages/news1");
        // Type 1 carries a page URL in action_value; the notification opens WebActivity with it in
        // the url extra.
        Notification web = push("{\"type\":1,\"action_value\":\"" + url + "\",\"title\":\"新消息\",\"subtitle\":\"点击查看详情\"}");
        assertEquals("新消息", web.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("点击查看详情", web.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(web.contentIntent).getSavedIntent();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(url, open.getStringExtra("url"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // Type 8 carries a live room id and opens TransferActivity. With nobody logged in, that
        // activity asks for a login by result and shows a toast.
        Notification live = push("{\"type\":8,\"action_value\":\"room88\",\"title\":\"直播开始了\",\"subtitle\":\"快来观看\"}");
        Intent transfer = shadowOf(live.contentIntent).getSavedIntent();
        assertEquals(TransferActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("room88", transfer.getStringExtra("live_room_id"));
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class, transfer).setup().get();
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), ask.intent.getComponent().getClassName());
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());

        login("13912000001");
        // After a real login, the login result lets TransferActivity go on to the live room.
        // peekNextStartedActivity looks without consuming, so the poll can repeat.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, null);
        waitFor("the live room", () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && LivePlayActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void bigImageViewerShowsPagesAndTapCloses() {
        String files = server.baseUrl().replace("/api/", "/files/solid/");
        // Three images opened at index 1; the pager must start on that page.
        List<String> images = new ArrayList<>(Arrays.asList(files + "3F88E6.png", files + "F5A623.png", files + "7ED321.png"));
        Intent intent = BigImageActivity.newIntent(RuntimeEnvironment.getApplication(), images, 1);
        ActivityController<BigImageActivity> controller = Robolectric.buildActivity(BigImageActivity.class, intent).setup();
        BigImageActivity viewer = controller.get();
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(viewer.findViewById(R.id.vp_indicator).getVisibility() == View.VISIBLE);

        View photo = null;
        // The child whose left edge equals the pager's scroll offset is the page on screen.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                photo = pager.getChildAt(i);
            }
        }
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap. Idling 500 ms lets delayed
        // tap handling run before the viewer must be finishing.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(viewer.isFinishing());
    }
}
