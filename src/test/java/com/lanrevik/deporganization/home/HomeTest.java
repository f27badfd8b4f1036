/*
 * Exercises the home tab inside MainActivity and the screens it opens: banner, menu, campuses,
 * teachers, news, the profession title with its dialog, and the banner's auto-turn timing. Every
 * test starts MainActivity, through startMain or an ActivityController, and waits until news rows
 * arrive. Views are then found through homeView and rowWithText. Started screens are read from the
 * shadow's next-started intent and, where needed, built from it with open. The Before method
 * clears the stored profession, and the tall screen qualifier lets the whole home list lay out at
 * once.
 */
package com.lanrevik.deporganization.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.AppTestBase;
import com.lanrevik.deporganization.MainActivity;
import com.lanrevik.deporganization.WebActivity;
import com.lanrevik.deporganization.api.SignUpApi;
import com.lanrevik.deporganization.api.UserApi;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.config.EventType;
import com.lanrevik.deporganization.config.PrefKey;
import com.lanrevik.deporganization.live.LiveActivity;
import com.lanrevik.deporganization.login.LoginActivity;
import com.lanrevik.deporganization.practice.CourseZkActivity;
import com.lanrevik.deporganization.user.ErrorPracticeActivity;
import com.lanrevik.deporganization.utils.UserCache;
import com.lanrevik.deporganization.utils.dialog.ProfessionDialog;
import com.lanrevik.middlelibrary.utils.MmkvUtils;
import com.lanrevik.middlelibrary.utils.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (HomeFragment in MainActivity) and the screens it opens, against the stand-in server. */
@Config(qualifiers = "w400dp-h2400dp")
public class HomeTest extends AppTestBase {

    /**
     * Per-class counter for phone(), so each login in this class uses a new number during a run.
     */
    private static int phones;

    /**
     * Prefix plus the counter padded to four digits; the first call ends in 0001.
     */
    private static String phone() {
        return "1391100" + String.format("%04d", ++phones);
    }

    /**
     * Runs before every test, so each one begins with no profession name or id in MMKV, whatever
     * an earlier test saved.
     */
    @Before
    public void freshProfession() {
        // As after a logout: no current profession stored.
        MmkvUtils.remove(PrefKey.CURRENT_PROFESSION_NAME.getKey());
        MmkvUtils.remove(PrefKey.CURRENT_PROFESSION_ID.getKey());
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // News comes after the campus and teacher sections, as the first test asserts. Once a news
        // title shows, the sections above it have loaded too.
        waitFor("home news rows", () -> shows(homeView(main), "毕业申请材料清单说明"));
        return main;
    }

    /**
     * Package-private so other tests can reach the home view. Fails the test when MainActivity
     * holds no HomeFragment.
     */
    static View homeView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no HomeFragment");
    }

    private static TextView title(MainActivity main) {
        return homeView(main).findViewById(R.id.tv_title);
    }

    /**
     * Scans only the RecyclerView's attached children, that is, rows that are laid out. A row off
     * screen is not found, which is why the class asks for a 2400dp-tall screen.
     */
    private static View rowWithText(View root, String text) {
        RecyclerView rv = root.findViewById(R.id.rv_home);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks that the intent targets the expected class, then builds and resumes that activity
     * with the same intent so its extras reach it.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The URL only has to start with http and end with the given path, so the host may vary. A
     * null title asserts that no title extra was set.
     */
    private static void assertWebPage(Intent intent, String path, String title) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        assertTrue(url, url.startsWith("http") && url.endsWith(path));
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void homeShowsServerBannerMenuCampusTeachersNews() {
        MainActivity main = startMain();
        View home = homeView(main);
        // Printing the visible texts lets a failing run show what the home list held.
        System.out.println("[home] " + visibleTexts(home));
        assertEquals("首页", title(main).getText().toString());
        // Joining with "|" turns the visible texts into one string in screen order, so indexOf
        // gives the order of the sections.
        String texts = String.join("|", visibleTexts(home));
        for (String s : new String[]{"校区分布", "天河校区", "地址：广州市越秀区东风中路 16 号", "服务热线：020-88880003",
                "老师微信", "新闻资讯", "自学考试报名时间安排公布", "成人高考考前复习建议"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        // Sections in the presenter's order: campuses, teachers, news; each once.
        assertTrue(texts.indexOf("校区分布") < texts.indexOf("老师微信") && texts.indexOf("老师微信") < texts.indexOf("新闻资讯"));
        // indexOf equal to lastIndexOf means the news header appears only once, so a reload has
        // not added the section twice.
        assertEquals(texts.indexOf("新闻资讯"), texts.lastIndexOf("新闻资讯"));
        ViewPager banner = home.findViewById(R.id.viewPager);
        assertEquals(2, banner.getAdapter().getCount());
        RecyclerView teachers = home.findViewById(R.id.rv);
        // The home grid shows three of the five teachers that the teacher screen lists.
        assertEquals("at most three teacher cards of five", 3, teachers.getAdapter().getItemCount());
    }

    @Test
    public void titleShowsCurrentProfessionAndDialogSwitchesIt() {
        MainActivity main = startMain();
        assertEquals("首页", title(main).getText().toString());
        // A guest tapping the title must not get the profession dialog.
        title(main).performClick();
        assertFalse("no switch for a guest", ShadowDialog.getLatestDialog() instanceof ProfessionDialog);

        // A student with two professions logs in while the app runs, as LoginActivity reports it.
        login(phone());
        // Signs up for professions 101 and 104, then saves the fresh profile, as the login flow
        // would before it posts LOGIN_SUCCESS.
        RetrofitHelper.createService(SignUpApi.class).updateSignUp("张三", "", 101, 104).blockingFirst();
        UserCache.saveUser(RetrofitHelper.createService(UserApi.class).getStudentsInfo().blockingFirst().getData());
        // Kept to detect the reload: the wait below passes only once the current user is a
        // different object.
        Object saved = App.getCurrentUser();
        RxBus.getInstance().post(EventType.LOGIN_SUCCESS);
        waitFor("title of the profession, user reloaded", () -> "汉语言文学".equals(title(main).getText().toString())
                && App.getCurrentUser() != saved);
        // With none stored, the first profession, 101, becomes current.
        assertEquals(101, MmkvUtils.getInt(PrefKey.CURRENT_PROFESSION_ID.getKey()));

        title(main).performClick();
        // The cast fails the test unless the latest dialog is the ProfessionDialog. tv_zk and
        // tv_ck hold the first and second professions with their level.
        ProfessionDialog dialog = (ProfessionDialog) ShadowDialog.getLatestDialog();
        TextView second = dialog.findViewById(R.id.tv_ck);
        assertEquals("汉语言文学（专升本）", ((TextView) dialog.findViewById(R.id.tv_zk)).getText().toString());
        assertEquals("工商管理（专升本）", second.getText().toString());
        // Picking the second closes the dialog and stores its name and id 104. The title shows the
        // name without the level suffix.
        second.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("工商管理", title(main).getText().toString());
        assertEquals("工商管理", MmkvUtils.getString(PrefKey.CURRENT_PROFESSION_NAME.getKey()));
        assertEquals(104, MmkvUtils.getInt(PrefKey.CURRENT_PROFESSION_ID.getKey()));

        // After a logout (as SettingActivity does it) the title is plain and no longer opens the dialog.
        UserCache.clearUser();
        RxBus.getInstance().post(EventType.LOGOUT);
        waitFor("plain title", () -> "首页".equals(title(main).getText().toString()));
        title(main).performClick();
        // Passes when the latest dialog is still the old one or is not a ProfessionDialog at all.
        assertFalse("no new profession dialog", ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof ProfessionDialog);
    }

    @Test
    public void menuGatesOnLoginThenSignUpThenOpensScreens() {
        MainActivity main = startMain();
        View home = homeView(main);
        // As a guest, the first menu item sends the user to LoginActivity.
        home.findViewById(R.id.tv_menu_1).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        login(phone());
        home.findViewById(R.id.tv_menu_1).performClick();
        // Lets the MessageDialog fragment commit, so findFragmentByTag can find it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull("no screen before sign-up", nextStarted(main));
        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MessageDialog");
        assertTrue(shows(prompt.getView(), "您还未报名，是否马上报名"));
        // Confirming the prompt moves MainActivity's pager to item 2, the sign-up tab.
        prompt.getView().findViewById(R.id.tv_positive).performClick();
        waitFor("sign-up tab", () -> ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem() == 2);

        // loginStudent gives a user who has signed up, so menu taps now open screens directly.
        loginStudent(phone());
        home.findViewById(R.id.tv_menu_1).performClick();
        Intent course = nextStarted(main);
        assertEquals(CourseZkActivity.class.getName(), course.getComponent().getClassName());
        // Menu 1 and menu 4 both open CourseZkActivity and differ only in the true_practice extra:
        // false for one, true for the other.
        assertFalse(course.getBooleanExtra("true_practice", false));
        home.findViewById(R.id.iv_center).performClick();
        assertEquals(LiveActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        home.findViewById(R.id.tv_menu_3).performClick();
        assertEquals(ErrorPracticeActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        home.findViewById(R.id.tv_menu_4).performClick();
        Intent truePaper = nextStarted(main);
        assertEquals(CourseZkActivity.class.getName(), truePaper.getComponent().getClassName());
        assertTrue(truePaper.getBooleanExtra("true_practice", false));
    }

    @Test
    public void bannerNewsCampusAndTeacherScreens() {
        MainActivity main = startMain();
        View home = homeView(main);
        ViewPager banner = home.findViewById(R.id.viewPager);
        // The banner's first page opens the about page with no title extra.
        banner.getChildAt(0).performClick();
        assertWebPage(nextStarted(main), "/pages/about", null);

        rowWithText(home, "新闻资讯").findViewById(R.id.tv_more).performClick();
        NewsActivity news = open(NewsActivity.class, nextStarted(main));
        // Both the title and the date must show, so the rows have been bound with data and not
        // only created.
        waitFor("news list", () -> shows(news.getWindow().getDecorView(), "毕业申请材料清单说明")
                && shows(news.getWindow().getDecorView(), "2024-01-15"));
        RecyclerView newsRows = news.findViewById(R.id.rv_news);
        // The second news row opens its own web page, titled with that news item's title.
        newsRows.getChildAt(1).performClick();
        assertWebPage(nextStarted(news), "/pages/news2", "成人高考考前复习建议");

        rowWithText(home, "校区分布").findViewById(R.id.tv_more).performClick();
        SchoolActivity schools = open(SchoolActivity.class, nextStarted(main));
        waitFor("campus list", () -> shows(schools.getWindow().getDecorView(), "服务热线：020-88880003"));
        // Granting CALL_PHONE first lets the tap start an ACTION_CALL intent at once instead of
        // asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The phone icon tapped is on the home list's campus row, so MainActivity starts the call.
        rowWithText(home, "天河校区").findViewById(R.id.iv_phone).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent call = nextStarted(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:020-88880001", call.getDataString());

        rowWithText(home, "老师微信").findViewById(R.id.tv_more).performClick();
        TeacherActivity teachers = open(TeacherActivity.class, nextStarted(main));
        waitFor("teacher list", () -> shows(teachers.getWindow().getDecorView(), "刘老师"));
        RecyclerView grid = teachers.findViewById(R.id.rv_teacher);
        // The teacher screen lays out two columns and lists all five teachers.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(5, grid.getAdapter().getItemCount());
        // The second teacher has both a phone and WeChat, so both actions show in the popup.
        // Tapping the phone dials and dismisses the popup.
        grid.getChildAt(1).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.tv_phone).getVisibility());
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.tv_wechat).getVisibility());
        popup.getContentView().findViewById(R.id.tv_phone).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dial intent is started from the teacher screen, the popup's activity.
        assertEquals("tel:13800000002", nextStarted(teachers).getDataString());
        assertFalse(popup.isShowing());
        // A teacher with neither phone nor WeChat gets a toast instead of the popup.
        grid.getChildAt(4).performClick();
        assertEquals("暂无联系方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerAutoScrollRunsOneLoopAfterRefreshes() {
        MainActivity main = startMain();
        ViewPager banner = homeView(main).findViewById(R.id.viewPager);
        // The load already bound the header twice; one more refresh rebinds it again.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        ((RecyclerView) homeView(main).findViewById(R.id.rv_home)).getAdapter().notifyDataSetChanged();
        // A short idle after the rebind lets it settle before page steps are counted.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // A one-element array, so the anonymous listener can change the count.
        int[] steps = new int[1];
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                steps[0]++;
            }
        });
        // Six seconds at one step per 2 s gives three steps. Each further loop left running by a
        // rebind would add steps of its own, so three means a single loop.
        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
        assertEquals("one page step per 2 s", 3, steps[0]);
        assertEquals(1, banner.getCurrentItem());
    }

    @Test
    public void bannerTurnsAgainAfterATouchTheListTookAndStopsWithTheScreen() {
        // The controller is kept so the screen can later be run through pause, stop and destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("home news rows", () -> shows(homeView(controller.get()), "毕业申请材料清单说明"));
        ViewPager banner = homeView(controller.get()).findViewById(R.id.viewPager);
        int[] steps = new int[1];
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                steps[0]++;
            }
        });
        // A vertical drag begun on the banner: the pager sees down and move, then the list's cancel.
        long now = SystemClock.uptimeMillis();
        // The events go straight to the pager's OnTouchListener taken from its shadow. The cancel,
        // as a list sends when it takes over a drag, must count as the end of the touch.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL}) {
            // All three events share one time and point; only the action differs.
            shadowOf(banner).getOnTouchListener().onTouch(banner, MotionEvent.obtain(now, now, action, 10, 10, 0));
        }
        // 2.1 s is just over one 2 s step, so exactly one page change shows the turning has
        // resumed.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertEquals(1, steps[0]);

        // No step may come after destroy, so the timer must stop with the screen.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
        assertEquals(1, steps[0]);
    }
}
