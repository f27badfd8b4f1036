/*
 * Drives screens and the Retrofit layer with HTTP answers and checks what the user sees: toasts
 * for result codes, the logout path on an expired token, the headers and form fields added to
 * every request, the status view's loading, empty, no-network and error states, and JSON request
 * bodies. Most tests use the shared server from AppTestBase. answerWith instead starts a loopback
 * HttpServer and rewrites the api.base.url property to point at it, and stopRecorder releases and
 * stops that server after each test.
 */
package com.lanrevik.deporganization.core;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.AppTestBase;
import com.lanrevik.deporganization.MainActivity;
import com.lanrevik.deporganization.api.SignUpApi;
import com.lanrevik.deporganization.bean.UserBean;
import com.lanrevik.deporganization.c.GsonConverterFactory;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.config.EventType;
import com.lanrevik.deporganization.home.TeacherActivity;
import com.lanrevik.deporganization.login.LoginActivity;
import com.lanrevik.deporganization.user.ErrorPracticeActivity;
import com.lanrevik.deporganization.utils.UserCache;
import com.lanrevik.middlelibrary.utils.RxBus;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The network layer's rules as screens meet them: BaseObserver's result codes and transport
 * errors, the fields and headers RetrofitHelper's interceptor adds, and the status view states.
 */
public class ServerAnswersTest extends AppTestBase {

    /**
     * Counter behind phone(). It is static, so it keeps counting across the tests of this class
     * and each login in a run uses a new number.
     */
    private static int phones;
    private HttpServer recorder;
    /**
     * Written from the HttpServer's handler thread and read from the test thread, hence
     * copy-on-write lists. Entries keep arrival order, so index 0 is the first request received.
     */
    private final List<Headers> headers = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    /**
     * Holds answers back while its count is 1. Only a server started with held set to true waits
     * on it, and for at most 10 s.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    /**
     * The fixed prefix plus the counter zero-padded to four digits, so the first call ends in 0001
     * and the second in 0002. Past 9999 the suffix grows to five digits.
     */
    private static String phone() {
        return "1391100" + String.format("%04d", ++phones);
    }

    /** Points the app at a loopback server that keeps what it receives and answers {@code json} once released. */
    private void answerWith(String json, boolean held) throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default. The
        // bound port is read back from getAddress when the base URL is built.
        recorder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        recorder.createContext("/", ex -> {
            headers.add(ex.getRequestHeaders());
            bodies.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            try {
                // With held false the timeout is 0, so await returns at once and the answer goes
                // out immediately. With held true the handler waits until release is counted down
                // or 10 s pass.
                release.await(held ? 10 : 0, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            // Sending the exact byte length, not the character count, matters because the JSON
            // carries multi-byte UTF-8 text.
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        recorder.start();
        // The context is "/", so every path under the /api/ base lands in the one handler and gets
        // the same JSON.
        System.setProperty("api.base.url", "http://127.0.0.1:" + recorder.getAddress().getPort() + "/api/");
    }

    @After
    public void stopRecorder() {
        // Counting down first lets a still-held handler answer instead of waiting out its 10 s.
        // stop(0) then closes the server without a grace period. recorder is null in tests that
        // never called answerWith.
        release.countDown();
        if (recorder != null) {
            recorder.stop(0);
        }
    }

    /**
     * Reduces the status view to one string: "content" when the whole view is hidden, "loading"
     * while its spinner shows, otherwise its title text. Callers compare that text with the
     * multi_*_title string resources.
     */
    private static String statusTitle(android.app.Activity activity) {
        View status = activity.findViewById(R.id.multi_status_view);
        if (status.getVisibility() != View.VISIBLE) {
            return "content";
        }
        if (status.findViewById(R.id.loading_view).getVisibility() == View.VISIBLE) {
            return "loading";
        }
        return ((TextView) status.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void codeZeroShowsTheServersMessage() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone());
        ((EditText) login.findViewById(R.id.et_code)).setText("0000");
        login.findViewById(R.id.tv_login).performClick();
        // The toast must be the server's own message for a wrong or expired code. The check that
        // follows shows that a failed login leaves the screen open.
        waitFor("the server's message", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void expiredLoginClearsUserAndOpensLoginButKeepsMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // Subscribed before anything logs in, so the LOGOUT event posted on expiry is recorded in
        // bus.values().
        TestObserver<Object> bus = RxBus.getInstance().observe().test();
        UserBean user = login(phone());
        // The bean returned by login is changed in place. The interceptor test shows the token
        // header follows the current user at request time, so the page's request carries this
        // value.
        user.setToken("expired");

        // Opening a page that loads data sends the expired token. The answer must close the page,
        // clear both the in-memory and the cached user, post LOGOUT and start LoginActivity.
        ErrorPracticeActivity page = Robolectric.buildActivity(ErrorPracticeActivity.class).setup().get();
        waitFor("the page to close", page::isFinishing);
        assertEquals("您的登录信息已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(App.getCurrentUser());
        assertNull(UserCache.getUser());
        assertTrue(bus.values().contains(EventType.LOGOUT));
        // The start is read from the application's shadow rather than the page's, and it must
        // carry FLAG_ACTIVITY_NEW_TASK.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        user.setToken("expired again");
        // The same expiry seen by MainActivity must still clear the user and open login, but
        // MainActivity itself must not finish.
        App.setCurrentUser(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the user to be cleared", () -> App.getCurrentUser() == null);
        // Runs queued main-thread work, so any finish the expiry handling posts has happened
        // before isFinishing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codeTwoSaysTheAppIsTooOld() throws IOException {
        // result_code 2 with an otherwise ordinary body. The page shows the app-too-old toast, not
        // the result_info text, and stays open.
        answerWith("{\"result_code\":2,\"result_info\":\"请升级\",\"data\":[]}", false);
        TeacherActivity page = Robolectric.buildActivity(TeacherActivity.class).setup().get();
        waitFor("the too-old message", () -> "您的应用版本过低，请更新后使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
    }

    @Test
    public void interceptorAddsCommonFieldsAndHeaders() throws IOException {
        // Logs in against the shared server before answerWith redirects requests, so only the
        // update call below reaches the recorder.
        UserBean user = login(phone());
        answerWith("{\"result_code\":1,\"result_info\":\"ok\",\"data\":null}", false);
        user.setToken("T123");
        // blockingFirst waits for the answer, so headers.get(0) and bodies.get(0) are filled when
        // it returns.
        RetrofitHelper.createService(SignUpApi.class).updateSignUp("张三", "", 101, 0).blockingFirst();
        Headers sent = headers.get(0);
        assertTrue(sent.getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("T123", sent.getFirst("token"));
        assertEquals("2", sent.getFirst("device"));
        assertEquals("zh", sent.getFirst("Accept-Language"));
        assertEquals("1", sent.getFirst("appVersion"));
        assertTrue(sent.containsKey("deviceModel") && sent.containsKey("deviceVersion"));
        String body = bodies.get(0);
        // The name is percent-encoded as UTF-8 bytes. students_id from the user and then
        // institutions_id are appended after the call's own fields.
        assertTrue(body, body.startsWith("name=%E5%BC%A0%E4%B8%89&"));
        assertTrue(body, body.endsWith("&students_id=" + user.getUsers_id() + "&institutions_id=4"));

        // With no cached user the token header is still sent, but empty. students_id is left out
        // of the body while institutions_id stays.
        UserCache.clearUser();
        RetrofitHelper.createService(SignUpApi.class).updateSignUp("张三", "", 101, 0).blockingFirst();
        assertEquals("", headers.get(1).getFirst("token"));
        assertFalse(bodies.get(1), bodies.get(1).contains("students_id"));
        assertTrue(bodies.get(1), bodies.get(1).endsWith("&institutions_id=4"));
    }

    @Test
    public void statusViewShowsLoadingThenEmptyOrContent() throws IOException {
        // held is true, so the recorder keeps its answer back and the first check is sure to see
        // the loading state.
        answerWith("{\"result_code\":1,\"result_info\":\"ok\",\"data\":[]}", true);
        TeacherActivity empty = Robolectric.buildActivity(TeacherActivity.class).setup().get();
        assertEquals("loading", statusTitle(empty));
        // Releasing lets the empty data array through, which must give the empty state rather than
        // content.
        release.countDown();
        String emptyTitle = empty.getString(R.string.multi_empty_title);
        waitFor("the empty state", () -> emptyTitle.equals(statusTitle(empty)));

        // Back to the shared server from AppTestBase, for a second screen whose list has rows.
        System.setProperty("api.base.url", server.baseUrl());
        TeacherActivity full = Robolectric.buildActivity(TeacherActivity.class).setup().get();
        RecyclerView list = full.findViewById(R.id.rv_teacher);
        waitFor("the teachers", () -> list.getAdapter().getItemCount() > 0);
        assertEquals("content", statusTitle(full));
    }

    @Test
    public void transportErrorsShowStatusViewAndToastAndRetryLoads() throws IOException {
        // Binding port 0 and closing the socket again leaves a loopback port with no listener.
        // Connections to it are refused, which the app must show as no network.
        int closed;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        System.setProperty("api.base.url", "http://127.0.0.1:" + closed + "/api/");
        TeacherActivity noNet = Robolectric.buildActivity(TeacherActivity.class).setup().get();
        String noNetTitle = noNet.getString(R.string.multi_nonet_title);
        waitFor("the no-network state", () -> noNetTitle.equals(statusTitle(noNet)));
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());

        // Retry after the network is back loads the list.
        System.setProperty("api.base.url", server.baseUrl());
        // The retry button lives in the status view. The test expects it to reload through the
        // address set just before.
        noNet.findViewById(R.id.btn_click).performClick();
        RecyclerView list = noNet.findViewById(R.id.rv_teacher);
        waitFor("the teachers after retry", () -> list.getAdapter().getItemCount() > 0);
        assertEquals("content", statusTitle(noNet));

        // An HTTP error status from the server is the error state.
        System.setProperty("api.base.url", server.baseUrl().replace("/api/", "/none/"));
        TeacherActivity error = Robolectric.buildActivity(TeacherActivity.class).setup().get();
        String errorTitle = error.getString(R.string.multi_error_title);
        waitFor("the error state", () -> errorTitle.equals(statusTitle(error)));
        // A server that answers with a failing status gives a different toast and title from a
        // refused connection.
        assertEquals("连接服务器失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestBodiesGoOutAsJson() throws IOException {
        // Asks the factory for a converter for a plain Map with no annotations. The Retrofit
        // argument is passed as null.
        Converter<Object, RequestBody> converter = (Converter<Object, RequestBody>) GsonConverterFactory.createDefault()
                .requestBodyConverter(Map.class, new Annotation[0], new Annotation[0], null);
        RequestBody body = converter.convert(Collections.singletonMap("phone", "13911000000"));
        Buffer sent = new Buffer();
        // writeTo streams the encoded body into an okio Buffer, and readUtf8 turns it back into
        // text for an exact comparison.
        body.writeTo(sent);
        assertEquals("{\"phone\":\"13911000000\"}", sent.readUtf8());
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
    }
}
