package com.lanrevik.deporganization.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.AppTestBase;
import com.lanrevik.deporganization.MainActivity;
import com.lanrevik.deporganization.api.SignUpApi;
import com.lanrevik.deporganization.bean.ReportLayerBean;
import com.lanrevik.deporganization.bean.SchoolProfessionBean;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.config.EventType;
import com.lanrevik.deporganization.login.LoginActivity;
import com.lanrevik.middlelibrary.utils.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2-6: the sign-up tab, choosing layers, school and profession, confirming, modifying. */
public class ReportFlowTest extends AppTestBase {

    /** Taps come apart in time: ButterKnife drops a click until the looper has run its re-enable. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void clickRow(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * The main screen with nobody logged in, its four tabs attached; a test logs in afterwards as a
     * person does (a user stored before the start races the pager's first layout under Robolectric).
     */
    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the tabs", () -> main.getSupportFragmentManager().getFragments().size() >= 4);
        return main;
    }

    static ReportFragment reportTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportFragment) {
                return (ReportFragment) f;
            }
        }
        throw new AssertionError("no ReportFragment");
    }

    /** An Intent as the system hands it over: written to a Parcel and read back. */
    static Intent marshalled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(ReportFlowTest.class.getClassLoader());
        return copy;
    }

    /** Follows the Intent the host started, runs that screen until it finishes, hands its result back. */
    static Activity finishNext(Activity host, Class<? extends Activity> expected, Consumer<Activity> use) {
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, marshalled(next)).setup().get();
        use.accept(screen);
        waitFor(expected.getSimpleName() + " finishing", screen::isFinishing);
        ShadowActivity shadow = shadowOf(screen);
        shadowOf(host).receiveResult(next, shadow.getResultCode(), marshalled(shadow.getResultIntent()));
        return screen;
    }

    static void chooseLayers(Activity host, View form, int... rows) {
        click(form.findViewById(R.id.fl_layer));
        finishNext(host, ReportLayerActivity.class, layers -> {
            for (int row : rows) {
                clickRow(layers.findViewById(R.id.rv_layer), row);
            }
            click(withText(layers.getWindow().getDecorView(), "完成"));
        });
    }

    /** Taps the school (or profession) field, then the school at schoolRow and its first profession. */
    static void chooseSchool(Activity host, View form, int field, int schoolRow) {
        click(form.findViewById(field));
        finishNext(host, SchoolProfessionActivity.class, schools -> {
            clickRow(schools.findViewById(R.id.rv_school), schoolRow);
            clickRow(schools.findViewById(R.id.rv_profession), 0);
        });
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean visible(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void signUpTabShowsLoginPromptFormOrSummary() {
        MainActivity main = startMain();
        View tab = reportTab(main).getView();
        waitFor("login prompt", () -> withText(tab, "马上登录") != null);
        click(withText(tab, "马上登录"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login("13900020001");
        RxBus.getInstance().post(EventType.LOGIN_SUCCESS);
        waitFor("the form", () -> visible(tab, R.id.not_view));
        assertFalse(visible(tab, R.id.already_view) || shows(tab, "马上登录"));
        assertTrue(shows(tab, main.getString(R.string.report_label)));

        RetrofitHelper.createService(SignUpApi.class).updateSignUp("李四", null, 103, 104).blockingFirst();
        RxBus.getInstance().post(EventType.REPORT_CONFIRM_SUBMIT);
        waitFor("the summary", () -> visible(tab, R.id.already_view));
        assertFalse(visible(tab, R.id.not_view));
        assertEquals("李四", text(tab, R.id.tv_already_name));
        assertEquals("南岭理工大学", text(tab, R.id.tv_already_school1));
        assertEquals("工商管理", text(tab, R.id.tv_already_profession2));
        assertTrue(visible(tab, R.id.ll_already2) && visible(tab, R.id.tv_right) && visible(tab, R.id.tv_state));
    }

    @Test
    public void layersAtMostTwoAtLeastOne() {
        login("13900020002");
        ReportLayerActivity screen = Robolectric.buildActivity(ReportLayerActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_layer);
        waitFor("three layers", () -> list.getAdapter().getItemCount() == 3);
        View done = withText(screen.getWindow().getDecorView(), "完成");
        click(done);
        assertEquals("至少选择一个层次", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        clickRow(list, 0);
        clickRow(list, 2);
        clickRow(list, 1);
        assertEquals("最多选择两次层次", ShadowToast.getTextOfLatestToast());
        click(done);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<ReportLayerBean> chosen = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("layer");
        assertEquals(2, chosen.size());
        assertEquals(1, chosen.get(0).getId());
        assertEquals("成人高考", chosen.get(1).getForm_name());
    }

    @Test
    public void schoolsLeftTheirProfessionsRight() {
        login("13900020003");
        Intent intent = new Intent(App.getInstance(), SchoolProfessionActivity.class)
                .putExtra("level_id", 1).putExtra("layer_id", 1);
        SchoolProfessionActivity screen = Robolectric.buildActivity(SchoolProfessionActivity.class, intent).setup().get();
        RecyclerView professions = screen.findViewById(R.id.rv_profession);
        waitFor("first school's professions", () -> shows(professions, "汉语言文学"));
        assertTrue(shows(screen.findViewById(R.id.rv_school), "南岭理工大学"));

        clickRow(screen.findViewById(R.id.rv_school), 1);
        waitFor("second school's professions", () -> shows(professions, "计算机科学与技术"));
        assertFalse(shows(professions, "汉语言文学"));
        // The first school's answer arriving late leaves the second school's professions shown.
        screen.showSchoolProfessions(1, RetrofitHelper.createService(SignUpApi.class)
                .getProfessionsList(App.getCurrentUser().getInstitutions_id(), 1, 1).blockingFirst().getData());
        idle();
        assertFalse(shows(professions, "汉语言文学"));
        clickRow(professions, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        SchoolProfessionBean chosen = (SchoolProfessionBean) shadowOf(screen).getResultIntent()
                .getSerializableExtra("school_profession");
        assertEquals("南岭理工大学", chosen.getName());
        assertEquals(103, chosen.getProfessionId());
        assertEquals("计算机科学与技术", chosen.getProfessionName());
    }

    /** The "done when": a new user signs up through layer, school and profession, confirms, sees the summary. */
    @Test
    public void newUserSignsUpConfirmsAndSeesSummary() {
        MainActivity main = startMain();
        View tab = reportTab(main).getView();
        waitFor("login prompt", () -> withText(tab, "马上登录") != null);
        click(withText(tab, "马上登录"));
        finishNext(main, LoginActivity.class, login -> {
            ((EditText) login.findViewById(R.id.et_phone)).setText("13900020004");
            click(login.findViewById(R.id.tv_send));
            waitFor("the code sent", () -> "59s".equals(text(login.getWindow().getDecorView(), R.id.tv_send)));
            ((EditText) login.findViewById(R.id.et_code)).setText(server.lastCode("13900020004"));
            click(login.findViewById(R.id.tv_login));
        });
        waitFor("the form", () -> visible(tab, R.id.not_view));
        assertFalse(App.getCurrentUser().isStudent());

        ((EditText) tab.findViewById(R.id.et_name)).setText("王五");
        chooseLayers(main, tab, 0);
        chooseSchool(main, tab, R.id.fl_school1, 0);
        assertEquals("自学考试-专升本", text(tab, R.id.tv_layer));
        assertEquals("汉语言文学", text(tab, R.id.tv_profession1));
        click(tab.findViewById(R.id.tv_next));
        finishNext(main, ReportConfirmActivity.class, confirm -> {
            assertTrue(shows(confirm.getWindow().getDecorView(), "东江师范大学"));
            assertFalse(visible(confirm.getWindow().getDecorView(), R.id.tv_school2));
            click(confirm.findViewById(R.id.tv_confirm_submit));
        });
        waitFor("the summary", () -> visible(tab, R.id.already_view) && App.getCurrentUser().isStudent());
        assertEquals("汉语言文学", text(tab, R.id.tv_already_profession1));
        assertEquals(101, App.getCurrentUser().getProfessions_id());
    }

    @Test
    public void modifyLinkOpensFormThenConfirm() {
        MainActivity main = startMain();
        View tab = reportTab(main).getView();
        loginStudent("13900020005");
        RxBus.getInstance().post(EventType.LOGIN_SUCCESS);
        waitFor("modify link", () -> visible(tab, R.id.already_view) && visible(tab, R.id.tv_right));
        click(tab.findViewById(R.id.tv_right));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportUpdateActivity.class.getName(), next.getComponent().getClassName());
        ReportUpdateActivity update = Robolectric.buildActivity(ReportUpdateActivity.class, next).setup().get();
        View form = update.getWindow().getDecorView();

        ((EditText) update.findViewById(R.id.et_name)).setText("赵六");
        chooseLayers(update, form, 2);
        chooseSchool(update, form, R.id.fl_profession1, 1);
        click(update.findViewById(R.id.tv_next));
        finishNext(update, ReportConfirmActivity.class, confirm -> click(confirm.findViewById(R.id.tv_confirm_submit)));
        assertTrue(update.isFinishing());
        waitFor("the new summary", () -> "工商管理".equals(
                text(tab, R.id.tv_already_profession1)));
        assertEquals("赵六", text(tab, R.id.tv_already_name));
    }

    /** The form's checks stop at the first gap; with two layers both schools are needed, and both are submitted. */
    @Test
    public void twoLayersNeedBothSchoolsAndBothAreSubmitted() {
        MainActivity main = startMain();
        View tab = reportTab(main).getView();
        login("13900020006");
        RxBus.getInstance().post(EventType.LOGIN_SUCCESS);
        waitFor("the form", () -> visible(tab, R.id.not_view));
        View next = tab.findViewById(R.id.tv_next);
        click(next);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) tab.findViewById(R.id.et_name)).setText("孙七");
        click(next);
        assertEquals("请选择报考层次", ShadowToast.getTextOfLatestToast());
        click(tab.findViewById(R.id.fl_school1));
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        chooseLayers(main, tab, 0, 2);
        assertEquals("自学考试-专升本\n成人高考-专升本", text(tab, R.id.tv_layer));
        click(next);
        assertEquals("请选择自学考试院校专业", ShadowToast.getTextOfLatestToast());
        chooseSchool(main, tab, R.id.fl_school1, 0);
        click(next);
        assertEquals("请选择成人高考院校专业", ShadowToast.getTextOfLatestToast());
        chooseSchool(main, tab, R.id.fl_profession2, 1);
        assertEquals("工商管理", text(tab, R.id.tv_profession2));
        click(next);
        finishNext(main, ReportConfirmActivity.class, confirm -> {
            assertEquals("成人高考专业", text(confirm.getWindow().getDecorView(), R.id.tv_profession2_label));
            assertEquals("南岭理工大学", text(confirm.getWindow().getDecorView(), R.id.tv_school2));
            click(confirm.findViewById(R.id.tv_confirm_submit));
        });
        waitFor("both in the summary", () -> visible(tab, R.id.ll_already2));
        assertEquals("汉语言文学", text(tab, R.id.tv_already_profession1));
        assertEquals("工商管理", text(tab, R.id.tv_already_profession2));
        waitFor("the user reloaded", () -> App.getCurrentUser().getProfessions_id_two() == 104);
    }
}
