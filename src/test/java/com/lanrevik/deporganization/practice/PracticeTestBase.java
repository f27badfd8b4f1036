/*
 * Shared helpers for Robolectric tests of the practice screens, built on AppTestBase's login,
 * waiting and idling. A test logs in a new student, then opens a screen with open or practice. It
 * then drives the question RecyclerView: waitQuestions waits for the list to fill, goTo scrolls
 * and returns the laid-out page, answer taps options on that page, and pull drags the surrounding
 * layout to load the next or previous set. Navigation is checked with started, which takes the
 * next intent the activity launched, and follow opens the screen that intent names.
 */
package com.lanrevik.deporganization.practice;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.AppTestBase;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the practice screens: a fresh student, following intents, tapping shown texts, answering, pulling. */
abstract class PracticeTestBase extends AppTestBase {
    static final String CODE = "03708", NAME = "中国近现代史纲要";
    /**
     * Bumped on every student() call, so two calls in the same microsecond still get different
     * numbers.
     */
    private static int seq;

    static void student() {
        // The phone is 139 followed by the last eight digits of nanoTime in microseconds plus seq,
        // zero-padded: a sum of 1234567890123 gives 67890123 and the phone 13967890123, always 11
        // digits.
        loginStudent(String.format("139%08d", (System.nanoTime() / 1000 + ++seq) % 100000000));
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The intent the screen started last, checked for its class. */
    static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // can be checked only once; a null fails the assert.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("started " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return open(cls, started(from, cls));
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown dialog fragment's window (MessageDialog). */
    static View dialog(FragmentActivity a) {
        // Waits until a fragment with the tag exists, then looks it up again to reach its dialog's
        // window.
        waitFor("dialog", () -> a.getSupportFragmentManager().findFragmentByTag("MessageDialog") != null);
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("MessageDialog")).getDialog().getWindow().getDecorView();
    }

    static RecyclerView questions(Activity a) {
        return a.findViewById(R.id.rv_practice);
    }

    static void waitQuestions(Activity a, int count) {
        waitFor(count + " questions", () -> questions(a).getAdapter().getItemCount() == count);
        idle();
    }

    /** Swipes to question pos (0-based in the loaded list). */
    static View goTo(Activity a, int pos) {
        questions(a).scrollToPosition(pos);
        // Idling lets the layout pass run; without it findViewByPosition returns null for a
        // position not yet laid out.
        idle();
        return questions(a).getLayoutManager().findViewByPosition(pos);
    }

    /** Answers question pos with the letters' options (A = first); multiple choice is confirmed. */
    static void answer(Activity a, int pos, String letters) {
        View page = goTo(a, pos);
        for (char c : letters.toCharArray()) {
            RecyclerView options = page.findViewById(R.id.rv_option);
            // Letters map to option rows by their offset from 'A': "AC" taps rows 0 and 2, each
            // followed by an idle so the next tap sees the updated page.
            options.getLayoutManager().findViewByPosition(c - 'A').performClick();
            idle();
        }
        View confirm = page.findViewById(R.id.btn_confirm);
        // Only a visible confirm button is tapped; where the page has none or hides it, the option
        // taps alone give the answer.
        if (confirm != null && confirm.getVisibility() == View.VISIBLE) {
            confirm.performClick();
            idle();
        }
    }

    /** Pulls the question list past its last (next) or first (previous) question and lets go. */
    static void pull(Activity a, boolean next) {
        goTo(a, next ? questions(a).getAdapter().getItemCount() - 1 : 0);
        ViewGroup pl = a.findViewById(R.id.pl_load);
        // d is the drag direction: -1 (leftwards) for next and +1 for previous. w is the width of
        // the layout's first child.
        float x = pl.getWidth() / 2f, d = next ? -1 : 1, w = pl.getChildAt(0).getWidth();
        long t = SystemClock.uptimeMillis();
        pl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        pl.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + d * 30, 100, 0));
        // After a 30-pixel first step the finger moves three first-child widths further: with w =
        // 200 and next, it ends at x - 630, and it is lifted at that same spot.
        pl.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + d * (30 + 3 * w), 100, 0));
        pl.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + d * (30 + 3 * w), 100, 0));
        idle();
    }

    /** The practice screen for a set, as the tiles start it. */
    static PracticeActivity practice(String code, int type, int topicType, int count, int status) {
        // NAME is always passed as the title, whatever code is given.
        return open(PracticeActivity.class, PracticeActivity.createIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), code, type, topicType, count, NAME, status));
    }
}
