/*
 * Drives LivePlayActivity's portrait overlay. init binds views under root and sets defaults. The
 * activity then feeds in live status, line count, announcement, barrage state and play source, and
 * forwards clicks. One container, rlPcPortraitLayout, carries all controls; onPlayClick toggles it
 * and a delayed runnable hides it. showLineDialog is shared with the landscape manager, so both
 * show the same line list and report the pick to changePlaySource with their orientation flag.
 */
package com.lanrevik.deporganization.live.other;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.support.v7.app.AlertDialog;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beier.deporganization.R;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;

import java.util.List;

/**
 * 竖屏播放控制：顶部栏（关闭、标题、公告、弹幕、切换线路）和底部栏（全屏）。点击视频区域显隐控制栏。
 */
public class PcLivePortraitViewManager {

    LinearLayout mTopLayout;
    ImageView ivPortraitLiveClose;
    TextView mTitle;
    TextView tvPortraitLiveAnnounce;
    ImageView ivPortraitLiveBarrage;
    ImageView ivPortraitLiveChangeLine;
    RelativeLayout rlPcPortraitLayout;
    RelativeLayout mBottomLayout;

    private LivePlayActivity activity;
    private RelativeLayout root;
    /**
     * A view passed in by the activity rather than bound here; setLiveStatus shows or hides it.
     */
    private TextView livingSign;

    // 线路数与当前线路
    private int playSourceCount;
    /**
     * Zero-based index of the playing line, used to preselect the line dialog.
     */
    private int currentSource;
    private String announcement;
    /**
     * The last dialog shown, announcement or line choice; isPopupShowing checks only this one.
     */
    private AlertDialog popup;

    /**
     * Posted with a delay on rlPcPortraitLayout; it hides the whole control container at once.
     */
    private Runnable hideController = new Runnable() {
        @Override
        public void run() {
            rlPcPortraitLayout.setVisibility(View.GONE);
        }
    };

    public PcLivePortraitViewManager(LivePlayActivity activity, RelativeLayout root, View contentView,
                                     TextView livingSign, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.root = root;
        this.livingSign = livingSign;
    }

    public void init() {
        ButterKnife.bind(this, root);
        mTitle.setText(DWLive.getInstance().getRoomInfo().getName());
        // The announce button appears only after setAnnouncement, and the line button only once
        // more than one line is reported.
        tvPortraitLiveAnnounce.setVisibility(View.GONE);
        ivPortraitLiveChangeLine.setVisibility(View.GONE);
        ivPortraitLiveBarrage.setSelected(true);
    }

    public void setLiveStatus(boolean living) {
        livingSign.setVisibility(living ? View.VISIBLE : View.GONE);
    }

    public void setQualityInfo(int playSourceCount, List<QualityInfo> qualities, Surface surface) {
        this.playSourceCount = playSourceCount;
        // The quality list and surface are ignored here; only the line count matters in portrait.
        ivPortraitLiveChangeLine.setVisibility(playSourceCount > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * autoHide为true时5秒后自动隐藏
     */
    public void setControllerVisible(boolean visible, boolean autoHide) {
        // Cancelling first means an older timer cannot hide controls that were just shown again.
        rlPcPortraitLayout.removeCallbacks(hideController);
        rlPcPortraitLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible && autoHide) {
            rlPcPortraitLayout.postDelayed(hideController, 5000);
        }
    }

    public boolean isPopupShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * isRemove为true表示公告被删除；popupShowing为true时已打开的公告窗口内容随之更新
     */
    public void setAnnouncement(boolean isRemove, String msg, boolean popupShowing) {
        announcement = isRemove ? null : msg;
        tvPortraitLiveAnnounce.setVisibility(isRemove ? View.GONE : View.VISIBLE);
        // Removals and closed dialogs are skipped; only a showing dialog gets the new text.
        if (popupShowing && isPopupShowing() && announcement != null) {
            popup.setMessage(announcement);
        }
    }

    public void onPlayClick() {
        // Toggles the container; showing it arms the 5-second auto-hide.
        setControllerVisible(rlPcPortraitLayout.getVisibility() != View.VISIBLE, true);
    }

    public void setBarrageState(boolean visible) {
        ivPortraitLiveBarrage.setSelected(visible);
    }

    public void setPlaySource(int source) {
        currentSource = source;
    }

    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_portrait_live_close) {
            // Close asks the activity for its exit dialog instead of leaving directly.
            activity.showExitDialog();
        } else if (id == R.id.tv_portrait_live_announce) {
            popup = new AlertDialog.Builder(activity)
                    .setTitle("公告")
                    .setMessage(announcement)
                    .setPositiveButton("知道了", null)
                    .show();
        } else if (id == R.id.iv_portrait_live_barrage) {
            activity.toggleBarrage();
        } else if (id == R.id.iv_portrait_live_change_line) {
            // The returned dialog is stored so isPopupShowing also covers the line choice.
            popup = showLineDialog(activity, playSourceCount, currentSource, false);
        }
    }

    /** The line choice of both controllers: picking a line hands it to the activity. */
    static AlertDialog showLineDialog(final LivePlayActivity activity, int playSourceCount, int currentSource,
                                      final boolean isLandscape) {
        // For example, playSourceCount 3 gives "线路1", "线路2" and "线路3", with row currentSource
        // preselected; a count of 0 gives an empty list.
        String[] lines = new String[playSourceCount];
        for (int i = 0; i < playSourceCount; i++) {
            lines[i] = "线路" + (i + 1);
        }
        return new AlertDialog.Builder(activity)
                .setTitle("切换线路")
                .setSingleChoiceItems(lines, currentSource, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the activity switches lines. which is the
                        // zero-based line index, and isLandscape tells the activity which overlay
                        // made the request.
                        dialog.dismiss();
                        activity.changePlaySource(isLandscape, which);
                    }
                })
                .show();
    }

    void showLandscapeLayout(View v) {
        // Only requests landscape; the overlay swap follows from the resulting orientation change.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
