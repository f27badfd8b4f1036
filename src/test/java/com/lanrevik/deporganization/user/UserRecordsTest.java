/*
 * Robolectric tests for the user tab's record screens, run against the test server through
 * UserTestBase's helpers for opening screens, tapping views by id or text and answering image
 * picks. Several tests first seed the server through the Retrofit APIs with blockingFirst. They
 * then check that the screens show that data and start the right next screen with the right
 * extras. Results from a child screen are passed back by hand with returnTo, and feedback uploads
 * are checked by reading the server's private appFeedback list through reflection.
 */
package com.lanrevik.deporganization.user;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.MainActivity;
import com.lanrevik.deporganization.api.PracticeApi;
import com.lanrevik.deporganization.api.UserApi;
import com.lanrevik.deporganization.bean.StudyDataBean;
import com.lanrevik.deporganization.bean.practice.PracticeBean;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.practice.PracticeActivity;
import com.lanrevik.deporganization.practice.PracticeTopicActivity;
import com.lanrevik.deporganization.utils.SignParamsBuilder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tab's records: study data, scores, collected and wrong-answer lists, feedback. */
public class UserRecordsTest extends UserTestBase {
    /**
     * Course code and name by which the seeded records and list entries are found.
     */
    static final String CODE = "03708", NAME = "中国近现代史纲要";

    static StudyDataBean studyData() {
        // Reads the stored study data straight from the server, synchronously.
        return RetrofitHelper.createService(UserApi.class).getXjImg().blockingFirst().getData();
    }

    /** Returns to the screen that started `from` for a result, with the result `from` set. */
    static void returnTo(Activity caller, Intent request, Activity from) {
        // The request intent is passed back so the caller can match the result to its request.
        shadowOf(caller).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void idCardFrontAndBackUploadedThenWaitingForReview() {
        loginStudent(phone());
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StudyDataActivity data = open(StudyDataActivity.class);
        waitFor("the states", () -> text(data, R.id.tv_idcard).equals("未上传"));
        for (int id : new int[]{R.id.tv_blue, R.id.tv_education, R.id.tv_live, R.id.tv_skill}) {
            assertEquals("未上传", text(data, id));
        }
        click(data, R.id.fl_idcard);
        Intent request = started(data, StudyUploadActivity.class);
        StudyUploadActivity upload = open(StudyUploadActivity.class, request);
        // The ID card takes two images, so the upload screen shows its second slot.
        assertEquals(View.VISIBLE, upload.findViewById(R.id.conl_two).getVisibility());
        click(upload, R.id.iv_image1);
        pick(upload, image("front.png"));
        click(upload, R.id.iv_image2);
        pick(upload, image("back.png"));
        tap(root(upload), "上传");
        waitFor("uploaded", upload::isFinishing);
        assertEquals("上传成功，等待审核", ShadowToast.getTextOfLatestToast());

        // Once the result is handed back, the data screen reloads: only the ID card moves to
        // waiting for review, and the other documents stay not uploaded.
        returnTo(data, request, upload);
        waitFor("waiting for review", () -> text(data, R.id.tv_idcard).equals("等待审核"));
        assertEquals("未上传", text(data, R.id.tv_blue));
    }

    @Test
    public void uploadNeedsAPictureAndACancelledBackPickLeavesTheFrontSlotTheFront() {
        login(phone());
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StudyDataActivity data = open(StudyDataActivity.class);
        waitFor("the states", () -> text(data, R.id.tv_idcard).equals("未上传"));
        click(data, R.id.fl_idcard);
        StudyUploadActivity upload = open(StudyUploadActivity.class, started(data, StudyUploadActivity.class));
        tap(root(upload), "上传");
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());

        click(upload, R.id.iv_image2);
        // A null pick stands for a cancelled picker.
        pick(upload, null);
        click(upload, R.id.iv_image1);
        pick(upload, image("front.png"));
        tap(root(upload), "上传");
        waitFor("uploaded", upload::isFinishing);
        StudyDataBean stored = studyData();
        assertFalse(stored.getId_card().isEmpty());
        // The cancelled back pick left the back slot unset, so only the front was uploaded and the
        // reverse stays empty.
        assertEquals("", stored.getId_card_reverse());
    }

    @Test
    public void studentEditsAScoreAndTheListShowsIt() {
        MainActivity main = main();
        loginStudent(phone());
        click(userTab(main), R.id.tv_score);
        ScoreActivity scores = open(ScoreActivity.class, started(main, ScoreActivity.class));
        tap(root(scores), "【" + CODE + "】" + NAME);
        Intent request = started(scores, ScoreEditActivity.class);
        ScoreEditActivity edit = open(ScoreEditActivity.class, request);
        tap(root(edit), "保存");
        // Saving with no score is refused with a toast.
        assertEquals("成绩不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_score)).setText("86");
        tap(root(edit), "保存");
        waitFor("saved", edit::isFinishing);

        returnTo(scores, request, edit);
        // After the result returns, the list is reloaded and shows 86.
        waitFor("the new score", () -> find(root(scores), "86") != null);
    }

    @Test
    public void collectedAndWrongAnswerListsOpenTheirPractice() {
        loginStudent(phone());
        PracticeApi api = RetrofitHelper.createService(PracticeApi.class);
        Map<String, String> sign = SignParamsBuilder.buildSignParams();
        // The sign params from SignParamsBuilder go with the topic request; the first topic is
        // then collected and recorded as answered wrong.
        List<PracticeBean> topics = api.getTopics(CODE, 1, 1, 1, 1, sign.get("sign"), sign.get("secretKey")).blockingFirst().getData();
        api.collectExam(CODE, 1, topics.get(0).getId()).blockingFirst();
        // The answer-record body is built as a JSON string with the topic id spliced in.
        api.addTopic("{\"type\":1,\"code\":\"" + CODE + "\",\"topic_type\":1,\"status\":1,\"data\":[{\"topic_id\":"
                + topics.get(0).getId() + ",\"is_correct\":\"2\",\"select_answer\":\"E\"}]}").blockingFirst();

        CollPracticeActivity coll = open(CollPracticeActivity.class);
        tap(root(coll), NAME);
        Intent practice = started(coll, PracticeActivity.class);
        assertEquals(CODE, practice.getStringExtra("code"));
        assertEquals(1, practice.getIntExtra("type", 0));
        assertEquals(1, practice.getIntExtra("count", 0));
        // The collected list opens the practice screen flagged with is_coll, for type 1 and a
        // count of 1, matching the one collected topic.
        assertTrue(practice.getBooleanExtra("is_coll", false));

        ErrorPracticeActivity error = open(ErrorPracticeActivity.class);
        waitFor("the type header", () -> find(root(error), "题型练习") != null);
        tap(root(error), NAME);
        Intent topic = started(error, PracticeTopicActivity.class);
        assertEquals(CODE, topic.getStringExtra("code"));
        assertEquals(1, topic.getIntExtra("type", 0));
        // The wrong-answer list opens the topic screen instead, with status 3.
        assertEquals(3, topic.getIntExtra("status", 0));
    }

    @Test
    public void feedbackWithAnImage() throws Exception {
        login(phone());
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OpinionActivity opinion = open(OpinionActivity.class);
        RecyclerView grid = opinion.findViewById(R.id.rv_image);
        click(opinion, R.id.tv_submit);
        assertEquals("问题描述不能为空", ShadowToast.getTextOfLatestToast());

        // Round 0 adds an image (the grid goes from 1 child, the add slot, to 2) and deletes it
        // again; round 1 adds one more, so exactly one image is submitted.
        for (int round = 0; round < 2; round++) {
            waitFor("the add slot", () -> grid.getChildCount() == 1);
            click(grid.getChildAt(0), R.id.iv_image);
            pick(opinion, image("shot" + round + ".png"));
            waitFor("the picked image", () -> grid.getChildCount() == 2);
            if (round == 0) click(grid.getChildAt(0), R.id.iv_delete);
        }
        ((EditText) opinion.findViewById(R.id.et_detail)).setText("题目有错");
        ((EditText) opinion.findViewById(R.id.et_phone)).setText("13700000000");
        click(opinion, R.id.tv_submit);
        waitFor("sent", opinion::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());

        // appFeedback is private on the server, so it is read through reflection; its last entry
        // is this submission.
        java.lang.reflect.Field f = server.getClass().getDeclaredField("appFeedback");
        f.setAccessible(true);
        List<?> received = (List<?>) f.get(server);
        Map<?, ?> last = (Map<?, ?>) received.get(received.size() - 1);
        assertEquals("题目有错", last.get("detail"));
        assertEquals("13700000000", last.get("contact"));
        assertEquals(1, ((List<?>) last.get("images")).size());
    }

    @Test
    public void feedbackTakesAtMostThreeImages() {
        login(phone());
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OpinionActivity opinion = open(OpinionActivity.class);
        RecyclerView grid = opinion.findViewById(R.id.rv_image);
        waitFor("the add slot", () -> grid.getChildCount() == 1);
        click(grid.getChildAt(0), R.id.iv_image);
        Intent picker = shadowOf(opinion).getNextStartedActivity();
        // The picker is asked for several images at once.
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        ClipData three = ClipData.newRawUri("", Uri.fromFile(image("a.png")));
        three.addItem(new ClipData.Item(Uri.fromFile(image("b.png"))));
        three.addItem(new ClipData.Item(Uri.fromFile(image("c.png"))));
        Intent result = new Intent();
        result.setClipData(three);
        // Three URIs come back as ClipData in a single result.
        shadowOf(opinion).receiveResult(picker, Activity.RESULT_OK, result);
        waitFor("three images and the add slot", () -> grid.getChildCount() == 4);
        // With three images, the trailing add slot hides its image, so no fourth can be picked.
        assertEquals(View.GONE, grid.getChildAt(3).findViewById(R.id.iv_image).getVisibility());

        click(grid.getChildAt(1), R.id.iv_delete);
        waitFor("two images", () -> grid.getChildCount() == 3);
        // After one delete, the add slot, now at index 2, shows its image again.
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.iv_image).getVisibility());
    }
}
