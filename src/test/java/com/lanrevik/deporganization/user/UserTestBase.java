/*
 * Static helpers for the user-tab tests on top of AppTestBase. main() builds MainActivity and
 * cancels its start-up MessageDialog, and userTab() finds the UserFragment's view. The click,
 * text, dialog, started, open and pick helpers wrap Robolectric lookups. Each interaction ends
 * with idle() so that work posted to the main looper (dialogs showing, click handlers) has run
 * before the next assertion, and dialog() idles first for the same reason. started() and pick()
 * consume the next started intent, so each screen start is checked once, in order.
 */
package com.lanrevik.deporganization.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.AppTestBase;
import com.lanrevik.deporganization.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the "Me" tab: fresh phones, the main screen on its user tab, dialogs, the picker, texts. */
abstract class UserTestBase extends AppTestBase {
    /**
     * Counter mixed into phone() so two calls in the same microsecond still give different
     * numbers.
     */
    private static int seq;

    static String phone() {
        // Microseconds plus the counter, modulo 10^8, padded to eight digits after 137. For
        // example, 123456789012 µs with seq 1 gives 123456789013, which becomes 56789013 and then
        // 13756789013.
        return String.format("137%08d", (System.nanoTime() / 1000 + ++seq) % 100000000);
    }

    /**
     * The main screen once the update prompt it shows on start is cancelled. Started logged out:
     * the loopback server can answer students_info before Robolectric's first layout attaches the
     * tabs (on a device the first frame always comes first), so tests log in afterwards.
     */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the update prompt's MessageDialog is attached, then cancels it with
        // tv_negative so the tests start from the plain main screen.
        waitFor("the update prompt", () -> main.getSupportFragmentManager().findFragmentByTag("MessageDialog") != null);
        click(dialog(main), R.id.tv_negative);
        return main;
    }

    static View userTab(MainActivity main) {
        // Scans the attached fragments for the UserFragment and fails with an AssertionError when
        // none is attached yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) return f.getView();
        }
        throw new AssertionError("no user tab");
    }

    /** The shown MessageDialog's window. */
    static View dialog(FragmentActivity a) {
        idle();
        // Looks the dialog up by the same MessageDialog tag that main() waits for. It returns the
        // decor view of the dialog's own window, because the buttons are not in the activity's
        // view tree.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("MessageDialog");
        assertNotNull("a message dialog", d);
        return d.getDialog().getWindow().getDecorView();
    }

    static void click(View root, int id) {
        // performClick runs the listener synchronously, and idle() then drains whatever the
        // listener posted.
        root.findViewById(id).performClick();
        idle();
    }

    static void click(Activity a, int id) {
        click(root(a), id);
    }

    static View root(Activity a) {
        // The decor view is the window's top view, so findViewById on it reaches all of the
        // content.
        return a.getWindow().getDecorView();
    }

    static String text(View root, int id) {
        // Views that are not TextViews fail with a ClassCastException, and a missing id fails with
        // a NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(root(a), id);
    }

    /** The intent the screen started last, checked for its class. */
    static Intent started(Activity from, Class<?> cls) {
        // Pops the next intent from the shadow's started queue, so a second call checks the
        // following start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("started " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned activity is
        // already laid out.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    static void grant(String... permissions) {
        // Grants on the application's shadow, so the permission holds for every activity in the
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** A small image file as a gallery would hand over. */
    static File image(String name) {
        // Written under the app's files dir. A write failure becomes an AssertionError, so callers
        // need no throws clause.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }

    /** Answers the picker the screen opened last, with the file picked (null: the person cancels). */
    static void pick(Activity a, File file) {
        // Consumes the picker intent from the start queue. receiveResult then hands the result to
        // the activity's onActivityResult with the request code that intent was started with.
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertNotNull("picker opened", picker);
        if (file == null) {
            // Cancelling sends RESULT_CANCELED with no data intent.
            shadowOf(a).receiveResult(picker, Activity.RESULT_CANCELED, null);
        } else {
            shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        idle();
    }
}
