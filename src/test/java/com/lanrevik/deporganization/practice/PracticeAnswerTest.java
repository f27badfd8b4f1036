/*
 * Robolectric tests of a PracticeActivity session: answering, resuming, paging, collecting,
 * handing in, the error book and feedback. A test opens a session with practice(...), waits until
 * a given number of questions is loaded, answers by list position, and reads the counters from
 * their text views. Answers build up in getRecordJson until they are sent in batches of 30, on
 * back press, or at hand-in. The result screen, error book and collection then read what the
 * server received. api() talks to the server directly so a test can seed answers or read state
 * without going through the UI.
 */
package com.lanrevik.deporganization.practice;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.api.PracticeApi;
import com.lanrevik.deporganization.bean.practice.PracticeBean;
import com.lanrevik.deporganization.c.RetrofitHelper;
import com.lanrevik.deporganization.user.CollPracticeActivity;
import com.lanrevik.deporganization.user.ErrorPracticeActivity;
import com.lanrevik.deporganization.utils.SignParamsBuilder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Answering, continuing, paging, collecting, handing in, the error book and feedback in PracticeActivity. */
public class PracticeAnswerTest extends PracticeTestBase {

    /**
     * A fresh service is built on every call, so nothing is shared between calls.
     */
    private static PracticeApi api() {
        return RetrofitHelper.createService(PracticeApi.class);
    }

    /** Hands in after the confirm dialog; the result opens once the answers are sent. */
    private static Intent handIn(PracticeActivity a) {
        tap(root(a), "交卷");
        tap(dialog(a), "确定");
        waitFor("result opened", () -> shadowOf(a).peekNextStartedActivity() != null);
        return started(a, PracticeResultActivity.class);
    }

    /** How many answers the next add_topic would carry. */
    private static int records(PracticeActivity a) {
        // Counts occurrences of "topic_id" by splitting with limit -1, which keeps trailing empty
        // pieces, so n occurrences always give n+1 pieces: two records give 3 pieces and return 2,
        // and an empty string gives 1 piece and returns 0.
        return a.getRecordJson().split("topic_id", -1).length - 1;
    }

    @Test
    public void answersSingleMultipleJudgeAndOpenQuestionsWithCountersAndCard() {
        student();
        // 高频考点: single (A), single (B), multiple (ABC), judge (B), open, then the variants
        PracticeActivity a = practice(CODE, 4, 1, 40, 1);
        waitQuestions(a, 30);
        // The second question's correct answer is B, so A counts as one error and the correct
        // answer is shown.
        answer(a, 1, "A");
        // counted although the first question is still unanswered
        assertEquals(Arrays.asList("0", "1"), Arrays.asList(text(a, R.id.tv_correct_count), text(a, R.id.tv_error_count)));
        assertTrue(shows(questions(a), "正确答案：B"));
        answer(a, 0, "A");
        assertEquals("2", text(a, R.id.tv_current)); // a right answer moves on
        answer(a, 2, "ABC");
        // The judge question expects B, so the counts become 2 right (questions 1 and 3) and 2
        // wrong (questions 2 and 4).
        answer(a, 3, "A");
        assertEquals(Arrays.asList("2", "2"), Arrays.asList(text(a, R.id.tv_correct_count), text(a, R.id.tv_error_count)));
        goTo(a, 4);
        assertEquals("问答题", text(a, R.id.tv_type));
        assertTrue(shows(questions(a), "解析：从政治制度与思想解放两方面作答。"));

        // Tapping the error counter opens the answer card, with one entry for each of the 30
        // loaded questions; picking "4" jumps to question 4 and closes the card.
        a.findViewById(R.id.tv_error_count).performClick();
        idle();
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(card.isShowing() && ((RecyclerView) card.getContentView().findViewById(R.id.rv_card)).getAdapter().getItemCount() == 30);
        tap(card.getContentView(), "4");
        assertFalse(card.isShowing());
        assertEquals("4", text(a, R.id.tv_current));
    }

    @Test
    public void continueResumesAtTheStoredQuestionAndPullsLoadPagesOfThirty() {
        student();
        PracticeActivity first = practice(CODE, 1, 1, 32, 1);
        waitQuestions(first, 30);
        // Pulling forward loads the second page, which holds the last 2 of the 32 questions.
        pull(first, true);
        waitQuestions(first, 32);
        // The last question is answered, and the back press sends that answer before the activity
        // finishes.
        answer(first, 31, "A");
        first.onBackPressed();
        waitFor("submitted on back", first::isFinishing);

        PracticeActivity a = practice(CODE, 1, 1, 32, 1);
        // Reopening with the same arguments offers to resume; "继续答题" loads only the page that
        // holds the stored question, so 2 questions, with current at 32 and the earlier error
        // restored.
        tap(dialog(a), "继续答题");
        waitQuestions(a, 2);
        assertEquals("已跳转到上次答题的位置", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("32", "1"), Arrays.asList(text(a, R.id.tv_current), text(a, R.id.tv_error_count)));
        pull(a, false);
        waitQuestions(a, 32);
        assertEquals("30", text(a, R.id.tv_current));
        // The left loading spinner must stay hidden because no earlier page exists.
        pull(a, false); // page 1 is the first: nothing more to load
        assertEquals(View.GONE, a.findViewById(R.id.pb_load_left).getVisibility());
    }

    @Test
    public void collectsSubmitsInBatchesOfThirtyAndShowsTheServersResult() {
        student();
        PracticeActivity a = practice(CODE, 1, 1, 32, 1);
        waitQuestions(a, 30);
        tap(root(a), "收藏");
        waitFor("collected", () -> "已收藏".equals(text(a, R.id.tv_coll)));
        // Thirty answers fill one batch, which is sent on its own and leaves no pending records;
        // after that the server reports is_continue as 1.
        for (int i = 0; i < 30; i++) answer(a, i, "A");
        waitFor("batch of 30 sent", () -> records(a) == 0);
        assertEquals(1, api().getContinueStatus(CODE, 1, 1).blockingFirst().getData().getIs_continue());
        pull(a, true);
        waitQuestions(a, 32);
        answer(a, 30, "A");
        assertEquals(1, records(a)); // the 30th answer is not sent again
        String correct = text(a, R.id.tv_correct_count);
        Intent i = handIn(a);
        assertEquals(Arrays.asList(1, 32), Arrays.asList(i.getIntExtra("status", 0), i.getIntExtra("count", 0)));
        PracticeResultActivity r = open(PracticeResultActivity.class, i);
        // 31 of 32 questions were answered: the 30 already sent plus the one pending at hand-in.
        waitFor("result", () -> text(r, R.id.tv_finish).equals("31/32"));
        assertEquals(correct, text(r, R.id.tv_count));
        // The rate divides by the 31 answered, not the 32 in total, and rounds. For example, 20
        // correct gives 2000/31 = 64.5, which shows as "65%".
        assertEquals(Math.round(Integer.parseInt(correct) * 100f / 31) + "%", text(r, R.id.tv_point));
    }

    @Test
    public void wrongAnswersGoToTheErrorBookAndCollectedOnesToTheCollection() {
        student();
        PracticeActivity a = practice(CODE, 1, 1, 32, 1);
        waitQuestions(a, 30);
        tap(root(a), "收藏");
        waitFor("collected", () -> "已收藏".equals(text(a, R.id.tv_coll)));
        // Both answers are wrong, and the back press sends them, so the error book holds 2
        // questions for this course.
        answer(a, 2, "A"); // answer B
        answer(a, 3, "A"); // answer B
        a.onBackPressed();
        waitFor("submitted on back", a::isFinishing);

        ErrorPracticeActivity book = open(ErrorPracticeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ErrorPracticeActivity.class));
        tap(root(book), NAME);
        // The topic list is built through a controller so the test can pause and resume it later
        // and check that its count reloads.
        ActivityController<PracticeTopicActivity> tc = Robolectric.buildActivity(PracticeTopicActivity.class, started(book, PracticeTopicActivity.class)).setup();
        tap(root(tc.get()), "单选题");
        assertTrue(shows(root(tc.get()), "2题"));
        PracticeActivity review = follow(tc.get(), PracticeActivity.class);
        waitQuestions(review, 2);
        answer(review, 0, "B");
        PracticeResultActivity r = open(PracticeResultActivity.class, handIn(review));
        waitFor("result", () -> text(r, R.id.tv_finish).equals("1/2"));
        tc.pause().resume();
        // The review answered one question correctly, and after the resume the list shows one
        // question left, so a right answer in review removes that question from the error book.
        waitFor("one left", () -> shows(root(tc.get()), "1题"));

        CollPracticeActivity coll = open(CollPracticeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CollPracticeActivity.class));
        tap(root(coll), NAME);
        PracticeActivity c = follow(coll, PracticeActivity.class);
        waitQuestions(c, 1);
        // Only the question collected earlier is in the collection, and it is shown as collected.
        assertEquals("已收藏", text(c, R.id.tv_coll));
        tap(root(c), "交卷");
        // A session opened from the collection refuses to hand in and only shows a toast.
        assertEquals("收藏的题目不支持交卷", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportsAProblemWithTheShownQuestion() {
        student();
        PracticeActivity a = practice(CODE, 1, 1, 32, 1);
        waitQuestions(a, 30);
        tap(root(a), "纠错");
        PracticeBackActivity back = follow(a, PracticeBackActivity.class);
        // The feedback screen reports on whichever question is currently shown.
        assertEquals(a.getCurrentPracticeId(), back.getPracticeId());
        ((EditText) back.findViewById(R.id.et_des)).setText("选项重复");
        tap(root(back), "答案有误");
        tap(root(back), "提交");
        waitFor("sent", back::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The sent message ends with the course code and the chosen feedback type.
        assertTrue(back.getMessage().endsWith("【课程代码" + CODE + "】-答案有误"));
    }

    @Test
    public void pagesAreNotSkippedInTheErrorBookAndTheCollection() {
        student();
        List<String> answers = new ArrayList<>();
        for (int page = 1; page <= 2; page++) {
            // New sign parameters are built for every page request.
            Map<String, String> sign = SignParamsBuilder.buildSignParams();
            for (PracticeBean q : api().getTopics(CODE, 1, 1, page, 1, sign.get("sign"), sign.get("secretKey")).blockingFirst().getData()) {
                // Every question on both pages gets a wrong answer "E" and is collected, so both
                // the error book and the collection hold 32 questions spread over two pages.
                answers.add("{\"topic_id\":" + q.getId() + ",\"is_correct\":\"2\",\"select_answer\":\"E\"}");
                api().collectExam(CODE, 1, q.getId()).blockingFirst();
            }
        }
        // The list's toString writes "[a, b, ...]", and since each element is already a JSON
        // object this yields a JSON array for data.
        api().addTopic("{\"type\":1,\"code\":\"" + CODE + "\",\"topic_type\":1,\"status\":1,\"data\":" + answers + "}").blockingFirst();

        // With 3 as the last argument, the session still has to load all 32 wrong questions across
        // two pages of 30 and 2.
        PracticeActivity review = practice(CODE, 1, 1, 32, 3);
        waitQuestions(review, 30);
        pull(review, true);
        waitQuestions(review, 32);

        // The is_coll extra opens the collection, which has to page the same way: 30 questions
        // first, then 2 after a pull.
        PracticeActivity coll = open(PracticeActivity.class, PracticeActivity.createIntent(RuntimeEnvironment.getApplication(),
                CODE, 1, 0, 32, NAME, 1).putExtra("is_coll", true));
        waitQuestions(coll, 30);
        pull(coll, true);
        waitQuestions(coll, 32);
    }
}
