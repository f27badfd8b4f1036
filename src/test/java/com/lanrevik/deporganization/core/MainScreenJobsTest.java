/*
 * Covers later starts, leaving the splash or main screen, and the app update. Each test builds
 * activities with Robolectric and drives the main looper by hand. The update test follows the
 * download from the prompt through the DownloadManager broadcast and the unknown-sources settings
 * screen, then back to the installer intent. The tests rely on AppTestBase having cleared the
 * current user and pointed the app at the test server.
 */
package com.lanrevik.deporganization.core;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.AppTestBase;
import com.lanrevik.deporganization.MainActivity;
import com.lanrevik.deporganization.SplashActivity;
import com.lanrevik.deporganization.utils.update.ApkDownloader;
import com.lanrevik.middlelibrary.utils.MmkvUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Later starts, leaving the main screen, and the update from prompt to the install settings. */
public class MainScreenJobsTest extends AppTestBase {

    @Test
    public void laterStartGoesStraightToMainAndBackTwiceLeaves() {
        // Marks the agreement as accepted under the key the splash checks, so no agreement dialog
        // follows.
        MmkvUtils.put("http://biguotk.com/Agreement.html", true);
        // A stored login from an earlier run: the new process reads it and reloads the user.
        loginStudent("13977700001");
        // Only the stored user remains, as after a restart, so MainActivity has to read it back.
        App.setCurrentUser(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("UserAgreementDialog"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("the stored user on the user tab", () -> shows(main.getWindow().getDecorView(), "账号：13977700001"));
        // The same key event is sent twice: the first only shows the click_time toast, and the
        // second finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals(main.getString(R.string.click_time), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void leavingTheSplashEarlyShowsNothingLater() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Destroyed before the delay passes; after the clock moves on, no activity may be started
        // from the destroyed splash.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void splashLeftForAWhileShowsTheAgreementOnReturn() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Stopped after saving state. While stopped, the dialog must not appear even when the time
        // passes; it appears once the activity is restarted, resumed and the time passes again.
        controller.pause().saveInstanceState(new Bundle()).stop();
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("UserAgreementDialog"));
        controller.restart().resume();
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("UserAgreementDialog"));
    }

    @Test
    public void updatePromptDownloadsThenOpensInstallPermissionSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Mounted external storage and the granted write permission let the download be enqueued.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Started without an intent; waitFor then polls for the MessageDialog that holds the
        // update text.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the update prompt", () -> main.getSupportFragmentManager().findFragmentByTag("MessageDialog") != null);
        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MessageDialog");
        assertTrue(shows(prompt.getDialog().getWindow().getDecorView(), main.getString(R.string.update_content)));

        prompt.getDialog().findViewById(R.id.tv_positive).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // ApkDownloader.downloadId holds the id of the enqueued download, which is looked up in
        // the shadow DownloadManager.
        DownloadManager.Request request = shadowOf(manager).getRequest(ApkDownloader.downloadId);
        assertNotNull("download enqueued", request);
        // The file URL is the base URL with /api/ swapped for the file path, so a base ending in
        // /api/ gives one ending in /files/organization.apk.
        assertEquals(server.baseUrl().replace("/api/", "/files/organization.apk"),
                shadowOf(request).getUri().toString());

        // Another download finishing changes nothing; this one opens the install-permission settings.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, ApkDownloader.downloadId + 100));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A completion for an id 100 higher belongs to another download and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, ApkDownloader.downloadId));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // The settings screen is opened for this app's own package, through its package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Back from the settings the downloaded file goes to the installer.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallStart");
        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addDataScheme("content");
        apk.addDataType("application/vnd.android.package-archive");
        // Registers an installer activity that accepts VIEW of a content URI with the APK MIME
        // type, so the install intent resolves.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, apk);
        // Returning from the settings with RESULT_OK makes MainActivity start the install intent,
        // which reaches the file through the app's file provider.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.beier.deporganization.fileprovider/organization/organization.apk",
                install.getDataString());
    }
}
