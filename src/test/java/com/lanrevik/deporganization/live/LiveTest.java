/*
 * Walks through live lessons as a logged-in student. It covers the list of today's and recent
 * lessons, reserving and cancelling, the live room with chat, barrage, orientation, quality and
 * line switching, entry from a push through TransferActivity, and a replay's controls. Each screen
 * is built from the intent the previous one started, and players get a SurfaceTexture so they can
 * start. Helpers find rows by their text, while click and rotate keep the main looper and
 * configuration in step with a device.
 */
package com.lanrevik.deporganization.live;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.SeekBar;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.AppTestBase;
import com.lanrevik.deporganization.TransferActivity;
import com.lanrevik.deporganization.live.other.LivePlayActivity;
import com.lanrevik.deporganization.live.other.LiveReplayActivity;

import org.junit.Test;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live lessons (issue 11): the list, reservation, the live room and a replay, on the stand-in SDK. */
@Config(qualifiers = "w400dp-h2400dp")
public class LiveTest extends AppTestBase {

    /**
     * Per-class counter for phone().
     */
    private static int phones;

    /**
     * Uses its own prefix, so these numbers differ from those of HomeTest and ServerAnswersTest.
     * Each test logs in a new student, so a reservation made in one test does not show in another.
     */
    private static String phone() {
        return "1391400" + String.format("%04d", ++phones);
    }

    /** The list screen with both pages loaded: page 0 today's lives, page 1 the recent ones. */
    private static LiveActivity openList() {
        // Waits until a lesson shows on each page, so the requests for both pages have been
        // answered.
        LiveActivity list = Robolectric.buildActivity(LiveActivity.class).setup().get();
        waitFor("both pages", () -> shows(page(list, 0), "英语（二） 语法精讲") && shows(page(list, 1), "积分专题"));
        return list;
    }

    private static View page(LiveActivity list, int index) {
        // Pages are taken by index in the fragment manager's list. A page whose view is not made
        // yet yields an empty View, so waits keep polling instead of failing on null.
        Fragment f = list.getSupportFragmentManager().getFragments().get(index);
        return f.getView() == null ? new View(list) : f.getView();
    }

    /**
     * Finds only rows laid out on screen, which the tall qualifier makes room for. A failure
     * prints what the page showed.
     */
    private static View row(View page, String text) {
        RecyclerView rv = page.findViewById(R.id.rv_live);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + text + " in " + visibleTexts(page));
    }

    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
    }

    private static String count(View row) {
        TextView count = row.findViewById(R.id.tv_count);
        // A hidden count reads as "", which is how the live lesson, with no reservation count,
        // shows.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** The next started activity, which must be of the given type. */
    private static Intent started(Activity from, Class<?> type) {
        // peek leaves the intent queued while waiting, and get then takes it, so the next call
        // sees the following start.
        waitFor(type.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Robolectric never makes a surface: hand the player view one as the system would. */
    private static void surfaceReady(TextureView view) {
        // The listener is told the surface is 400 by 300 pixels; the texture is created with name
        // 0.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 400, 300);
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void click(View view) {
        // performClick returns true only when a listener took the click, so a tap with no handler
        // fails here.
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void rotate(ActivityController<?> controller, String qualifier) {
        // Setting qualifiers alone does not reach the activity; configurationChange delivers the
        // new configuration as a rotation would.
        RuntimeEnvironment.setQualifiers(qualifier);
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
    }

    @Test
    public void listShowsDaysLessonsStatesAndTeacherPhoto() {
        loginStudent(phone());
        LiveActivity list = openList();
        // The screen title and both page tabs must be visible.
        assertTrue(visibleTexts(list).containsAll(java.util.Arrays.asList("直播课", "今日直播", "近期直播")));

        View today = page(list, 0);
        // Today's header starts with the current month and day in the pattern the screen uses.
        String day = new SimpleDateFormat("MM月dd日").format(new Date());
        assertTrue(visibleTexts(today).get(0).startsWith(day));
        View live = row(today, "英语（二） 语法精讲");
        assertTrue(shows(live, "李老师") && shows(live, "00:00-23:59"));
        assertEquals("正在直播", status(live));
        // The live lesson shows no reservation count.
        assertEquals("", count(live));

        View recent = page(list, 1);
        System.out.println("[recent] " + visibleTexts(recent));
        // Today's lessons are kept off the recent page.
        assertFalse("no lesson of today among the recent ones", shows(recent, "语法精讲"));
        assertEquals("看回放", status(row(recent, "中国近现代史纲要 串讲")));
        View coming = row(recent, "高等数学（一） 积分专题");
        assertEquals("未预约", status(coming));
        assertTrue(count(coming).endsWith("人已约"));
        // Three days, each a header over its lessons: the headers come before their rows.
        String texts = String.join("|", visibleTexts(recent));
        // Texts are joined in screen order, so indexOf order proves the three days appear in
        // sequence.
        assertTrue(texts.indexOf("串讲") < texts.indexOf("积分专题") && texts.indexOf("积分专题") < texts.indexOf("真题讲解"));

        ImageView photo = live.findViewById(R.id.iv_head);
        // The photo is loaded asynchronously, so it is waited for rather than checked at once.
        waitFor("teacher photo", () -> photo.getDrawable() != null);
    }

    @Test
    public void reserveAndCancelFlipStateAndCount() {
        loginStudent(phone());
        LiveActivity list = openList();
        View coming = row(page(list, 1), "高等数学（一） 积分专题");
        // The count text without its suffix, e.g. "12人已约" gives 12. Reserving must then show 13.
        int before = Integer.parseInt(count(coming).replace("人已约", ""));

        // click idles the looper, so the reservation request is sent before the wait starts.
        click(coming);
        // The row is looked up again on every poll, so the check reads whichever child view shows
        // the lesson after rebinding.
        waitFor("reserved", () -> "已预约".equals(status(row(page(list, 1), "积分专题"))));
        assertEquals((before + 1) + "人已约", count(row(page(list, 1), "积分专题")));

        // The server keeps it: a new list shows the lesson reserved.
        LiveActivity again = openList();
        assertEquals("已预约", status(row(page(again, 1), "积分专题")));
        assertEquals((before + 1) + "人已约", count(row(page(again, 1), "积分专题")));

        // Tapping a reserved lesson cancels it, bringing the count back to its first value.
        click(row(page(again, 1), "积分专题"));
        waitFor("cancelled", () -> "未预约".equals(status(row(page(again, 1), "积分专题"))));
        assertEquals(before + "人已约", count(row(page(again, 1), "积分专题")));
    }

    @Test
    public void tapWhileTheListClosesIsAnsweredWithoutALoadingDialog() {
        loginStudent(phone());
        LiveActivity list = openList();
        // finish only marks the activity as finishing. Its views stay, so the tap still reaches
        // the row.
        list.finish();
        click(row(page(list, 1), "积分专题"));
        waitFor("reserved", () -> "已预约".equals(status(row(page(list, 1), "积分专题"))));
        // The reservation still completes, but a finishing screen is left with no loading_tag
        // fragment.
        assertNull(list.getSupportFragmentManager().findFragmentByTag("loading_tag"));
    }

    @Test
    public void liveRoomChatRotateQualityAndExit() {
        loginStudent(phone());
        LiveActivity list = openList();
        row(page(list, 0), "英语（二） 语法精讲").performClick();
        // Commits the loading dialog now, so it can be found before the room starts.
        list.getSupportFragmentManager().executePendingTransactions();
        assertNotNull("loading dialog", list.getSupportFragmentManager().findFragmentByTag("loading_tag"));
        Intent enter = started(list, LivePlayActivity.class);
        // The dialog is gone once the room's intent has been started.
        assertNull("loading dialog gone", list.getSupportFragmentManager().findFragmentByTag("loading_tag"));

        ActivityController<LivePlayActivity> controller = Robolectric.buildActivity(LivePlayActivity.class, enter).setup();
        LivePlayActivity room = controller.get();
        surfaceReady(room.findViewById(R.id.textureview_pc_live_play));
        // Playing means the portrait progress bar is gone and the chat tab label shows its count
        // of one.
        waitFor("playing", () -> room.findViewById(R.id.pc_portrait_progress_bar).getVisibility() == View.GONE
                && shows(room.findViewById(R.id.rg_infos_tag), "聊天( 1 )"));
        assertEquals("直播间 RL002", ((TextView) room.findViewById(R.id.tv_portrait_live_title)).getText().toString());
        assertTrue(shows(room.findViewById(R.id.rg_infos_tag), "文档") && shows(room.findViewById(R.id.rg_infos_tag), "简介"));
        // The intro page shows the room title again.
        room.findViewById(R.id.live_portrait_info_intro).performClick();
        waitFor("intro page", () -> room.findViewById(R.id.tv_intro_title) != null);
        assertEquals("直播间 RL002", ((TextView) room.findViewById(R.id.tv_intro_title)).getText().toString());

        // Chat page: send a message; it comes back in the chat list and as a barrage.
        room.findViewById(R.id.live_portrait_info_chat).performClick();
        View chat = chatPage(room);
        ((EditText) chat.findViewById(R.id.id_push_chat_input)).setText("  老师好  ");
        // A barrage crosses the video in a few seconds, and Robolectric runs animations at once: note what comes in.
        List<String> barrage = new ArrayList<>();
        ((ViewGroup) room.findViewById(R.id.bl_pc_barrage)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                barrage.addAll(visibleTexts(child));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        click(chat.findViewById(R.id.id_push_chat_send));
        // The message is trimmed before it is sent, and it reaches the barrage exactly once.
        assertEquals(Collections.singletonList("老师好"), barrage);
        waitFor("chat row", () -> shows(chat.findViewById(R.id.chat_container), "我: 老师好"));
        // Sending clears the input.
        assertEquals("", ((EditText) chat.findViewById(R.id.id_push_chat_input)).getText().toString());

        // Full screen through the portrait controls, then the landscape controls.
        View landscape = room.findViewById(R.id.rl_landscape_layout);
        click(room.findViewById(R.id.iv_portrait_live_full));
        // The button only requests landscape. rotate then applies the configuration that request
        // asks for.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
        rotate(controller, "+land");
        assertEquals(View.VISIBLE, landscape.getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.rl_live_infos_layout).getVisibility());
        // The landscape controls show the online count.
        assertTrue(shows(landscape, "1人在线"));

        // Quality popup: one quality, picked.
        click(landscape.findViewById(R.id.tv_phone_definition));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView qualities = popup.getContentView().findViewById(R.id.id_lv_definition_view);
        assertEquals(1, qualities.getAdapter().getCount());
        // Passes the adapter's real item view, as a tap on the list would.
        qualities.performItemClick(qualities.getAdapter().getView(0, null, qualities), 0, 0);
        assertFalse(popup.isShowing());
        assertEquals("原画", ((TextView) landscape.findViewById(R.id.tv_phone_definition)).getText().toString());

        // Line switch: two lines; the player is prepared again on the second one.
        click(landscape.findViewById(R.id.iv_land_live_change_source));
        android.support.v7.app.AlertDialog lines = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, lines.getListView().getAdapter().getCount());
        // Picking the second line dismisses the dialog. Reopening shows position 1 checked, so the
        // choice is kept.
        lines.getListView().performItemClick(null, 1, 1);
        assertFalse(lines.isShowing());
        click(landscape.findViewById(R.id.iv_land_live_change_source));
        assertEquals(1, ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        // Dismissed so it does not remain the latest dialog.
        ShadowDialog.getLatestDialog().dismiss();

        click(landscape.findViewById(R.id.iv_phone_live_close));
        // Close in landscape requests portrait without leaving the room.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.getRequestedOrientation());
        rotate(controller, "+port");
        assertEquals(View.GONE, landscape.getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_live_infos_layout).getVisibility());

        // Back asks first; confirming leaves the room.
        room.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Back does not finish at once; it shows a MessageDialog once the looper runs.
        assertFalse(room.isFinishing());
        DialogFragment exit = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("MessageDialog");
        assertTrue(shows(exit.getView(), "确认关闭直播间吗"));
        click(exit.getView().findViewById(R.id.tv_positive));
        assertTrue(room.isFinishing());
        // Runs the room through to destroy, so it is torn down before the test ends.
        controller.pause().stop().destroy();
    }

    @Test
    public void pushEntersRoomAndRoomKeysRules() {
        loginStudent(phone());
        // A push without a room: the live service refuses, the app says why and stays.
        TransferActivity broken = Robolectric.buildActivity(TransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Without live_room_id the room cannot be entered: the toast explains why and nothing is
        // started.
        assertEquals("直播间ID不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(broken).getNextStartedActivity());

        // A push for a room enters it straight away when logged in.
        TransferActivity transfer = Robolectric.buildActivity(TransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class).putExtra("live_room_id", "RL007")).setup().get();
        // With a room id and a logged-in student, TransferActivity starts LivePlayActivity
        // directly.
        ActivityController<LivePlayActivity> controller = Robolectric.buildActivity(LivePlayActivity.class,
                started(transfer, LivePlayActivity.class)).setup();
        LivePlayActivity room = controller.get();
        surfaceReady(room.findViewById(R.id.textureview_pc_live_play));
        waitFor("playing", () -> room.findViewById(R.id.pc_portrait_progress_bar).getVisibility() == View.GONE);
        View chat = chatPage(room);
        EditText input = chat.findViewById(R.id.id_push_chat_input);
        RecyclerView chats = chat.findViewById(R.id.chat_container);

        // Blank text is not sent.
        input.setText("   ");
        // Text of spaces only counts as blank: a toast and no chat item.
        click(chat.findViewById(R.id.id_push_chat_send));
        assertEquals("聊天内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, chats.getAdapter().getItemCount());

        // Emoji grid: a cell inserts, the last cell deletes, back closes the grid before anything else.
        input.setText("");
        // The emoji button opens the grid.
        click(chat.findViewById(R.id.id_push_chat_emoji));
        GridView grid = chat.findViewById(R.id.id_push_emoji_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The first cell inserts one emoji, which is two UTF-16 chars in the input.
        grid.performItemClick(null, 0, 0);
        assertEquals("\uD83D\uDE00", input.getText().toString());
        // The last cell deletes. One tap removes both chars of the emoji and leaves the input
        // empty.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        assertEquals("", input.getText().toString());
        // Back closes the open emoji grid and does not ask to leave.
        room.onBackPressed();
        assertEquals(View.GONE, grid.getVisibility());
        assertNull(room.getSupportFragmentManager().findFragmentByTag("MessageDialog"));

        // Barrage off: both managers' buttons show it, and messages go to the chat list only.
        View barrage = room.findViewById(R.id.bl_pc_barrage);
        // Turning the barrage off hides its layer.
        click(room.findViewById(R.id.iv_portrait_live_barrage));
        assertEquals(View.GONE, barrage.getVisibility());
        // Both the portrait and the landscape barrage buttons lose their selection.
        assertFalse(room.findViewById(R.id.iv_portrait_live_barrage).isSelected());
        assertFalse(room.findViewById(R.id.iv_phone_live_barrage).isSelected());
        input.setText("弹幕关了");
        click(chat.findViewById(R.id.id_push_chat_send));
        waitFor("chat row", () -> shows(chats, "我: 弹幕关了"));
        // No barrage child means the message went to the chat list only.
        assertEquals(0, ((ViewGroup) barrage).getChildCount());

        // In landscape, back only turns the screen back; in portrait it asks, and cancelling stays.
        click(room.findViewById(R.id.iv_portrait_live_full));
        rotate(controller, "+land");
        // In landscape, back requests portrait and shows no dialog.
        room.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.getRequestedOrientation());
        assertNull(room.getSupportFragmentManager().findFragmentByTag("MessageDialog"));
        rotate(controller, "+port");
        room.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment exit = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("MessageDialog");
        // The negative button dismisses the dialog and the room stays open.
        click(exit.getView().findViewById(R.id.tv_negative));
        assertFalse(room.isFinishing());
    }

    /**
     * Pager children are only the pages made so far; the one holding chat_container is the chat
     * page.
     */
    private static View chatPage(LivePlayActivity room) {
        ViewPager pager = room.findViewById(R.id.live_portrait_container_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.chat_container) != null) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no chat page");
    }

    @Test
    public void replayPlaysPausesSpeedsFullScreenAndBack() {
        loginStudent(phone());
        LiveActivity list = openList();
        click(row(page(list, 1), "中国近现代史纲要 串讲"));
        Intent enter = started(list, LiveReplayActivity.class);

        ActivityController<LiveReplayActivity> controller = Robolectric.buildActivity(LiveReplayActivity.class, enter).setup();
        LiveReplayActivity replay = controller.get();
        assertEquals("回放 PL001", ((TextView) replay.findViewById(R.id.replay_title)).getText().toString());
        View play = replay.findViewById(R.id.replay_play_icon);
        surfaceReady(replay.findViewById(R.id.replay_texture));
        // A selected play icon means the replay is playing.
        waitFor("playing", play::isSelected);

        // The position runs while playing and follows a drag of the seek bar.
        TextView now = replay.findViewById(R.id.replay_current_time);
        assertEquals("45:00", ((TextView) replay.findViewById(R.id.replay_duration)).getText().toString());
        // 2.5 s of looper time reads as 00:02, since the display shows whole seconds.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals("00:02", now.getText().toString());
        SeekBar bar = replay.findViewById(R.id.replay_progressbar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        // The bar's progress is in milliseconds: 10*60*1000 = 600000 shows as 10:00. Start and
        // stop tracking surround it, as a drag would.
        bar.setProgress(10 * 60 * 1000);
        drag.onStopTrackingTouch(bar);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("10:00", now.getText().toString());

        // Each tap toggles between pause and play.
        click(play);
        assertFalse(play.isSelected());
        click(play);
        assertTrue(play.isSelected());

        TextView speed = replay.findViewById(R.id.replay_speed);
        assertEquals("1.0x", speed.getText().toString());
        // One tap steps the speed from 1.0x to 1.25x.
        click(speed);
        assertEquals("1.25x", speed.getText().toString());

        click(replay.findViewById(R.id.replay_full_screen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, replay.getRequestedOrientation());
        rotate(controller, "+land");
        assertTrue(replay.findViewById(R.id.replay_full_screen).isSelected());
        // In full screen, back only requests portrait and the replay stays.
        click(replay.findViewById(R.id.replay_back));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, replay.getRequestedOrientation());
        assertFalse(replay.isFinishing());
        rotate(controller, "+port");
        assertFalse(replay.findViewById(R.id.replay_full_screen).isSelected());
        // In portrait, back finishes the replay.
        click(replay.findViewById(R.id.replay_back));
        assertTrue(replay.isFinishing());
    }
}
