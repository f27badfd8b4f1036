/*
 * Runs a first start end to end with no stored agreement. The splash must show UserAgreementDialog
 * within 1600 ms of main-looper time. Tapping agree must start MainActivity and finish the splash.
 * MainActivity, built from that intent, must then show data from the server within waitFor's
 * limit. Screen texts are printed along the way.
 */
package com.lanrevik.deporganization;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.beier.deporganization.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a person sees it (also the README's start command): splash, the privacy
 * agreement on a first start, then the main screen with its four tabs filled from the
 * stand-in server. Prints what each screen shows.
 */
public class StartAppTest extends AppTestBase {

    @Test
    public void firstStartShowsAgreementThenMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock so the splash's delayed work runs without waiting in
        // real time.
        ShadowLooper.idleMainLooper(1600, java.util.concurrent.TimeUnit.MILLISECONDS);
        Fragment dialog = splash.getSupportFragmentManager().findFragmentByTag("UserAgreementDialog");
        assertNotNull("agreement dialog on a first start", dialog);
        View agree = ((DialogFragment) dialog).getDialog().findViewById(R.id.tvAgree);
        System.out.println("[splash] " + visibleTexts(((DialogFragment) dialog).getDialog().getWindow().getDecorView()));
        agree.performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the intent the splash started, so any extras it carries reach MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        // Any visible text containing this character counts as the home data having arrived.
        waitFor("home data", () -> shows(main.getWindow().getDecorView(), "学"));
        System.out.println("[main] " + visibleTexts(main));
    }
}
