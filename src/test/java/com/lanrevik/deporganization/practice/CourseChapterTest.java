/*
 * Robolectric tests for the course list, adding a course, and the chapter home with its four tabs.
 * Each test calls student() first, opens an activity from an Intent, waits with waitFor until
 * asynchronous content shows, taps by visible text, and then checks the Intent that the tap
 * started. chapter builds the chapter home from CODE, NAME and a true_practice flag. tab returns
 * one pager page's view, so a tap lands inside that page and not in another tab that shows the
 * same text.
 */
package com.lanrevik.deporganization.practice;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.WebActivity;
import com.lanrevik.deporganization.live.other.LiveReplayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Courses, the chapter home and its four tabs, true papers and videos. */
public class CourseChapterTest extends PracticeTestBase {

    /**
     * The three extras are what the chapter home reads; true_practice only changes the starting
     * pager page, which is 2 when true and 0 when false, as the four-tab test asserts.
     */
    private static ChapterActivity chapter(boolean truePractice) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChapterActivity.class)
                .putExtra("code", CODE).putExtra("title", NAME).putExtra("true_practice", truePractice);
        return open(ChapterActivity.class, i);
    }

    /**
     * Every fragment the support manager holds is scanned and the first instance of cls wins;
     * throwing AssertionError with the class name makes a missing tab fail with a readable message
     * instead of a later NullPointerException.
     */
    private static View tab(ChapterActivity a, Class<? extends Fragment> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        throw new AssertionError(cls.getSimpleName());
    }

    @Test
    public void myCoursesAreGroupedAndOpenTheChapterHome() {
        student();
        CourseZkActivity a = open(CourseZkActivity.class, new Intent(RuntimeEnvironment.getApplication(), CourseZkActivity.class));
        waitFor("courses", () -> shows(root(a), NAME));
        // The list follows screen order, so comparing indexes checks grouping: a header placed
        // before a course means the course belongs to that header's group.
        List<String> texts = visibleTexts(a);
        // a new student has joined nothing: every course sits under 未报考, with its badge
        assertTrue(texts.toString(), texts.indexOf("已报考") < texts.indexOf("未报考") && texts.indexOf("未报考") < texts.indexOf(NAME));
        assertTrue(texts.contains("必") && texts.contains("加"));
        tap(root(a), NAME);
        // The tap must have started ChapterActivity with the same code and title extras that
        // chapter() supplies to it in the other tests.
        Intent i = started(a, ChapterActivity.class);
        assertEquals(CODE, i.getStringExtra("code"));
        assertEquals(NAME, i.getStringExtra("title"));
    }

    @Test
    public void addingACourseFlipsItsToggleAndReloadsMyCourses() {
        student();
        CourseZkActivity zk = open(CourseZkActivity.class, new Intent(RuntimeEnvironment.getApplication(), CourseZkActivity.class));
        tap(root(zk), "+ 添加课程");
        // The add screen is started for a result, so the test keeps its Intent and later hands
        // RESULT_OK back to the course list itself through receiveResult.
        Intent i = shadowOf(zk).getNextStartedActivityForResult().intent;
        CourseAddActivity add = open(CourseAddActivity.class, i);
        waitFor("courses", () -> shows(root(add), NAME));
        assertTrue(visibleTexts(add).contains("不在报考计划"));
        // Taking the title's parent scopes the later taps to this course's row, so the "添加"/"移除"
        // button of another course can't match.
        View row = (View) find(root(add), NAME).getParent();
        tap(row, "添加");
        // The button only turns into "移除" after the join request returns, hence the wait.
        waitFor("joined", () -> find(row, "移除") != null);
        assertEquals("添加课程成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(zk).receiveResult(i, Activity.RESULT_OK, null);
        // After the reload the joined course appears above the "未报考" header, which means it has
        // moved into the joined group.
        waitFor("reloaded", () -> visibleTexts(zk).indexOf(NAME) < visibleTexts(zk).indexOf("未报考"));
    }

    @Test
    public void chapterHomeShowsFourTabsAndOpensOnTruePapersWhenAsked() {
        student();
        ChapterActivity a = chapter(true);
        assertTrue(visibleTexts(a).contains(NAME));
        ViewGroup tabs = a.findViewById(R.id.indicatorLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("题型练习", "章节练习", "历年真题", "视频讲解"), titles);
        assertEquals(2, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        // A second chapter home opened with the flag false starts on the first tab.
        assertEquals(0, ((ViewPager) chapter(false).findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void typeTilesOpenPracticeTopicListAndSecretPapers() {
        student();
        ChapterActivity a = chapter(false);
        View tiles = tab(a, ChapterTopicFragment.class);
        waitFor("tiles", () -> shows(tiles, "32题"));
        tap(tiles, "单选题");
        Intent p = started(a, PracticeActivity.class);
        // The count extra 32 matches the "32题" shown on the tile; type and topic_type are both 1
        // for the single-choice tile.
        assertEquals(Arrays.asList(CODE, 1, 1, 32), Arrays.asList(p.getStringExtra("code"), p.getIntExtra("type", 0),
                p.getIntExtra("topic_type", 0), p.getIntExtra("count", 0)));

        tap(tiles, "专项练习");
        PracticeTopicActivity topics = follow(a, PracticeTopicActivity.class);
        tap(root(topics), "高频考点");
        p = started(topics, PracticeActivity.class);
        // The topic reached through "专项练习" carries its own type (4) and count (40).
        assertEquals(Arrays.asList(4, 1, 40), Arrays.asList(p.getIntExtra("type", 0), p.getIntExtra("topic_type", 0), p.getIntExtra("count", 0)));

        tap(tiles, "考前密卷");
        PracticeSecretActivity secret = follow(a, PracticeSecretActivity.class);
        waitFor("papers", () -> shows(root(secret), "视频"));
        assertTrue(visibleTexts(secret).containsAll(Arrays.asList("A卷", "B卷")));
        tap(root(secret), "B卷");
        // A paper opens a WebActivity whose url ends with the course code followed by the paper
        // letter.
        assertTrue(started(secret, WebActivity.class).getStringExtra("url").endsWith("/pages/secret/" + CODE + "/B"));
    }

    @Test
    public void chapterPracticeExpandsChaptersAndASectionOpensPractice() {
        student();
        ChapterActivity a = chapter(false);
        View list = tab(a, ChapterPracticeFragment.class);
        String section = "第一节 资本—帝国主义对中国的侵略";
        waitFor("sections", () -> shows(list, section));
        tap(list, "第一章 进入近代后中华民族的磨难与抗争");
        // The chapter starts expanded, so the first tap collapses it and hides the section; the
        // second tap expands it again so the section can be tapped.
        assertFalse(shows(list, section));
        tap(list, "第一章 进入近代后中华民族的磨难与抗争");
        tap(list, section);
        Intent p = started(a, PracticeActivity.class);
        // Here the code extra is the literal "101", not CODE, and topic_type is 101 as well; the
        // section title travels as the practice title.
        assertEquals(Arrays.asList("101", 5, 101, 18, section), Arrays.asList(p.getStringExtra("code"), p.getIntExtra("type", 0),
                p.getIntExtra("topic_type", 0), p.getIntExtra("count", 0), p.getStringExtra("title")));
    }

    @Test
    public void truePapersFromTheChapterTabAndByCourse() {
        student();
        ChapterActivity a = chapter(true);
        tap(tab(a, ChapterTrueFragment.class), "2019年4月真题");
        PracticeTopicActivity topics = follow(a, PracticeTopicActivity.class);
        waitFor("paper tiles", () -> shows(root(topics), "单选题"));

        PracticeTrueActivity t = open(PracticeTrueActivity.class, new Intent(RuntimeEnvironment.getApplication(), PracticeTrueActivity.class));
        // The course header joins the code in 【】 with the name; it has to be tapped to show that
        // course's papers before a paper can be chosen.
        tap(root(t), "【" + CODE + "】" + NAME);
        tap(root(t), "2019年10月真题");
        Intent i = started(t, PracticeTopicActivity.class);
        // A paper opened from this screen carries type 2 and status 2.
        assertEquals(Arrays.asList(2, 2), Arrays.asList(i.getIntExtra("type", 0), i.getIntExtra("status", 0)));
        assertTrue(visibleTexts(t).containsAll(Arrays.asList("已报考", "未报考", "+ 添加课程")));
    }

    @Test
    public void aChapterVideoStartsTheReplay() {
        student();
        ChapterActivity a = chapter(false);
        tap(tab(a, ChapterVideoFragment.class), "1.1 鸦片战争");
        // The replay starts only after an asynchronous step, so the test waits until some activity
        // is queued before checking that it is LiveReplayActivity.
        waitFor("replay", () -> shadowOf(a).peekNextStartedActivity() != null);
        started(a, LiveReplayActivity.class);
    }
}
