/*
 * Robolectric tests that drive the "Me" tab of MainActivity through the UserTestBase helpers. Each
 * test builds a fresh main screen with its start-up prompt dismissed, takes the UserFragment's
 * view, clicks views by id and then checks texts, started intents, the ViewPager page, toasts and
 * the clipboard. Login state reaches the tab through RxBus events (LOGIN_SUCCESS, LOGOUT), and
 * screens such as Settings and About are built directly with open(). Results that arrive after a
 * server round trip are polled with waitFor rather than asserted at once.
 */
package com.lanrevik.deporganization.user;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.MainActivity;
import com.lanrevik.deporganization.api.UserApi;
import com.lanrevik.deporganization.bean.UserBean;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.config.EventType;
import com.lanrevik.deporganization.login.LoginActivity;
import com.lanrevik.deporganization.utils.UserCache;
import com.lanrevik.middlelibrary.utils.RxBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "Me" tab itself: profile header, sign-up entry, share, customer service, settings. */
public class UserTabTest extends UserTestBase {

    @Test
    public void headerFollowsLoginAndLogoutAndEnterSwitchesToSignUp() {
        // Logged out, the header shows the login prompt and tapping conl_user starts
        // LoginActivity. started() pops that intent from the start queue, so the later assertNull
        // only sees starts made after it.
        MainActivity main = main();
        View tab = userTab(main);
        assertEquals("立即登录", text(tab, R.id.tv_name));
        click(tab, R.id.conl_user);
        started(main, LoginActivity.class);

        String phone = phone();
        loginStudent(phone);
        // The header refreshes on the posted LOGIN_SUCCESS event, not at once, so waitFor polls
        // until the account line reads the prefix plus this phone.
        RxBus.getInstance().post(EventType.LOGIN_SUCCESS);
        waitFor("the user in the header", () -> text(tab, R.id.tv_number).equals("账号：" + phone));
        assertEquals("张三", text(tab, R.id.tv_name));
        click(tab, R.id.conl_user);
        // Once signed in, the same click must start nothing; the queue is empty here because
        // started() above already consumed the LoginActivity intent.
        assertNull("no login once signed in", shadowOf(main).getNextStartedActivity());

        // The cached user is cleared before LOGOUT is posted, so the tab, on refreshing, must fall
        // back to the prompt and an empty account line.
        UserCache.clearUser();
        RxBus.getInstance().post(EventType.LOGOUT);
        waitFor("the login prompt", () -> text(tab, R.id.tv_name).equals("立即登录"));
        assertEquals("", text(tab, R.id.tv_number));

        // tv_enter moves the pager to index 2, the same index scoresAreForStudentsOnly waits for
        // as the sign-up tab.
        click(tab, R.id.tv_enter);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void shareCopiesTheTextAndCustomerServiceCallsOrGoesHome() {
        MainActivity main = main();
        View tab = userTab(main);
        // Share opens the MessageDialog. Its positive button puts the share text on the clipboard,
        // and the first clip item must begin with the app name followed by the fixed slogan.
        click(tab, R.id.tv_share);
        click(dialog(main), R.id.tv_positive);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith(main.getString(R.string.app_name) + "，专为自考定制的刷题神器~"));

        // CALL_PHONE is granted before the click, so the dialog's center button must start an
        // ACTION_CALL intent whose data is the tel: URI of the service number.
        grant(Manifest.permission.CALL_PHONE);
        click(tab, R.id.tv_customer);
        click(dialog(main), R.id.tv_center);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000-00000000", call.getDataString());

        // With the pager on page 3, the same dialog's positive button must instead send the pager
        // back to page 0.
        ViewPager pager = main.findViewById(R.id.vp_main);
        pager.setCurrentItem(3);
        click(tab, R.id.tv_customer);
        click(dialog(main), R.id.tv_positive);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void scoresAreForStudentsOnly() {
        MainActivity main = main();
        View tab = userTab(main);
        // Logged out, the score entry leads to LoginActivity.
        click(tab, R.id.tv_score);
        started(main, LoginActivity.class);

        // After login(phone()), the score entry shows the not-signed-up dialog and starts no
        // screen. Confirming it switches the pager to index 2 later, hence the waitFor.
        login(phone());
        click(tab, R.id.tv_score);
        assertTrue(shows(dialog(main), "您还未报名，是否马上报名"));
        assertNull(shadowOf(main).getNextStartedActivity());
        click(dialog(main), R.id.tv_positive);
        waitFor("the sign-up tab", () -> ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem() == 2);
    }

    @Test
    public void settingsClearCacheShowAboutAndLogOut() throws Exception {
        // Opened logged out, the logout row must not be VISIBLE; GONE and INVISIBLE both pass.
        SettingActivity loggedOut = open(SettingActivity.class);
        assertTrue(loggedOut.findViewById(R.id.tv_logout).getVisibility() != View.VISIBLE);

        String token = login(phone()).getToken();
        // 2 * 1024 * 1024 bytes of zeros under cache/glide/img must show as "2M". The file is
        // written before Settings is opened, and clearing must toast, show "0M" and delete the
        // file.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "glide/img");
        cache.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cache)) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        SettingActivity settings = open(SettingActivity.class);
        assertEquals("2M", text(settings, R.id.tv_size));
        click(settings, R.id.tv_clear);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0M", text(settings, R.id.tv_size));
        assertFalse(cache.exists());

        click(settings, R.id.tv_about);
        // About is built from the exact intent Settings started, after started() has checked that
        // intent's class.
        AboutActivity about = open(AboutActivity.class, started(settings, AboutActivity.class));
        assertEquals("V1.0.0", text(about, R.id.tv_version));
        // AgreementActivity is opened with a plain intent of its own, not through a click.
        AgreementActivity agreement = open(AgreementActivity.class);
        assertTrue(text(agreement, R.id.tv_agreement).startsWith("欢迎使用本" + agreement.getString(R.string.app_name) + "App。"));

        // Subscribing before the click records every RxBus event posted during logout. Disposing
        // afterwards stops the list from growing.
        List<Object> events = new ArrayList<>();
        Disposable d = RxBus.getInstance().observe().subscribe(events::add);
        click(settings, R.id.tv_logout);
        click(dialog(settings), R.id.tv_positive);
        // Logout finishes Settings only after its request completes, so waitFor polls isFinishing.
        waitFor("logged out", settings::isFinishing);
        d.dispose();
        assertNull(App.getCurrentUser());
        assertTrue(events.contains(EventType.LOGOUT));
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        // Setting the old token back as the current user shows the server has dropped it:
        // students_info now answers result_code -1, the login-invalid code.
        UserBean stale = new UserBean();
        stale.setToken(token);
        App.setCurrentUser(stale);
        assertEquals(-1, RetrofitHelper.createService(UserApi.class)
                .getStudentsInfo().blockingFirst().getResult_code());
    }
}
