/*
 * Runs a live-stream viewing screen: it plays video on a TextureView through a DWLivePlayer, shows
 * document, chat and intro pages in a pager below it, and reacts to live-room events from DWLive.
 * initData builds everything in a fixed order. The keyboard watcher comes first because it fills
 * inputMethodManager, then the portrait and landscape view managers, then the info tabs (which may
 * create docView), then the player, which hands docView and the listener to DWLive. Listener
 * callbacks move their work to the UI thread before touching views, and chat messages pass through
 * toChatItem into the chat controller and onto the barrage layer. onConfigurationChanged uses two
 * flags to tell an ordinary video landscape from a document landscape requested by double-tapping
 * the document.
 */
package com.lanrevik.deporganization.live.other;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beier.deporganization.R;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.BroadCastMsg;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.lanrevik.baselibrary.util.Logger;
import com.lanrevik.baselibrary.util.ScreenUtils;
import com.lanrevik.baselibrary.util.StatusBarUtils;
import com.lanrevik.middlelibrary.base.BaseActivity;
import com.lanrevik.middlelibrary.widget.ChapterViewPagerIndicator;
import com.lanrevik.middlelibrary.widget.MessageDialog;
import com.example.livelibrary.widget.BarrageLayout;
import com.example.livelibrary.widget.ChatEntity;
import com.example.livelibrary.widget.EmojiAdapter;
import com.example.livelibrary.widget.EmojiUtil;
import com.example.livelibrary.widget.FloatingWindow;
import com.example.livelibrary.widget.KeyboardWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LivePlayActivity extends BaseActivity implements TextureView.SurfaceTextureListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener {

    @BindView(R.id.pc_live_main)
    LinearLayout        pc_live_main;
    @BindView(R.id.rl_portrait_layout)
    RelativeLayout      rlPortraitLayout;
    @BindView(R.id.rl_landscape_layout)
    RelativeLayout      rlLandscapeLayout;
    @BindView(R.id.tv_living_sign)
    TextView            livingSign;
    @BindView(R.id.rl_live_top_layout)
    RelativeLayout      rlLiveTopLayout;
    @BindView(R.id.tv_pc_portrait_status_tips)
    TextView            tvPcPortraitStatusTips;
    @BindView(R.id.pc_portrait_progress_bar)
    ProgressBar         pcPortraitProgressBar;
    @BindView(R.id.rl_live_infos_layout)
    RelativeLayout      rlLiveInfosLayout;
    @BindView(R.id.live_portrait_container_viewpager)
    ViewPager           infoLayoutContainer;
    @BindView(R.id.live_portrait_indicator)
    ChapterViewPagerIndicator liveViewPagerIndicator;
    @BindView(R.id.live_portrait_info_chat)
    RadioButton         chatTag;
    @BindView(R.id.live_portrait_info_document)
    RadioButton         docTag;
    @BindView(R.id.live_portrait_line1)
    View                livePortraitLine1;
    @BindView(R.id.live_portrait_info_intro)
    RadioButton         introTag;
    @BindView(R.id.live_portrait_line2)
    View                livePortraitLine2;
    @BindView(R.id.rg_infos_tag)
    RadioGroup          tagRadioGroup;
    @BindView(R.id.textureview_pc_live_play)
    TextureView         mPlayerContainer;
    @BindView(R.id.bl_pc_barrage)
    BarrageLayout       blPcBarrage;

    /**
     * The activity's android.R.id.content view, captured in initData and shared with both keyboard
     * watchers and both view managers.
     */
    private View contentView;
    private KeyboardWatcher keyboardWatcher;
    private InputMethodManager inputMethodManager;
    /**
     * Created in initPlayer. computeVideoLayoutParams and the surface and lifecycle callbacks read
     * it, so they rely on initData having run.
     */
    private DWLivePlayer livePlayer;
    /**
     * Guards onHistoryChatMessage so that history is replayed into chat and barrage once per
     * initData.
     */
    private boolean historyLoaded;

    /**
     * Wraps the TextureView's texture. It is null until the texture becomes available and again
     * after it is destroyed, which tells onResume whether it can start playback at once.
     */
    Surface videoSurface;
    PcLiveLandscapeViewManager landscapeViewManager;
    PcLivePortraitViewManager portraitViewManager;

    /**
     * Starts true because initData starts the barrage layer; toggleBarrage flips it.
     */
    private boolean barrageVisible = true;
    private MessageDialog exitDialog;

    /**
     * 双击文档请求横屏时为true，横屏文档布局完成后置为false
     */
    private boolean landscapeRequested;

    /**
     * 文档横屏布局完成后为true，回到竖屏并恢复布局后置为false
     */
    private boolean pendingPortraitRestore;

    // 横屏时承载顶部布局
    FloatingWindow topLayoutSwitcher;

    // 直播信息页面控制器
    ChatLayoutController chatController;
    DocLayoutController docController;
    IntroLayoutController introController;

    /**
     * Stays null unless the template enables the document view, and every use here checks for
     * null.
     */
    private DocView docView;

    /**
     * playStarted records whether onResume already started DWLive, so onSurfaceTextureAvailable
     * does not start it a second time.
     */
    boolean paused = false;
    boolean playStarted = false;
    boolean prepared = false;

    /**
     * These are parallel lists: index i of infoViews, infoTagIds and infoTags describes the same
     * tab, in the order the add*Tab methods ran. The pager and the radio group translate between
     * pages and buttons through these indices.
     */
    List<View> infoViews = new ArrayList<>();
    List<Integer> infoTagIds = new ArrayList<>();
    List<RadioButton> infoTags = new ArrayList<>();

    private DWLive dwLive = DWLive.getInstance();

    /**
     * Template switches are compared as strings, so a tab is added only when the template value
     * equals "1" exactly.
     */
    private String expectedViewType = "1"; // 与模板信息中的视图开关比较

    // 缓存用户ID与昵称
    private Map<String, String>  userNames = new HashMap<>();

    /**
     * 初始化监听器
     */
    private DWLiveListener liveListener = new DWLiveListener() {
        @Override
        public void onLiveStatus(final DWLive.PlayStatus status) {
            // Views may only be changed on the UI thread, so each handler that touches them does
            // its work through runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (status) {
                        case PLAYING:
                            // In PLAYING the progress bar stays visible until onPrepared hides it,
                            // covering the wait between the room going live and the player being
                            // ready.
                            pcPortraitProgressBar.setVisibility(View.VISIBLE);
                            tvPcPortraitStatusTips.setVisibility(View.GONE);
                            if (null != docView) {
                                docView.setVisibility(View.VISIBLE);
                            }
                            portraitViewManager.setLiveStatus(true);
                            break;
                        // Statuses other than PLAYING and PREPARING fall through the switch with
                        // no change.
                        case PREPARING:
                            pcPortraitProgressBar.setVisibility(View.GONE);
                            tvPcPortraitStatusTips.setVisibility(View.VISIBLE);
                            tvPcPortraitStatusTips.setText("直播尚未开始");
                            portraitViewManager.setLiveStatus(false);
                            break;
                    }
                }
            });
        }

        /**
         * 直播结束回调 <br/>
         */
        @Override
        public void onStreamEnd(boolean status) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // 清空之前保存的画笔 && 隐藏白板
                    if (null != docView) {
                        // Clears drawings saved on the document and hides it, so an ended stream
                        // leaves no stale marks behind.
                        docView.clearDrawInfo();
                        docView.setVisibility(View.GONE);
                    }
                    // The player is paused, stopped and reset in that order, which leaves it reset
                    // rather than released. Only onDestroy releases it.
                    livePlayer.pause();
                    livePlayer.stop();
                    livePlayer.reset();

                    Logger.log("----------直播已结束----------");

                    pcPortraitProgressBar.setVisibility(View.GONE);
                    tvPcPortraitStatusTips.setVisibility(View.VISIBLE);
                    tvPcPortraitStatusTips.setText("直播已结束");
                    portraitViewManager.setLiveStatus(false);

                    showToast((CharSequence) "直播已结束");

                }
            });

        }

        /**
         * 历史聊天消息，只处理第一次收到的非空列表
         */
        @Override
        public void onHistoryChatMessage(final ArrayList<ChatMessage> vs) {
            // The flag is read and set on the callback's own thread before posting, so a second
            // history delivery is dropped even if the first has not been drawn yet. A null or
            // empty list leaves the flag false, so a later non-empty list is still used.
            if (historyLoaded) return;

            if (vs != null && vs.size() != 0) {
                historyLoaded = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each message goes to the barrage, to the chat list when the chat tab
                        // exists, and into the nickname cache. For example, 20 history messages
                        // give 20 barrage lines and 20 chat rows in list order.
                        for (int i = 0; i < vs.size(); i++) {
                            blPcBarrage.addBarrage(vs.get(i).getMessage());
                            if (null != chatController) {
                                chatController.appendChatItem(toChatItem(vs.get(i)));
                            }
                            userNames.put(vs.get(i).getUserId(), vs.get(i).getUserName());
                        }
                    }
                });
                return;
            }

            Log.e("onHistoryChatMessage", "无历史聊天信息");
        }

        /**
         * 公共聊天文本消息
         */
        @Override
        public void onPublicChatMessage(final ChatMessage chatMessage) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The barrage is fed even when the template disabled the chat tab, since only
                    // the chat append checks chatController.
                    blPcBarrage.addBarrage(chatMessage.getMessage());
                    if (null != chatController) {
                        chatController.appendChatItem(toChatItem(chatMessage));
                    }
                    userNames.put(chatMessage.getUserId(), chatMessage.getUserName());
                }
            });
        }

        /**
         * 禁言用户的聊天消息
         */
        @Override
        public void onSilenceUserChatMessage(final ChatMessage cMessage) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Silenced users' messages are shown like public ones but are not added to
                    // userNames.
                    blPcBarrage.addBarrage(cMessage.getMessage());
                    if (null != chatController) {
                        chatController.appendChatItem(toChatItem(cMessage));
                    }
                }
            });
        }

        /**
         * 人数推送
         */
        @Override
        public void onUserCountMessage(final int count) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Example: a count of 12 makes the chat tab read "聊天( 12 )".
                    landscapeViewManager.setUserCount(count);
                    chatTag.setText("聊天( " + count + " )");
                }
            });

        }

        /**
         * 直播间通知
         */
        @Override
        public void onNotification(final String msg) {
            Log.e("onNotification", msg);
        }

        /**
         * 广播消息
         */
        @Override
        public void onBroadcastMsg(final String msg) {
            Logger.log("接收到消息:" + msg);
            // Null and empty broadcasts are only logged.
            if (msg != null && !msg.isEmpty()) {
                 runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != chatController) {
                            // The broadcast becomes a chat row with blank user fields, marked as
                            // self and not private, with a prefix marking it as a system message.
                            // It is not sent to the barrage, and it is dropped when there is no
                            // chat tab.
                            ChatEntity item = new ChatEntity();
                            item.setUserId("");
                            item.setUserName("");
                            item.setPrivate(false);
                            item.setSelf(true);
                            item.setMsg("系统消息: " + msg);
                            item.setTime("");
                            item.setUserAvatar("");
                            chatController.appendChatItem(item);
                        }
                    }

                });
            }
        }

        @Override
        public void onHistoryBroadcastMsg(ArrayList<BroadCastMsg> vs) {}

        @Override
        public void onInformation(final String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(LivePlayActivity.this, message, Toast.LENGTH_SHORT).show();

                }
            });
        }

        @Override
        public void onInitFinished(final int index, final List<QualityInfo> qualities) {
             runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both managers get the same quality index and list plus the current surface,
                    // which is still null if the texture is not yet available.
                    landscapeViewManager.setQualityInfo(index, qualities, videoSurface);
                    portraitViewManager.setQualityInfo(index, qualities, videoSurface);
                }
            });
        }

        @Override
        public void onRollCall(int time) {

        }

        @Override
        public void onUnbanStream() {

        }

        @Override
        public void onExeternalQuestionnairePublish(String statisicsId, String extenalUrl) {

        }

        @Override
        public void onQuestionnairePublish(QuestionnaireInfo info) {}

        @Override
        public void onQuestionnaireStatis(QuestionnaireStatisInfo info) {}

        @Override
        public void onQuestionnaireStop(String questionnaireId) {}

        @Override
        public void onStartLottery(String lotteryId) {}

        @Override
        public void onStopLottery(String lotteryId) {}

        @Override
        public void onLotteryResult(boolean result, String code, String name, String lotteryId) {}

        @Override
        public void onSwitchSource(String roomSource) {}

        @Override
        public void onVoteStart(int voteType, int speakerCount) {}

        @Override
        public void onVoteStop() {}

        @Override
        public void onVoteResult(JSONObject agree) {}

        @Override
        public void onPageChange(String filedId, String docId, int shiftPageId, int shiftPageTotal) {}

        @Override
        public void onPublishQuestion(String pubAnwClientId) {}

        @Override
        public void onQuestion(Question question) {
        }

        @Override
        public void onAnswer(Answer answer) {

        }

        @Override
        public void onCustomMessage(String message) {

        }

        @Override
        public void onPrivateChat(PrivateChatInfo info) {

        }

        @Override
        public void onKickOut(int code) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any kick-out code ends the screen: the toast is queued, then finish is
                    // called.
                    showToast((CharSequence) "您已被踢出直播间");
                    finish();
                }
            });

        }

        @Override
        public void isPlayedBack(boolean status) {}

        @Override
        public void onAnnouncement(final boolean type, final String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The last argument is true when either manager is currently showing its
                    // popup, and false otherwise. Both managers always receive the same value.
                    if (!portraitViewManager.isPopupShowing()
                            && !landscapeViewManager.isPopupShowing()) {
                        landscapeViewManager.setAnnouncement(type, msg, false);
                        portraitViewManager.setAnnouncement(type, msg, false);
                    } else {
                        landscapeViewManager.setAnnouncement(type, msg, true);
                        portraitViewManager.setAnnouncement(type, msg, true);
                    }
                }
            });

        }

        @Override
        public void onLivePlayedTime(int time) {
        }

        @Override
        public void onBanStream(String message) {}

        @Override
        public void onLivePlayedTimeException(Exception e) {}

        @Override
        public void onPrivateQuestionChatMessage(ChatMessage message) {
        }

        @Override
        public void onPrivateAnswerChatMessage(ChatMessage message) {
        }

        @Override
        public void onStatisticsParams(Map<String, String> params) {

        }

        @Override
        public void onException(DWLiveException e) {

        }

        @Override
        public void onPrivateChatSelf(PrivateChatInfo info) {

        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait restores the black status bar, the top layout, the tab bar and the portrait
        // controls, then resizes the video for the shorter portrait area.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Logger.log("切换竖屏----------------------------------");

            StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.black));
            rlLiveTopLayout.setVisibility(View.VISIBLE);
            tagRadioGroup.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setLayoutVisibility(View.VISIBLE);
            rlLandscapeLayout.setVisibility(View.GONE);

            portraitViewManager.setControllerVisible(true, true);

            mPlayerContainer.setLayoutParams(computeVideoLayoutParams());

            // 从文档横屏回到竖屏时恢复顶部布局
            if (pendingPortraitRestore) {
                // topLayoutSwitcher is already null when onPause restored the layout earlier, and
                // then only the document config is applied. Otherwise the top layout is taken back
                // from the floating window and reinserted as the first child with zero height and
                // weight 1.
                if (topLayoutSwitcher != null) {
                    topLayoutSwitcher.detachView();
                    pc_live_main.addView(rlLiveTopLayout, 0);
                    rlLiveTopLayout
                            .setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
                    topLayoutSwitcher.release();
                    topLayoutSwitcher = null;
                }

                // 通知文档应用新的屏幕配置
                dwLive.docApplyNewConfig(newConfig);
                // Clearing the flag here makes later portrait changes skip the restore.
                pendingPortraitRestore = false;
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger.log("切换横屏----------------------------------");

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // landscapeRequested separates a rotation asked for by a document double-tap from any
            // other rotation to landscape.
            if (landscapeRequested) { // 执行横屏布局
                // The top layout is moved out of the main column into a FloatingWindow. If that
                // throws, the layout is put back at index 0 and hidden so the document can still
                // fill the screen.
                try {
                    pc_live_main.removeView(rlLiveTopLayout);
                    topLayoutSwitcher = new FloatingWindow(this, rlLiveTopLayout);
                } catch (Exception e) {
                    pc_live_main.addView(rlLiveTopLayout, 0);
                    rlLiveTopLayout.setVisibility(View.GONE);
                }
                rlLandscapeLayout.setVisibility(View.GONE);
                rlPortraitLayout.setVisibility(View.GONE);

                // Only the info pager stays visible and the tab bar is hidden, which gives the
                // document the whole landscape screen.
                rlLiveInfosLayout.setVisibility(View.VISIBLE);

                tagRadioGroup.setVisibility(View.GONE);
                
                dwLive.docApplyNewConfig(newConfig);

                // Clearing the request and setting pendingPortraitRestore hands the next portrait
                // change the job of undoing this layout.
                landscapeRequested = false;
                pendingPortraitRestore = true;

            } else {
                // Ordinary landscape hides the portrait panes and shows the landscape player
                // overlay with a transparent status bar.
                setLayoutVisibility(View.GONE);

                rlLandscapeLayout.setVisibility(View.VISIBLE);
                StatusBarUtils.setStatusBarColor(this,getResources().getColor(
                        android.R.color.transparent));

                landscapeViewManager.setControllerVisible(true, true);

                mPlayerContainer.setLayoutParams(computeVideoLayoutParams());
            }

        }

        // After any orientation change the barrage layer is reset to fill its parent and
        // re-initialised at the new size.
        blPcBarrage.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        blPcBarrage.init();

    }

    @Override
    public int getLayoutId() {
        return R.layout.live_play_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    /* 设置竖屏信息布局的可见性 */
    private void setLayoutVisibility(int vis) {
        rlPortraitLayout.setVisibility(vis);
        rlLiveInfosLayout.setVisibility(vis);
        // The controller call is the same whatever vis is: always setControllerVisible(true,
        // false).
        portraitViewManager.setControllerVisible(true, false);
    }

    /** 计算直播视频按比例缩放并居中后的LayoutParams */
    private RelativeLayout.LayoutParams computeVideoLayoutParams() {
        int width = livePlayer.getVideoWidth();
        int height = livePlayer.getVideoHeight();

        int parentLayoutWidth = ScreenUtils.getScreenWidth(this);
        // The available height is the screen height divided by 1.5 in portrait, and the whole
        // screen height in landscape.
        int parentLayoutHeight = isPortrait() ? (int) (ScreenUtils
                .getScreenHeight(this) / 1.5) : ScreenUtils
                .getScreenHeight(this);

        // A size of 0 means the player has not reported its dimensions, so the calculation falls
        // back to 600 by 400.
        if (width == 0) {
            width = 600;
        }
        if (height == 0) {
            height = 400;
        }

        int videoLayoutWidth;
        int videoLayoutHeight;

        // A video that fits is scaled up by the smaller of the two ratios. Example: the 600x400
        // fallback on a 1080x1920 portrait screen gets a 1080x1280 area, scale min(1.8, 3.2) =
        // 1.8, giving 1080x720.
        if (width <= parentLayoutWidth && height <= parentLayoutHeight) {
            float scale = Math.min((float) parentLayoutWidth / width,
                    (float) parentLayoutHeight / height);
            videoLayoutWidth = (int) Math.ceil(width * scale);
            videoLayoutHeight = (int) Math.ceil(height * scale);
        } else {
            // If either side is too large, the video is divided by the larger ratio so both sides
            // fit. Example: 1920x1080 in a 1080x1280 area gives scale max(1.78, 0.84) ≈ 1.78,
            // about 1080x608.
            float scale = Math.max((float) width / (float) parentLayoutWidth,
                    (float) height / (float) parentLayoutHeight);
            videoLayoutWidth = (int) Math.ceil((float) width / scale);
            videoLayoutHeight = (int) Math.ceil((float) height / scale);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                videoLayoutWidth, videoLayoutHeight);
        // These are RelativeLayout params with CENTER_IN_PARENT, so they only work while the
        // TextureView's parent is a RelativeLayout.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        return params;
    }

    private boolean isPortrait() {
        // Any orientation other than landscape, including undefined, counts as portrait.
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    @OnClick(R.id.rl_pc_live_top_layout)
    void onPlayOnClick(View view) {
        if (isPortrait()) {
            portraitViewManager.onPlayClick();
        } else {
            landscapeViewManager.onPlayClick();
        }
    }

    /**
     * 监听软键盘显隐并通知横屏管理器
     */
    private void initKeyboardWatcher() {
        // Sets inputMethodManager, which the view managers and the chat controller use, so this
        // must run before them in initData.
        inputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        keyboardWatcher = new KeyboardWatcher(contentView, false);
        keyboardWatcher.setListener(new KeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isKeyBoardVisible) {

                // Only the landscape manager hears about keyboard changes here; the chat
                // controller runs its own watcher.
                landscapeViewManager.onKeyboardChange(isKeyBoardVisible);

            }
        });
    }

    private void initInfoTabs() {
        LayoutInflater inflater = LayoutInflater.from(this);
        
        // The document tab is added first, so when it exists it is index 0 in the parallel tab
        // lists.
        if (this.expectedViewType
                        .equals(dwLive.getTemplateInfo().getPdfView())){
            addDocTab(inflater);

            // 双击文档切换横竖屏
            docView = docController.getDocView();
            docView.setClickable(true);
            // In portrait a double-tap marks a document request and rotates to landscape;
            // otherwise it rotates back to portrait. Returning true consumes the tap.
            final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (isPortrait()) {
                        landscapeRequested = true;
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    return true;
                }
            });

            docView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every touch on the document goes through the detector, and the detector's
                    // result decides whether the event is consumed.
                    return gestureDetector.onTouchEvent(event);
                }
            });
        }
        if(this.expectedViewType.equals(dwLive.getTemplateInfo()
                                .getChatView()))
        {
            addChatTab(inflater);
        }

        // The intro tab is always added, so infoTags is never empty and infoTags.get(0) below
        // always has an entry.
        addIntroTab(inflater);

        PagerAdapter adapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return infoViews.size();
            }

            // The pager reuses the pre-inflated views: each page object is the view itself, added
            // on instantiate and removed on destroy, and isViewFromObject matches them by
            // identity.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(infoViews.get(position));
                return infoViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(infoViews.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

        };
        infoLayoutContainer.setAdapter(adapter);
        infoLayoutContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int index) {
                // Swiping checks the matching radio button and hides the keyboard. Checking a
                // button also fires the radio group listener below, which points the pager at the
                // same index again.
                infoTags.get(index).setChecked(true);
                hideKeyboard();
            }
        });

        tagRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked button's ID becomes a page index through infoTagIds. For example,
                // with document, chat and intro tabs present, checking the chat button selects
                // page 1.
                infoLayoutContainer.setCurrentItem(infoTagIds.indexOf(i), true);
            }
        });

        // performClick checks the button, which drives the radio group listener and so the pager.
        // The document tab is preferred, otherwise the first tab is used.
        if (infoTags.contains(docTag)) {
            docTag.performClick();
        } else {
            infoTags.get(0).performClick();
        }

        liveViewPagerIndicator.setViewPager(infoLayoutContainer);
    }

    /**
     * 设置播放器相关参数
     */
    private void initPlayer() {
        mPlayerContainer.setSurfaceTextureListener(this);
        // The player reports preparation and size changes back to this activity. DWLive receives
        // the listener, the document view (null without a document tab) and the player together.
        livePlayer = new DWLivePlayer(this);
        livePlayer.setOnPreparedListener(this);
        livePlayer.setOnVideoSizeChangedListener(this);

        dwLive.setDWLivePlayParams(liveListener, this, docView, livePlayer);
    }

    private void addDocTab(LayoutInflater inflater) {
        infoTagIds.add(R.id.live_portrait_info_document);
        infoTags.add(docTag);
        livePortraitLine1.setVisibility(View.VISIBLE);
        docTag.setVisibility(View.VISIBLE);

        // Inflated without a parent; the pager attaches it when the page is instantiated.
        docLayout = inflater.inflate(R.layout.live_portrait_doc_layout, null);
        infoViews.add(docLayout);

        docController = new DocLayoutController(this, docLayout);
    }

    private void addChatTab(LayoutInflater inflater) {
        infoTagIds.add(R.id.live_portrait_info_chat);
        infoTags.add(chatTag);
        chatTag.setVisibility(View.VISIBLE);

        chatLayout = inflater.inflate(R.layout.live_portrait_chat_layout, null);
        infoViews.add(chatLayout);

        // setupChatList must follow construction because it uses the views the constructor binds.
        chatController = new ChatLayoutController(this, chatLayout);
        chatController.setupChatList();
    }

    private void addIntroTab(LayoutInflater inflater) {
        infoTagIds.add(R.id.live_portrait_info_intro);
        infoTags.add(introTag);
        livePortraitLine2.setVisibility(View.VISIBLE);
        introTag.setVisibility(View.VISIBLE);

        introLayout = inflater.inflate(R.layout.live_portrait_intro_layout, null);
        infoViews.add(introLayout);
        introController = new IntroLayoutController(this, introLayout);
        // Fills the title and description from DWLive's room info, so that info must be available
        // when initInfoTabs runs.
        introController.populateIntro();
    }

    private void hideKeyboard() {
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(rlLiveTopLayout.getWindowToken(), 0);
    }

    View docLayout;
    View chatLayout;
    View introLayout;

    @Override
    protected void onResume() {
        super.onResume();

        // If the user left during a document landscape, the screen is forced back to portrait, and
        // onConfigurationChanged finishes the restore.
        if (pendingPortraitRestore) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Playback restarts here only when a surface already exists; otherwise
        // onSurfaceTextureAvailable starts it. playStarted keeps the two paths from both starting
        // it.
        playStarted = false;
        if (null != videoSurface) {
            dwLive.start(videoSurface);
            playStarted = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: landscape manager, then the player paused, stopped and released, then
        // the keyboard watcher, then DWLive, and super last.
        landscapeViewManager.release();

        if (livePlayer != null) {
            livePlayer.pause();
            livePlayer.stop();
            livePlayer.release();
        }

        if (keyboardWatcher != null) {
            keyboardWatcher.release();
        }

        dwLive.onDestroy();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        prepared = false;
        paused = true;
        // The top layout is taken back from any floating window before the activity leaves the
        // foreground, using the same steps as the portrait restore. pendingPortraitRestore stays
        // set, so onResume rotates back.
        if (topLayoutSwitcher != null) {
            topLayoutSwitcher.detachView();
            pc_live_main.addView(rlLiveTopLayout, 0);
            rlLiveTopLayout
                    .setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            topLayoutSwitcher.release();
            topLayoutSwitcher = null;
        }

        // Only a playing player is paused. DWLive is stopped, and onResume or the next surface
        // callback starts it again.
        if (livePlayer != null && livePlayer.isPlaying()) {
            livePlayer.pause();
        }

        landscapeViewManager.pause();
        
        dwLive.stop();
        super.onPause();
    }

    // 显示退出确认对话框
    public void showExitDialog() {
        // exitDialog is built in initData, so this relies on initData having run.
        exitDialog.show();
    }

    private ChatEntity toChatItem(ChatMessage message) {
        ChatEntity item = new ChatEntity();
        item.setUserId(message.getUserId());
        item.setUserName(message.getUserName());
        // The private flag is the inverse of the message's public flag. The self flag is true only
        // when the sender id equals the current viewer's id.
        item.setPrivate(!message.isPublic());
        if (message.getUserId().equals(dwLive.getViewer().getId())) {
            item.setSelf(true);
        } else {
            item.setSelf(false);
        }
        item.setMsg(message.getMessage());
        item.setTime(message.getTime());
        item.setUserAvatar(message.getAvatar());
        item.setUserRole(message.getUserRole());
        return item;
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A new Surface is wrapped every time the texture becomes available, and it is kept for
        // onResume and for the quality setup.
        videoSurface = new Surface(surface);

        // If onResume already started playback, nothing more happens here. Otherwise a playing
        // player is moved onto the new surface, and an idle one is started through DWLive.
        if (playStarted) {
            return;
        }

        if (livePlayer.isPlaying()) {
            livePlayer.setSurface(videoSurface);
        } else {
            dwLive.start(videoSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself. Clearing
        // videoSurface makes onResume wait for the next available callback.
        videoSurface = null;
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        prepared = true;
        // Playback begins here once preparation finishes, and the loading bar and status text are
        // hidden.
        livePlayer.start();

        pcPortraitProgressBar.setVisibility(View.GONE);
        tvPcPortraitStatusTips.setVisibility(View.GONE);

        // Shows the layout for the current orientation; in landscape the controller is shown with
        // false as its second argument.
        if (isPortrait()) {
            setLayoutVisibility(View.VISIBLE);
        } else {
            rlLandscapeLayout.setVisibility(View.VISIBLE);
            landscapeViewManager.setControllerVisible(true, false);
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        // Zero sizes are ignored. Otherwise the layout is recomputed, and computeVideoLayoutParams
        // reads the player's own size rather than these arguments.
        if (width == 0 || height == 0) {
            return;
        }

        mPlayerContainer.setLayoutParams(computeVideoLayoutParams());
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only rotates to portrait. In portrait, the landscape manager and then
        // the emoji panel may consume it before the exit dialog appears.
        if (!isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        } else {
            if (landscapeViewManager.handleBackPressed()) {
                return;
            }
            if (null != chatController && chatController.collapseEmojiIfShown()) {
                return;
            }
        }


        showExitDialog();
    }

    public void toggleBarrage() {
        if (barrageVisible) {
            blPcBarrage.setVisibility(View.GONE);
            blPcBarrage.stop();
            barrageVisible = false;
        } else {
            blPcBarrage.setVisibility(View.VISIBLE);
            blPcBarrage.start();
            barrageVisible = true;
        }

        // Both managers are told the new state so their barrage controls match what is shown.
        applyBarrageState();
    }

    private void applyBarrageState() {
        this.portraitViewManager.setBarrageState(barrageVisible);
        this.landscapeViewManager.setBarrageState(barrageVisible);
    }


    /**
     * Owns the chat page: the message list, the input box and the emoji grid. Its flags track the
     * keyboard and the grid so the two are not shown at once.
     */
    public class ChatLayoutController {
        @BindView(R.id.chat_container)
        RecyclerView mChatList;
        @BindView(R.id.id_push_chat_layout)
        LinearLayout mChatLayout;
        @BindView(R.id.id_push_chat_input)
        EditText mInput;
        @BindView(R.id.id_push_chat_emoji)
        ImageView mEmoji;
        @BindView(R.id.id_push_emoji_grid)
        GridView mEmojiGrid;
        @BindView(R.id.customer_msg)
        ImageView customerMsg;
        @BindView(R.id.customer_wx)
        ImageView customerWx;

        Context context;

        LivePublicChatAdapter chatAdapter;

        private boolean keyboardVisible = false;
        private boolean emojiPending = false;
        private boolean emojiGridShown = false;
        private boolean inputFocused = false;

        /**
         * Text longer than this many characters is cut back to it in afterTextChanged.
         */
        private short maxInputLength = 300;

        private KeyboardWatcher keyboardWatcher;

        public ChatLayoutController(Context context, View view) {
            this.context = context;
            // Binding happens in the constructor, so every @BindView field is usable once
            // construction ends.
            ButterKnife.bind(this, view);
        }

        public void setupChatList() {
            mChatList.setLayoutManager(new LinearLayoutManager(this.context));
            this.chatAdapter = new LivePublicChatAdapter(this.context);
            mChatList.setAdapter(chatAdapter);
            mChatList.addItemDecoration(new DividerItemDecoration(LivePlayActivity.this, DividerItemDecoration.VERTICAL));
            // Touching the list hides the emoji grid and the keyboard; returning false lets the
            // list still scroll.
            mChatList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismissInput();
                    return false;
                }
            });
            setupInput();
        }

        public void dismissInput() {
            hideEmojiGrid();
            inputMethodManager.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
        }

        public void setupInput() {
            mInput.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touching the input closes the emoji grid so the keyboard can take its place;
                    // returning false keeps normal focus handling.
                    hideEmojiGrid();
                    return false;
                }
            });
            mInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String sendText = mInput.getText().toString();
                    // Example: pasting text that brings the box to 305 characters cuts it to the
                    // first 300 and puts the cursor at the end. setText re-enters this watcher,
                    // but 300 is not over the limit, so it stops there.
                    if (sendText.length() > maxInputLength) {
                        Toast.makeText(getApplicationContext(), "字数超过" + maxInputLength + "字", Toast.LENGTH_SHORT).show();
                        mInput.setText(sendText.substring(0, maxInputLength));
                        mInput.setSelection(maxInputLength);
                    }
                }
            });



            EmojiAdapter adapter = new EmojiAdapter(context);
            adapter.setEmojis(EmojiUtil.EMOJIS);
            mEmojiGrid.setAdapter(adapter);
            mEmojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The last grid cell deletes; every other position inserts the emoji at that
                    // index.
                    if (position == EmojiUtil.EMOJIS.length - 1) {
                        EmojiUtil.deleteEmoji(mInput);
                    } else {
                        EmojiUtil.insertEmoji(context,mInput, position);
                    }
                }
            });

            setupKeyboardWatcher();
        }

        public void hideEmojiGrid() {
            // Does nothing when the grid is hidden. The chat list is shown again only if the
            // keyboard is also down.
            if (emojiGridShown) {
                mEmojiGrid.setVisibility(View.GONE);
                emojiGridShown = false;
                mEmoji.setImageResource(R.drawable.live_push_chat_emoji_normal);
                if (!keyboardVisible) mChatList.setVisibility(View.VISIBLE);
            }
        }

        private void setupKeyboardWatcher() {
            keyboardWatcher = new KeyboardWatcher(contentView, false);
            keyboardWatcher.setListener(new KeyboardWatcher.KeyboardListener() {
                @Override
                public void onKeyboardChange(boolean isKeyBoardVisible) {
                    keyboardVisible = isKeyBoardVisible;

                    // When the keyboard closes because showEmojiPanel asked for the grid, the grid
                    // appears only now, after the keyboard is gone. A keyboard that opens always
                    // hides the grid.
                    if (!keyboardVisible) {
                        if (emojiPending) {
                            mEmojiGrid.setVisibility(View.VISIBLE);
                            emojiGridShown = true;
                            emojiPending = false;
                        } else {
                            resetInputFocus();
                        }
                    } else {
                        hideEmojiGrid();
                    }
                }

            });
        }

        public void resetInputFocus() {
            // Acts only while inputFocused is set.
            if (inputFocused) {
                Animation animAlpha = new AlphaAnimation(0.0f, 1.0f);
                animAlpha.setDuration(300);
                mInput.setFocusableInTouchMode(false);
                mInput.clearFocus();

                mChatLayout.setVisibility(View.VISIBLE);
                inputFocused = false;
            }
        }

        @OnClick(R.id.id_push_chat_emoji)
        void emoji() {
            // With the grid open, the button switches back to typing: it hides the grid, focuses
            // the input with the cursor at the end, and toggles the soft keyboard.
            if (emojiGridShown) {
                hideEmojiGrid();
                mInput.requestFocus();
                mInput.setSelection(mInput.getEditableText().length());
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                showEmojiPanel();
            }
        }

        public void showEmojiPanel() {
            // With the keyboard up, the grid is deferred: emojiPending is set and the keyboard
            // hidden, and the watcher shows the grid once the keyboard is reported gone.
            if (keyboardVisible) {
                emojiPending = true;
                mInput.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
            } else {
                mEmojiGrid.setVisibility(View.VISIBLE);
                emojiGridShown = true;
            }

            // The button icon changes at once, even while the grid is still waiting for the
            // keyboard to close.
            mEmoji.setImageResource(R.drawable.live_push_chat_emoji);
        }

        @OnClick(R.id.id_push_chat_send)
        void sendMsg() {
            // Whitespace-only text counts as empty. Otherwise the trimmed text is sent as a public
            // chat message and the input is cleared.
            String s = mInput.getText().toString().trim();

            if (TextUtils.isEmpty(s)) {
                showToast("聊天内容不能为空");
                return;
            }

            DWLive.getInstance().sendPublicChatMsg(s);
            clearInput();
        }

        public void clearInput() {
            mInput.setText("");
            dismissInput();
        }

        public boolean collapseEmojiIfShown() {
            // 如果此时表情是打开状态,先将表情关闭
            if (emojiGridShown) {
                // Back in portrait is consumed only when the grid was open.
                hideEmojiGrid();
                resetInputFocus();
                return true;
            } else {
                return false;
            }
        }

        public void appendChatItem(ChatEntity item) {
            this.chatAdapter.addMessage(item);
            // Scrolls to the item just added, which is the last index after addMessage.
            mChatList.smoothScrollToPosition(this.chatAdapter.getItemCount() - 1);
        }

        @OnClick(R.id.customer_msg)
        void openCustomer() {
        }

        @OnClick(R.id.customer_wx)
        void openWx() {
        }
    }

    /**
     * Wraps the document page and exposes its bound DocView for the double-tap handling and the
     * DWLive setup.
     */
    public class DocLayoutController {
        @BindView(R.id.live_doc)
        DocView mDocView;

        Context context;

        public DocLayoutController(Context context, View view) {
            this.context = context;
            ButterKnife.bind(this, view);
        }

        public DocView getDocView() {
            return mDocView;
        }
    }

    public class IntroLayoutController {

        @BindView(R.id.tv_intro_title)
        TextView title;
        @BindView(R.id.content_layer)
        LinearLayout content_layer;

        Context context;

        public IntroLayoutController(Context context, View view) {
            this.context = context;
            ButterKnife.bind(this, view);
        }

        public void populateIntro() {
            title.setText(DWLive.getInstance().getRoomInfo().getName());

            // Old content is removed first, so calling this again replaces the description instead
            // of stacking it.
            content_layer.removeAllViews();
            content_layer.addView(new MixedTextView(LivePlayActivity.this, DWLive.getInstance().getRoomInfo().getDesc()));

            Logger.log("简介：" + DWLive.getInstance().getRoomInfo().getDesc());
        }

    }

    public void changePlaySource(boolean isLandscape, int tag) {
        if (isLandscape) {
            // The manager for the current layout records the source tag before DWLive switches to
            // it.
            this.landscapeViewManager.setPlaySource(tag);
        } else {
            this.portraitViewManager.setPlaySource(tag);
        }

        this.dwLive.changePlaySource(tag);
    }

    public void resetLandscapeState() {
        this.landscapeViewManager.resetState();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.black));

        historyLoaded = false;
        this.contentView = getWindow().getDecorView()
                .findViewById(android.R.id.content);

        // 设置屏幕常亮即播放时不锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }

        // Order matters here. inputMethodManager is set before the managers receive it, the tabs
        // create docView before initPlayer, and the barrage starts to match barrageVisible being
        // true.
        initKeyboardWatcher();

        landscapeViewManager = new PcLiveLandscapeViewManager(this, rlLandscapeLayout,
                contentView, livingSign, inputMethodManager);
        landscapeViewManager.init();
        portraitViewManager = new PcLivePortraitViewManager(this, rlLiveTopLayout,
                contentView, livingSign, inputMethodManager);
        portraitViewManager.init();

        initInfoTabs();

        initPlayer();

        blPcBarrage.start();

        exitDialog = new MessageDialog.MessageDialogBuilder(getSupportFragmentManager())
                .setTitle("确认关闭直播间吗")
                .setNegativeText("取消")
                .setPositiveText("确认")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming closes the screen; cancelling leaves it open.
                        finish();
                        exitDialog.dismiss();
                    }
                })
                .build();
    }


    public void showToast(final String message) {
        // Off the main thread, the call is posted to the main looper. The CharSequence cast
        // selects the other showToast overload instead of this String one, so the call does not
        // loop.
        if (!isMainThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    LivePlayActivity.this.showToast((CharSequence)message);
                }
            });
        } else {
            LivePlayActivity.this.showToast((CharSequence)message);
        }
    }

    protected boolean isMainThread() {
        // The current thread is the main thread exactly when its Looper is the main Looper.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
