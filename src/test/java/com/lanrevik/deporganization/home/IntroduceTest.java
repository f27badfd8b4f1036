/*
 * Checks the profession introduction tab in MainActivity, first as a guest and then logged in. A
 * guest sees a login prompt in the tab's status view, and its button opens LoginActivity. After a
 * login and the LOGIN_SUCCESS event, the tab reloads into one tab and one pager page per group.
 * Each profession cell opens its introduction as a web page.
 */
package com.lanrevik.deporganization.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.AppTestBase;
import com.lanrevik.deporganization.MainActivity;
import com.lanrevik.deporganization.WebActivity;
import com.lanrevik.deporganization.config.EventType;
import com.lanrevik.deporganization.introduce.IntroduceFragment;
import com.lanrevik.deporganization.introduce.IntroduceProfessionFragment;
import com.lanrevik.deporganization.login.LoginActivity;
import com.lanrevik.middlelibrary.utils.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profession introduction tab (IntroduceFragment in MainActivity). */
public class IntroduceTest extends AppTestBase {

    @Test
    public void guestGetsLoginPromptThenGroupsAsTabsAndPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntroduceFragment introduce = null;
        // Searches MainActivity's fragments for the IntroduceFragment; if several match, the last
        // one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IntroduceFragment) {
                introduce = (IntroduceFragment) f;
            }
        }
        View root = introduce.getView();
        View status = root.findViewById(R.id.multi_status_view);
        // The prompt appears once the tab has loaded without a user.
        waitFor("login prompt", () -> shows(status, "登录查看更多精彩内容"));
        status.findViewById(R.id.btn_click).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logging in refreshes the tab (MainActivity's LOGIN_SUCCESS handler).
        login("13911200001");
        // Logging in alone leaves the tab as it is; the posted event is what makes it reload.
        RxBus.getInstance().post(EventType.LOGIN_SUCCESS);
        ViewGroup tabs = root.findViewById(R.id.indicatorLayout);
        ViewPager pager = root.findViewById(R.id.viewPager);
        // Tabs present and the status view hidden together mean the load has finished.
        waitFor("group tabs", () -> tabs.getChildCount() > 0 && status.getVisibility() != View.VISIBLE);
        assertEquals(2, tabs.getChildCount());
        assertEquals("自学考试", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("成人高考", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(2, pager.getAdapter().getCount());

        tabs.getChildAt(1).performClick();
        // Tapping the second tab moves the pager, and that page shows its group's professions.
        waitFor("second group's page", () -> pager.getCurrentItem() == 1 && shows(pager, "工商管理"));
        // The first group's page stays attached beside the second, so its professions show too.
        waitFor("first group's page", () -> shows(pager, "计算机科学与技术"));
        RecyclerView cells = null;
        // Picks the profession page whose list has three cells, the page holding the cell tapped
        // below.
        for (Fragment f : introduce.getChildFragmentManager().getFragments()) {
            RecyclerView rv = f.getView().findViewById(R.id.rv_profession);
            if (f instanceof IntroduceProfessionFragment && rv.getAdapter().getItemCount() == 3) {
                cells = rv;
            }
        }
        cells.getChildAt(1).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The second cell opens a URL ending in its id's path and passes the profession's name as
        // the title.
        assertTrue(web.getStringExtra("url").endsWith("/pages/intro102"));
        assertEquals("学前教育", web.getStringExtra("title"));
    }
}
