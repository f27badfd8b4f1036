/*
 * Base class for the Robolectric tests. Before each test it makes sure the ApiServer is running,
 * puts its base URL into the api.base.url system property and clears the current user. Static
 * helpers log in through the app's own Retrofit services and run the main looper until a condition
 * holds. Others search the visible view tree for texts to read or tap.
 */
package com.lanrevik.deporganization;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import com.lanrevik.deporganization.api.SignUpApi;
import com.lanrevik.deporganization.api.UserApi;
import com.lanrevik.deporganization.bean.UserBean;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.utils.UserCache;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in API server from stubs/ on a loopback port, the app
 * pointed at it, and helpers that let the main looper run until the screen shows a result.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static and never reset, so the first test starts the server and every later test in the same
     * JVM reuses it.
     */
    protected static ApiServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("api.base.url", server.baseUrl());
        // The app's statics outlive one test's application; a process starts with nobody logged in.
        App.setCurrentUser(null);
    }

    /** Logs in through the app's own API with the code the stand-in server sent, stored as the app stores it. */
    public static UserBean login(String phone) {
        UserApi api = RetrofitHelper.createService(UserApi.class);
        // The SMS request goes first; login then uses the code the server holds for this phone.
        api.sendSms("encrypted").blockingFirst();
        UserBean user = api.login(phone, server.lastCode(phone)).blockingFirst().getData();
        // Saved through UserCache so screens opened later see the login.
        UserCache.saveUser(user);
        return user;
    }

    /** Logs in and signs up for a profession (a student), then reloads the user as MainActivity does. */
    public static UserBean loginStudent(String phone) {
        login(phone);
        // Reloads the user from the server after the sign-up and stores it again, replacing the
        // copy that login saved.
        RetrofitHelper.createService(SignUpApi.class).updateSignUp("张三", "", 101, 0).blockingFirst();
        UserBean user = RetrofitHelper.createService(UserApi.class).getStudentsInfo().blockingFirst().getData();
        UserCache.saveUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Polls for up to 10 seconds. Each pass runs the posted main-looper work, then checks the
        // condition, then sleeps 20 ms so other threads can deliver results.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and polling goes on until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown TextView under root whose whole text is the given one, or null. */
    public static View find(View root, String text) {
        // A hidden view hides its whole subtree. The match is on the whole text, unlike shows,
        // which accepts a substring.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits for the text, then taps it as a person does: the nearest view that listens for clicks. */
    public static void tap(View root, String text) {
        waitFor(text, () -> find(root, text) != null);
        // Found again after the wait; the loop below climbs to the first ancestor with a click
        // listener, as a tap on a row would reach it.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Runs the work the click posted before returning.
        idle();
    }

    /** The texts of all shown TextViews under the view, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    public static boolean shows(View root, String text) {
        for (String t : visibleTexts(root)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are skipped. Texts are gathered depth first, a parent's before its
            // children's, in child order.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
