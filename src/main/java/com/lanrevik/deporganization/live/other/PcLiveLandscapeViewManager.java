/*
 * Drives the landscape overlay of LivePlayActivity. init binds its views under root and sets up
 * the emoji grid and definition popup. After that the activity pushes in state (user count,
 * quality list, announcement, barrage state, play source) and forwards clicks, keyboard changes
 * and back presses. The top, left and bottom bars share one visibility, toggled by onPlayClick and
 * hidden by a delayed runnable posted on mTopLayout. The chat input, emoji grid and mask layer
 * form one input state, which resetState collapses.
 */
package com.lanrevik.deporganization.live.other;

import android.content.pm.ActivityInfo;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beier.deporganization.R;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.example.livelibrary.widget.EmojiAdapter;
import com.example.livelibrary.widget.EmojiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 横屏播放控制：顶部栏（关闭、标题、人数、清晰度、切换线路）、左侧栏（弹幕、公告）和底部聊天输入。
 * 输入时显示遮罩层，点击遮罩层收起键盘与表情。
 */
public class PcLiveLandscapeViewManager {

    TextView mUserCount;
    LinearLayout mLeftLayout;
    TextView mLiveAnnounce;
    ImageView mBarrageControl;
    ImageView mLiveClose;
    ImageView mEmoji;
    EditText mInput;
    LinearLayout mChatLayout;
    GridView mEmojiGrid;
    FrameLayout mMaskLayer;
    RelativeLayout mTopLayout;
    ImageView mChangeSource;
    TextView idPushChatSend;
    LinearLayout idPushBottom;
    TextView mTitle;
    ImageView ivAnnounceNew;

    private LivePlayActivity activity;
    private RelativeLayout root;
    private InputMethodManager inputMethodManager;

    /**
     * Number of lines and the index now playing; showLineDialog uses them to build and preselect
     * its list.
     */
    private int playSourceCount;
    private int currentSource;
    /**
     * Starts empty so the isEmpty check is valid before setQualityInfo; after that call it is the
     * list passed in.
     */
    private List<QualityInfo> qualities = new ArrayList<>();
    /**
     * Index last picked in the definition popup, starting at 0. setQualityInfo reuses it to select
     * and label a newly given list.
     */
    private int qualityIndex;
    /**
     * Null when there is none or it was removed; the announce dialog then shows a placeholder
     * text.
     */
    private String announcement;
    /**
     * The last dialog shown, either the announcement or the line choice; isPopupShowing,
     * setAnnouncement and release inspect it.
     */
    private AlertDialog popup;
    private DefinitionPopup definitionPopup;
    private TextView definitionView;

    /**
     * Posted with a delay on mTopLayout. Every visibility change removes it first, so at most one
     * hide is pending.
     */
    private Runnable hideController = new Runnable() {
        @Override
        public void run() {
            setControllerVisible(false, false);
        }
    };

    public PcLiveLandscapeViewManager(LivePlayActivity activity, RelativeLayout root, View contentView,
                                      TextView livingSign, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.root = root;
        this.inputMethodManager = inputMethodManager;
    }

    public void init() {
        // Must run before any other method, since every view field is filled here.
        ButterKnife.bind(this, root);
        definitionView = (TextView) root.findViewById(R.id.tv_phone_definition);
        mTitle.setText(DWLive.getInstance().getRoomInfo().getName());
        // The line switch stays hidden until setQualityInfo reports more than one line, and the
        // new-announcement dot until setAnnouncement.
        mChangeSource.setVisibility(View.GONE);
        ivAnnounceNew.setVisibility(View.GONE);
        // Selected means barrage shown, the starting state.
        mBarrageControl.setSelected(true);

        EmojiAdapter adapter = new EmojiAdapter(activity);
        adapter.setEmojis(EmojiUtil.EMOJIS);
        mEmojiGrid.setAdapter(adapter);
        mEmojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid's last cell acts as the delete key. With EMOJIS of length n, position
                // n-1 calls deleteEmoji, and positions 0 to n-2 insert that emoji into the input.
                if (position == EmojiUtil.EMOJIS.length - 1) {
                    EmojiUtil.deleteEmoji(mInput);
                } else {
                    EmojiUtil.insertEmoji(activity, mInput, position);
                }
            }
        });

        definitionPopup = new DefinitionPopup(activity);
        definitionPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick only updates the stored index, the highlighted row and the label text.
                qualityIndex = position;
                definitionPopup.setSelectedIndex(position);
                definitionView.setText(qualities.get(position).getDesc());
                definitionPopup.dismiss();
            }
        });
    }

    public void setUserCount(int count) {
        // For example, a count of 12 shows "12人在线".
        mUserCount.setText(count + "人在线");
    }

    public void setQualityInfo(int playSourceCount, List<QualityInfo> qualities, Surface surface) {
        this.playSourceCount = playSourceCount;
        this.qualities = qualities;
        mChangeSource.setVisibility(playSourceCount > 1 ? View.VISIBLE : View.GONE);
        // The kept qualityIndex becomes the popup's selection for the new list.
        definitionPopup.setQualities(qualities).setSelectedIndex(qualityIndex);
        // An empty list leaves the previous label in place.
        if (!qualities.isEmpty()) {
            definitionView.setText(qualities.get(qualityIndex).getDesc());
        }
    }

    /**
     * autoHide为true时5秒后自动隐藏
     */
    public void setControllerVisible(boolean visible, boolean autoHide) {
        // Cancelling first means an older timer cannot undo a newer show or hide.
        mTopLayout.removeCallbacks(hideController);
        int vis = visible ? View.VISIBLE : View.GONE;
        mTopLayout.setVisibility(vis);
        mLeftLayout.setVisibility(vis);
        idPushBottom.setVisibility(vis);
        if (visible && autoHide) {
            // Hidden again 5000 ms later unless another call cancels it first.
            mTopLayout.postDelayed(hideController, 5000);
        }
    }

    public boolean isPopupShowing() {
        // True while the announcement or line dialog, or the definition popup, is open.
        return (popup != null && popup.isShowing()) || definitionPopup.isShowing();
    }

    public void setAnnouncement(boolean isRemove, String msg, boolean popupShowing) {
        // A removal clears the text and hides the dot. A new message shows the dot until the
        // announce button is pressed.
        announcement = isRemove ? null : msg;
        ivAnnounceNew.setVisibility(isRemove ? View.GONE : View.VISIBLE);
        // An open dialog gets the new text only when the caller says a popup is showing and the
        // stored dialog is still up; a removal leaves its old text.
        if (popupShowing && popup != null && popup.isShowing() && announcement != null) {
            popup.setMessage(announcement);
        }
    }

    public void onKeyboardChange(boolean visible) {
        // With the keyboard up, the emoji grid is hidden, the mask covers the video so a tap can
        // dismiss input, and auto-hide is cancelled so the bars stay.
        if (visible) {
            mEmojiGrid.setVisibility(View.GONE);
            mMaskLayer.setVisibility(View.VISIBLE);
            mTopLayout.removeCallbacks(hideController);
        } else if (mEmojiGrid.getVisibility() != View.VISIBLE) {
            mMaskLayer.setVisibility(View.GONE);
        }
    }

    public void onPlayClick() {
        // Toggles the bars; showing them always arms the 5-second auto-hide.
        setControllerVisible(mTopLayout.getVisibility() != View.VISIBLE, true);
    }

    /**
     * 表情或清晰度弹窗打开时返回键先关闭它们
     */
    public boolean handleBackPressed() {
        // The definition popup is closed before the emoji panel. Returning false lets the caller
        // go on with its own back handling.
        if (definitionPopup.isShowing()) {
            definitionPopup.dismiss();
            return true;
        }
        if (mEmojiGrid.getVisibility() == View.VISIBLE) {
            resetState();
            return true;
        }
        return false;
    }

    public void setBarrageState(boolean visible) {
        mBarrageControl.setSelected(visible);
    }

    public void setPlaySource(int source) {
        currentSource = source;
    }

    /**
     * 收起键盘、表情和遮罩
     */
    public void resetState() {
        mEmojiGrid.setVisibility(View.GONE);
        mMaskLayer.setVisibility(View.GONE);
        // Restores the emoji button icon so it matches the hidden grid.
        mEmoji.setImageResource(R.drawable.live_push_chat_emoji_normal);
        mInput.clearFocus();
        // The keyboard is closed through the input's window token, whether or not it was open.
        inputMethodManager.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
    }

    public void pause() {
        resetState();
        // Collapses input and closes the definition popup so neither remains when the page
        // resumes.
        if (definitionPopup.isShowing()) {
            definitionPopup.dismiss();
        }
    }

    public void release() {
        // Cancels the pending hide so it cannot run after teardown, then closes any dialog still
        // open.
        mTopLayout.removeCallbacks(hideController);
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        if (definitionPopup.isShowing()) {
            definitionPopup.dismiss();
        }
    }

    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_phone_live_announce) {
            // Opening the dialog marks the announcement as read by hiding the dot.
            ivAnnounceNew.setVisibility(View.GONE);
            popup = new AlertDialog.Builder(activity)
                    .setTitle("公告")
                    .setMessage(announcement == null ? "暂无公告" : announcement)
                    .setPositiveButton("知道了", null)
                    .show();
        } else if (id == R.id.iv_phone_live_barrage) {
            activity.toggleBarrage();
        } else if (id == R.id.iv_phone_live_close) {
            // Close only returns to portrait; it does not end playback.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (id == R.id.id_push_chat_emoji) {
            // The emoji button swaps between the keyboard and the grid; the mask stays visible in
            // both cases.
            if (mEmojiGrid.getVisibility() == View.VISIBLE) {
                mEmojiGrid.setVisibility(View.GONE);
                mEmoji.setImageResource(R.drawable.live_push_chat_emoji_normal);
                mInput.requestFocus();
                inputMethodManager.showSoftInput(mInput, 0);
            } else {
                // The keyboard is hidden before the grid is shown, so the later
                // onKeyboardChange(false) sees the grid and keeps the mask.
                inputMethodManager.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
                mEmojiGrid.setVisibility(View.VISIBLE);
                mMaskLayer.setVisibility(View.VISIBLE);
                mEmoji.setImageResource(R.drawable.live_push_chat_emoji);
                mTopLayout.removeCallbacks(hideController);
            }
        } else if (id == R.id.id_land_live_push_mask_layer) {
            activity.resetLandscapeState();
        } else if (id == R.id.iv_land_live_change_source) {
            popup = PcLivePortraitViewManager.showLineDialog(activity, playSourceCount, currentSource, true);
        } else if (id == R.id.id_push_chat_send) {
            // Whitespace-only input trims to empty and is rejected with a toast.
            String msg = mInput.getText().toString().trim();
            if (TextUtils.isEmpty(msg)) {
                activity.showToast("聊天内容不能为空");
                return;
            }
            DWLive.getInstance().sendPublicChatMsg(msg);
            // The input is cleared, then the activity collapses the input state.
            mInput.setText("");
            activity.resetLandscapeState();
        } else if (id == R.id.tv_phone_definition) {
            // The popup is anchored to the definition label that was clicked.
            definitionPopup.show(v);
        }
    }
}
