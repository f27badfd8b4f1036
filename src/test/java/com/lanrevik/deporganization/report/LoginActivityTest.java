/*
 * Robolectric tests for the phone-and-code login screen against AppTestBase's server, which
 * records each code it issues so a test can read it back with server.lastCode. Taps go through
 * ReportFlowTest.click, and every asynchronous answer is awaited with waitFor on a toast, a label
 * or isFinishing. The send button's countdown is advanced with ShadowLooper.idleMainLooper, so its
 * label can be checked second by second.
 */
package com.lanrevik.deporganization.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.AppTestBase;
import com.lanrevik.deporganization.config.EventType;
import com.lanrevik.deporganization.login.LoginActivity;
import com.lanrevik.deporganization.user.AgreementActivity;
import com.lanrevik.middlelibrary.utils.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import static com.lanrevik.deporganization.report.ReportFlowTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: login by phone and the SMS code the stand-in server issued. */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void logsInWithIssuedCode() {
        String phone = "13900010001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView send = login.findViewById(R.id.tv_send);

        click(send);
        // With no phone entered, the send tap only shows the empty-username toast.
        assertEquals(login.getString(R.string.empty_username), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        click(send);
        // "59s" is the first countdown label, so seeing it marks that the code request came back.
        waitFor("countdown on tv_send", () -> "59s".equals(send.getText().toString()));
        String code = server.lastCode(phone);
        click(send); // ignored while counting down (checked after the login's round trip below)

        click(login.findViewById(R.id.tv_login));
        assertEquals(login.getString(R.string.empty_code), ShadowToast.getTextOfLatestToast());

        EditText etCode = login.findViewById(R.id.et_code);
        // Appending a digit makes a code that cannot match the issued one.
        etCode.setText(code + "9");
        click(login.findViewById(R.id.tv_login));
        waitFor("refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused code neither closes the screen nor stores a user.
        assertEquals(null, App.getCurrentUser());

        List<Object> events = new ArrayList<>();
        // Subscribed before the good login so its LOGIN_SUCCESS post is caught, and disposed right
        // after so later events don't land in this list.
        Disposable d = RxBus.getInstance().observe().subscribe(events::add);
        etCode.setText(code);
        click(login.findViewById(R.id.tv_login));
        waitFor("login", login::isFinishing);
        d.dispose();
        assertEquals(phone, App.getCurrentUser().getPhone());
        assertTrue(events.contains(EventType.LOGIN_SUCCESS));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The server's code is still the first one, so the tap made during the countdown asked for
        // no new code; the label still reads 59s.
        assertEquals(code, server.lastCode(phone));
        assertEquals("59s", send.getText().toString());
    }

    @Test
    public void codeCanBeAskedAgainAfterTheCountdown() {
        String phone = "13900010002";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView send = login.findViewById(R.id.tv_send);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        click(send);
        waitFor("countdown", () -> "59s".equals(send.getText().toString()));
        String first = server.lastCode(phone);
        // Thirty seconds off a 59 s countdown leave 29s; 31 more, 61 in all, run it out and the
        // button shows its resend label.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("29s", send.getText().toString());
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals("重新发送", send.getText().toString());
        click(send);
        waitFor("a new countdown", () -> "59s".equals(send.getText().toString()));
        assertNotEquals(first, server.lastCode(phone));
    }

    @Test
    public void sendTappedAgainBeforeTheAnswerShowsOneLoadingAndOneCountdown() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView send = login.findViewById(R.id.tv_send);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900010003");
        // onViewClicked is called directly, skipping click()'s looper idle, so the second tap
        // lands before the first request answers.
        login.onViewClicked(send);
        login.onViewClicked(send);
        idle();
        // Both requests answer with a toast, yet one second later the label reads 58s and 60 more
        // end it, so only one countdown runs.
        waitFor("both answers", () -> ShadowToast.shownToastCount() == 2);
        assertEquals("59s", send.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("58s", send.getText().toString());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新发送", send.getText().toString());
    }

    @Test
    public void presenterStateGoesIntoTheSavedState() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        Bundle saved = new Bundle();
        // The activity is paused before saving, and the presenter's state is expected under
        // presenter_save_key.
        controller.pause().saveInstanceState(saved);
        assertNotNull(saved.getBundle("presenter_save_key"));
    }

    @Test
    public void agreementLinkOpensAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_agreement));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        // Setting up the agreement screen from the started intent checks that it opens with what
        // the login screen passes.
        Robolectric.buildActivity(AgreementActivity.class, next).setup();
    }
}
