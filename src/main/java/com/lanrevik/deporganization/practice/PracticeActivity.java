/*
 * Runs a paged practice session in which questions sit in a horizontal list that snaps to one item
 * at a time. Pages are fetched through the presenter, which reads the page, mode, code and record
 * JSON back through this view's getters. loadData picks error questions when status is 2,
 * collected questions when isColl is set, and otherwise first asks for continue info;
 * showContinuePractice then either shows the continue dialog or loads directly. Pulling at either
 * edge loads the neighbouring page. Answers collect in recordList and are submitted in batches of
 * 30 through handleAction, whose finishAction tells onRecordsSubmitted whether to keep going,
 * close the screen or open the result screen.
 */
package com.lanrevik.deporganization.practice;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.bean.practice.ContinueBean;
import com.lanrevik.deporganization.bean.practice.PracticeBean;
import com.lanrevik.deporganization.bean.practice.PracticeRecordBean;
import com.lanrevik.deporganization.practice.view.PracticeListView;
import com.lanrevik.deporganization.practice.binder.BasePracticeBinder;
import com.lanrevik.deporganization.practice.binder.GeneralPracticeBinder;
import com.lanrevik.deporganization.practice.binder.MultiPracticeBinder;
import com.lanrevik.deporganization.practice.binder.SinglePracticeBinder;
import com.lanrevik.deporganization.practice.presenter.PracticePresenter;
import com.lanrevik.middlelibrary.base.BaseActivity;
import com.lanrevik.middlelibrary.navigation.NavigationBar;
import com.lanrevik.middlelibrary.widget.MessageDialog;
import com.lanrevik.middlelibrary.widget.PractivityRecyclerView;
import com.lanrevik.middlelibrary.widget.PullLayout;
import com.lanrevik.middlelibrary.widget.VerticalTextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = PracticePresenter.class)
public class PracticeActivity extends BaseActivity<PracticeListView, PracticePresenter>
        implements PracticeListView {
    @BindView(R.id.rv_practice)
    PractivityRecyclerView mRecyPractice;
    @BindView(R.id.tv_load_left)
    VerticalTextView mTvLoadLeft;
    @BindView(R.id.pb_load_left)
    ProgressBar mPbLoadLeft;
    @BindView(R.id.tv_load_right)
    VerticalTextView mTvLoadRight;
    @BindView(R.id.pb_load_right)
    ProgressBar mPbLoadRight;
    @BindView(R.id.pl_load)
    PullLayout mPlLoad;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_correct_count)
    TextView mTvCorrectCount;
    @BindView(R.id.tv_error_count)
    TextView mTvErrorCount;
    @BindView(R.id.tv_coll)
    TextView mTvColl;
    /**
     * Page number of the latest forward load. showContinuePractice seeds it, and a forward pull
     * pre-increments it inside getPage.
     */
    private int pageIndex = 1;
    /**
     * Total question count from the "count" extra. It is shown in mTvTotal and compared with
     * practiceList's size to turn off forward loading.
     */
    private int totalCount;
    /**
     * Position in practiceList of the question on screen, updated from scrolling. Every read
     * through practiceList.get(currentIndex) requires a non-empty list.
     */
    private int currentIndex;
    private int type;
    private String code;
    /**
     * Sent in the record; when no answer is recorded and PracticeUtils.isValidType rejects it,
     * handleAction adds a placeholder record.
     */
    private int topicType;
    private List<PracticeBean> practiceList;
    /**
     * -1 until a mode is chosen, which makes loadData ask for continue info first. It becomes 1 to
     * continue or after a pull, and 2 when the user picks restart. getMode returns it, and
     * scrollToContinuePosition does nothing while it is 2.
     */
    private int nextAction = -1;
    private MultiTypeAdapter adapter;
    /**
     * Read from the "is_coll" extra, which createIntent never puts, so it is false unless the
     * caller adds that extra itself.
     */
    private boolean isColl = false;
    private int status;
    private PracticeCardPopup answerCard;
    private SinglePracticeBinder singleBinder;
    private MultiPracticeBinder multiBinder;
    private GeneralPracticeBinder otherBinder;
    private MessageDialog continueDialog;
    /**
     * Stays 0 until the first pull, so the first load gets pageIndex unchanged from getPage.
     * showPracticeList prepends new items when this is 1 and appends them otherwise.
     */
    private int loadDirection;
    private int finishAction = 1001; // 1001 满30题提交 1000 返回 1002 交卷
    /**
     * The batch being filled, capped at 30 entries. It is the same list object set on
     * practiceRecord, so it must be changed in place to stay part of getRecordJson's output.
     */
    private List<PracticeRecordBean.RecordBean> recordList;
    /**
     * Id of the question the earlier session ended on. It is reset to 0 once that question is
     * scrolled to, or when the user restarts.
     */
    private int continueEndId;
    /**
     * Page the continued session resumed from, with 0 meaning none. Backward loads decrement it,
     * and updateProgress uses it to offset the question number.
     */
    private int continuePage;
    private List<PracticeRecordBean.RecordBean> pendingRecords;
    /**
     * Serialized whole by getRecordJson for every submission.
     */
    private PracticeRecordBean practiceRecord;
    private MessageDialog submitDialog;

    /**
     * Packs the extras that initData reads back. The keys must match, and status is remapped
     * there, so 3 arrives as 2.
     */
    public static Intent createIntent(
            Context context,
            String code,
            int type,
            int topicType,
            int totalCount,
            String title,
            int status) {
        Intent intent = new Intent(context, PracticeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putInt("type", type);
        bundle.putInt("topic_type", topicType);
        bundle.putString("title", title);
        bundle.putInt("count", totalCount);
        bundle.putInt("status", status);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void initView() {
        new NavigationBar.Builder(this)
                .setTitle(getIntent().getStringExtra("title"))
                .setLeftClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The toolbar back button takes the same path as the system back
                                // key and submits recorded answers before leaving.
                                handleAction(1000);
                            }
                        })
                .setRightText(getString(R.string.practice_back))
                .setRightClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The right button opens PracticeBackActivity for the current
                                // question. It does nothing when no questions are loaded or the
                                // current question's id is 0.
                                if (ListUtils.isEmpty(practiceList)) {
                                    return;
                                }
                                if (practiceList.get(currentIndex).getId() == 0) {
                                    return;
                                }
                                startActivity(PracticeBackActivity.createBackPracticeIntent(PracticeActivity.this, code, practiceList.get(currentIndex).getId(),type));
                            }
                        })
                .build();
    }

    @Override
    public void onBackPressed() {
        handleAction(1000);
    }

    @Override
    public void initData() {
        code = getIntent().getStringExtra("code");
        type = getIntent().getIntExtra("type", 0);
        topicType = getIntent().getIntExtra("topic_type", 0);
        totalCount = getIntent().getIntExtra("count", 0);
        // Defaults to 1 when the extra is missing.
        status = getIntent().getIntExtra("status", 1);
        // Status 3 becomes 2 and every other value 1; status 2 makes loadData call
        // loadErrorPractice.
        status = status == 3 ? 2 : 1;
        isColl = getIntent().getBooleanExtra("is_coll", false);
        practiceList = new ArrayList<>();
        continueDialog =
                new MessageDialog.MessageDialogBuilder(getSupportFragmentManager())
                        .setTitle(getString(R.string.dialog_title))
                        .setContent(getString(R.string.practice_continue_content))
                        .setCancelable(true)
                        .setNegativeText(getString(R.string.practice_continue_cancel))
                        .setNegativeColor(getResources().getColor(R.color.message_dialog_red))
                        .setPositiveText(getString(R.string.practice_continue_confirm))
                        .setNegativeListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Restart: clearing continueEndId and continuePage and
                                        // setting pageIndex to 1 makes the load begin at the first
                                        // page with no scroll to an old position.
                                        nextAction = 2;
                                        continueEndId = 0;
                                        pageIndex = 1;
                                        continuePage = 0;
                                        getPresenter().loadPracticeList();
                                        continueDialog.dismiss();
                                    }
                                })
                        .setPositiveListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Continue: keeps the continueEndId and pageIndex set by
                                        // showContinuePractice, so the loaded page is scrolled to
                                        // the question where the earlier session ended.
                                        nextAction = 1;
                                        getPresenter().loadPracticeList();
                                        continueDialog.dismiss();
                                    }
                                })
                        .build();
        submitDialog =
                new MessageDialog.MessageDialogBuilder(getSupportFragmentManager())
                        .setTitle(getString(R.string.dialog_title))
                        .setContent(getString(R.string.practice_clear_submit))
                        .setNegativeText(getString(R.string.dialog_cancel))
                        .setPositiveText(getString(R.string.dialog_confirm))
                        .setPositiveListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        submitDialog.dismiss();
                                        // Action 1002 submits and then opens the result screen
                                        // from onRecordsSubmitted; with nothing recorded,
                                        // handleAction opens it at once.
                                        handleAction(1002);
                                    }
                                })
                        .build();
        initAdapter();
        initTotal();
        initPullLoad();
        // Must run after the extras are read, because the record is built from type, code,
        // topicType and the already remapped status.
        initRecord();
    }

    private void initPullLoad() {
        // Backward pulling stays off until showContinuePractice finds a continuePage other than 1,
        // while forward pulling stays on until the end is reached.
        setTopLoadEnabled(false);
        setBottomLoadEnabled(true);
        mPlLoad.setPullListener(
                new PullLayout.PullListener() {
                    @Override
                    public void onPulling(int direction, float factor, boolean enable) {
                        // Labels change only while the pull is enabled. A factor of exactly 1f
                        // shows the release text, and any other factor shows the load text.
                        if (!enable) {
                            return;
                        }
                        if (direction == PullLayout.DIRECTION_END) {
                            mTvLoadRight.setText(
                                    factor == 1f
                                            ? getString(R.string.pull_release)
                                            : getString(R.string.pull_load));
                        } else if (direction == PullLayout.DIRECTION_START) {
                            mTvLoadLeft.setText(
                                    factor == 1f
                                            ? getString(R.string.pull_release)
                                            : getString(R.string.pull_load));
                        }
                    }

                    @Override
                    public void onReleased(int direction) {
                        // Releases in any other direction are ignored.
                        if (direction != PullLayout.DIRECTION_END && direction != PullLayout.DIRECTION_START) {
                            return;
                        }
                        if (direction == PullLayout.DIRECTION_END) {
                            // loadDirection 2 makes getPage pre-increment pageIndex; 1 makes
                            // it pre-decrement continuePage.
                            loadDirection = 2;
                            mPbLoadRight.setVisibility(View.VISIBLE);
                            mTvLoadRight.setVisibility(View.GONE);
                        } else if (direction == PullLayout.DIRECTION_START) {
                            loadDirection = 1;
                            mPbLoadLeft.setVisibility(View.VISIBLE);
                            mTvLoadLeft.setVisibility(View.GONE);
                        }
                        // Forces loadPracticeList instead of the continue-info query, unless status 2
                        // or collection mode takes over in loadData.
                        nextAction = 1;
                        loadData();
                    }
                });
    }

    private void initRecord() {
        // 初始化提交试题时将要发送的数据
        practiceRecord =
                new PracticeRecordBean(
                        type,
                        code,
                        topicType,
                        App.getCurrentUser().getUsers_id(),
                        status);
        pendingRecords = new ArrayList<>();
        recordList = new ArrayList<>();
        practiceRecord.setData(recordList);
    }

    private void setTopLoadEnabled(boolean enable) {
        mPlLoad.setPullEnabled(1, enable);
    }

    private void setBottomLoadEnabled(boolean enable) {
        mPlLoad.setPullEnabled(4, enable);
    }

    private void initTotal() {
        mTvTotal.setText(String.valueOf(totalCount));
    }

    private void initAdapter() {
        initBinders();
        // The adapter draws practiceList itself, so loads change that list in place and then
        // notify.
        adapter = new MultiTypeAdapter(practiceList);
        adapter
                .register(PracticeBean.class)
                .to(singleBinder, multiBinder, otherBinder)
                .withClassLinker(
                        new ClassLinker<PracticeBean>() {
                            @NonNull
                            @Override
                            public Class<? extends ItemViewBinder<PracticeBean, ?>>
                            index(
                                    int position, @NonNull PracticeBean data) {
                                // Types 1 and 3 share the single-choice binder, 2 uses the
                                // multi-choice binder, and any other type uses the general binder.
                                // Each returned class must be one of those registered in the to
                                // call above.
                                switch (data.getType()) {
                                    case 1:
                                        return SinglePracticeBinder.class;
                                    case 2:
                                        return MultiPracticeBinder.class;
                                    case 3:
                                        return SinglePracticeBinder.class;
                                    default:
                                        return GeneralPracticeBinder.class;
                                }
                            }
                        });
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyPractice.setLayoutManager(layoutManager);
        // 使条目居中
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyPractice);
        mRecyPractice.setAdapter(adapter);
        mRecyPractice.setOnScrollListener(
                new PractivityRecyclerView.ScrollCallback() {
                    @Override
                    public void onSingleItemVisible(RecyclerView recyclerView, int dx, int dy) {
                        // Once one item fills the view, its position becomes currentIndex, and the
                        // progress text and collection button follow it.
                        currentIndex = layoutManager.findFirstVisibleItemPosition();
                        updateProgress();
                        updateCollectionState();
                    }
                });
    }

    private void initBinders() {
        singleBinder = new SinglePracticeBinder();
        multiBinder = new MultiPracticeBinder();
        otherBinder = new GeneralPracticeBinder();
        BasePracticeBinder.OnAnswerListener listener =
                new BasePracticeBinder.OnAnswerListener() {
                    @Override
                    public void onAnswered(int practiceId, String isCorrect, String selected) {
                        // The counts are rebuilt from practiceList's is_correct values, not from
                        // recordList.
                        updateCorrectCount();
                        if (isCorrect.equals("1")) {
                            // A correct answer ("1") moves on to the next question, while any
                            // other result leaves the current question on screen.
                            mRecyPractice.scrollToPosition(currentIndex + 1);
                        }
                        // 判断是否30条一提交
                        if (recordList.size() < 30) {
                            recordList.add(
                                    new PracticeRecordBean.RecordBean(practiceId, isCorrect, selected));
                        } else {
                            // Answers after the 30th are queued in pendingRecords; onRecordsSubmitted
                            // moves the queue into recordList once the batch is sent.
                            pendingRecords.add(
                                    new PracticeRecordBean.RecordBean(practiceId, isCorrect, selected));
                        }
                        // For example, the 30th answer makes the size 30 and triggers
                        // handleAction(1001). Answers 31 and later go to pendingRecords, and the
                        // size stays 30 until onRecordsSubmitted refills the list.
                        if (recordList.size() < 30) {
                            // 不足30条不提交
                            return;
                        }
                        handleAction(1001);
                    }
                };
        // otherBinder gets no listener here, so answers reach this listener only from single- and
        // multi-choice items.
        singleBinder.setListener(listener);
        multiBinder.setListener(listener);
    }

    /**
     * 更新当前进度
     */
    private void updateProgress() {
        // Assumes pages of 30 questions. With continuePage 3 and currentIndex 4, the shown number
        // is (3-1)*30 + 4 + 1 = 65; with continuePage 0 it is just currentIndex + 1.
        int baseIndex = continuePage == 0 ? 0 : (continuePage - 1) * 30;
        mTvCurrent.setText(String.valueOf(baseIndex + currentIndex + 1));
        mTvType.setText(PracticeUtils.getTypeName(practiceList.get(currentIndex).getType()));
    }

    private void updateCollectionState() {
        // An isCollection value of 1 means collected; any other value shows the plain icon.
        boolean isColled = practiceList.get(currentIndex).getIsCollection() == 1;
        Drawable icon =
                getResources()
                        .getDrawable(
                                isColled
                                        ? R.drawable.practice_icon_coll_red
                                        : R.drawable.practice_icon_coll_normal);
        // setCompoundDrawables uses the drawable's bounds as they are, so the bounds must be set
        // or the icon draws with zero size.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getMinimumHeight());
        mTvColl.setText(getString(isColled ? R.string.practice_colled : R.string.practice_coll));
        mTvColl.setTextColor(
                getResources().getColor(isColled ? R.color.theme : R.color.black2));
        mTvColl.setCompoundDrawables(icon, null, null, null);
    }

    /**
     * 更新答对和答错数量
     */
    private void updateCorrectCount() {
        int correctCount = 0;
        int incorrectCount = 0;
        for (PracticeBean practice : practiceList) {
            // "1" counts as correct and "2" as wrong; empty and any other value count as neither.
            if (TextUtils.isEmpty(practice.getIs_correct())) {
                continue;
            }
            if (practice.getIs_correct().equals("1")) {
                correctCount++;
            } else if (practice.getIs_correct().equals("2")) {
                incorrectCount++;
            }
        }
        mTvCorrectCount.setText(String.valueOf(correctCount));
        mTvErrorCount.setText(String.valueOf(incorrectCount));
    }

    @Override
    public void loadData() {
        // Order of priority: error questions, then collected questions, then the continue query or
        // a plain page load.
        if (status == 2) {
            getPresenter().loadErrorPractice();
            return;
        }
        if (isColl) {
            getPresenter().loadCollectTopics();
            return;
        }
        if (nextAction == -1) {
            getPresenter().loadContinueStatus();
        } else {
            getPresenter().loadPracticeList();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity;
    }

    @Override
    public void showPracticeList(List<PracticeBean> newPracticeList, int page) {
        // For a previous page, the list scrolls to the last new item, which is the question just
        // before the old first one. For example, 30 new items put the view at position 29.
        if (loadDirection == 1) { // 加载上一页
            practiceList.addAll(0, newPracticeList);
            adapter.notifyDataSetChanged();
            mRecyPractice.scrollToPosition(newPracticeList.size() - 1);
        } else {
            practiceList.addAll(newPracticeList);
            adapter.notifyDataSetChanged();
            // 这里的currentIndex 是没有加上新数据的index
            mRecyPractice.scrollToPosition(currentIndex == 0 ? currentIndex : currentIndex + 1);
        }
        // 继续刷题定位
        scrollToContinuePosition();
        //list为空，停用最底部刷新按钮 判断是否已经到最底部了
        if (ListUtils.isEmpty(newPracticeList) || totalCount == practiceList.size()) {
            setBottomLoadEnabled(false);
        }
        // Page 1 has nothing before it, so backward pulling is turned off.
        if (page == 1) {
            setTopLoadEnabled(false);
        }
        updateCorrectCount();
    }

    /**
     * 继续刷题到上次结束的位置
     */
    private void scrollToContinuePosition() {
        // Skipped when there is no saved position or the user chose to restart.
        if (continueEndId == 0 || nextAction == 2) {
            return;
        }
        for (int i = 0; i < practiceList.size(); i++) {
            // Only the loaded questions are searched. If the id is absent, continueEndId is kept
            // and a later load tries again.
            if (continueEndId == practiceList.get(i).getId()) {
                mRecyPractice.scrollToPosition(i);
                showToast(R.string.practice_continue_go);
                continueEndId = 0;
                return;
            }
        }
    }

    @Override
    public void showContinuePractice(ContinueBean continueBean) {
        continueEndId = continueBean.getEnd_id();
        continuePage = continueBean.getPage();
        // Backward pulling is enabled for any continuePage other than 1.
        setTopLoadEnabled(1 != continuePage);
        // A page of 0 starts forward loading at page 1.
        pageIndex = continuePage == 0 ? 1 : continuePage;
        // 是否继续刷题还是重新开始
        if (continueBean.getIs_continue() == 1) {
            continueDialog.show();
        } else { // 重新开始
            // No saved session: the list loads directly in mode 1 without asking the user.
            nextAction = 1;
            getPresenter().loadPracticeList();
        }
    }

    @Override
    public void onRecordsSubmitted() {
        // Batch of 30 sent: queued answers move into recordList in place, so practiceRecord still
        // serializes the same list object.
        if (finishAction == 1001) {
            recordList.clear();
            recordList.addAll(pendingRecords);
            pendingRecords.clear();
        } else if (finishAction == 1000) {
            // The back action finishes only after the submission succeeds.
            finish();
        } else if (finishAction == 1002) {
            openResult();
        }
    }

    @Override
    public void onCollectToggled() {
        PracticeBean practice = practiceList.get(currentIndex);
        // 1 becomes 0 and any other value becomes 1, then the button is redrawn.
        practice.setIsCollection(practice.getIsCollection() == 1 ? 0 : 1);
        updateCollectionState();
    }

    @Override
    public String getCode() {
        return code;
    }

    /**
     * Returns type from the intent.
     */
    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getTopicType() {
        return topicType;
    }

    /**
     * 加载数据的页码
     */
    @Override
    public int getPage() {
        // Each call changes state: with loadDirection 2 and pageIndex 3 it returns 4 and pageIndex
        // stays 4, so it is read once per load.
        if (loadDirection == 1) {
            return --continuePage;
        } else if (loadDirection == 2) {
            return ++pageIndex;
        } else {
            return pageIndex;
        }
    }

    @Override
    public int getMode() {
        return nextAction;
    }

    @Override
    public String getRecordJson() {
        // The output includes whatever recordList holds at the moment of the call.
        return new Gson().toJson(practiceRecord);
    }

    @Override
    public int getCurrentPracticeId() {
        // Requires a non-empty practiceList.
        return practiceList.get(currentIndex).getId();
    }

    @Override
    public void showStatusError() {
        // A failure during the back action still closes the screen.
        if (finishAction == 1000) {
            finish();
        }
        // The full-screen error appears only when nothing is loaded; otherwise the pull labels
        // show the error text.
        if (ListUtils.isEmpty(practiceList)) {
            super.showStatusError();
        } else {
            showLoadMessage(getString(R.string.pull_error));
        }
    }

    @Override
    public void showStatusNoNet() {
        if (ListUtils.isEmpty(practiceList)) {
            super.showStatusNoNet();
        } else {
            // Once questions are shown, a missing network is handled like any other load error.
            showStatusError();
        }
    }

    @Override
    public void showStatusContent() {
        super.showStatusContent();
        // Every successful load also ends the pull and resets both edge indicators.
        showLoadMessage(getString(R.string.pull_complete));
    }

    private void showLoadMessage(String info) {
        // Ends the pull, hides both progress bars and shows the given text on both edges.
        mPlLoad.finishPull();
        mPbLoadLeft.setVisibility(View.GONE);
        mTvLoadLeft.setVisibility(View.VISIBLE);
        mTvLoadLeft.setText(info);
        mPbLoadRight.setVisibility(View.GONE);
        mTvLoadRight.setVisibility(View.VISIBLE);
        mTvLoadRight.setText(info);
    }

    @Override
    public void showStatusLoading() {
        // The full-screen loading state is shown only before the first questions arrive, so later
        // pulls keep the questions visible.
        if (ListUtils.isEmpty(practiceList)) {
            super.showStatusLoading();
        }
    }

    @OnClick({R.id.tv_correct_count, R.id.tv_error_count, R.id.tv_coll, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_correct_count:
                // Tapping either the correct count or the error count opens the same answer card.
                showAnswerCard();
                break;
            case R.id.tv_error_count:
                showAnswerCard();
                break;
            case R.id.tv_coll:
                getPresenter().collectExam();
                break;
            case R.id.tv_confirm:
                // 收藏题目不支持交卷
                if (isColl) {
                    showToast(R.string.practice_topic_nosupport);
                    return;
                }
                submitDialog.show();
                break;
        }
    }

    /***
     * 测验数据处理
     */
    private void handleAction(int action) {
        // Collection mode and an empty list leave without submitting anything.
        if (isColl) {
            finish();
            return;
        }
        if (ListUtils.isEmpty(practiceList)) {
            finish();
            return;
        }
        // Stored before submitting because onRecordsSubmitted and showStatusError act on it.
        finishAction = action;
        // 没有做题直接查看结果
        if (action == 1002 && ListUtils.isEmpty(recordList)) {
            openResult();
            return;
        }
        // 组装recode
        if (ListUtils.isEmpty(recordList) && !PracticeUtils.isValidType(topicType)) {
            recordList.add(
                    new PracticeRecordBean.RecordBean(practiceList.get(currentIndex).getId(), "1", ""));
        }
        // 没有做过题直接返回
        if (action == 1000 && ListUtils.isEmpty(recordList)) {
            finish();
            return;
        }
        // The flag is false only for the 30-answer batch (1001), and true for back (1000) and
        // submit (1002).
        getPresenter().addTopic(action != 1001);
    }

    /**
     * 查看测验结果
     */
    private void openResult() {
        startActivity(
                PracticeResultActivity.createResultIntent(
                        PracticeActivity.this,
                        code,
                        type,
                        topicType,
                        status,
                        totalCount));
        // The practice screen closes once the result screen is started.
        finish();
    }

    /**
     * 显示答题卡
     */
    private void showAnswerCard() {
        // Created once and given practiceList itself, so later loads show up in it. continuePage
        // is passed on each showing.
        if (answerCard == null) {
            answerCard = new PracticeCardPopup(this, practiceList);
            answerCard.setOnItemSelectListener(
                    new PracticeCardPopup.OnCardItemSelectListener() {
                        @Override
                        public void onItemSelected(int position) {
                            // Picking a card entry scrolls the list to that question.
                            mRecyPractice.scrollToPosition(position);
                        }
                    });
        }
        answerCard.showAtPosition(mRecyPractice, continuePage);
    }
}
