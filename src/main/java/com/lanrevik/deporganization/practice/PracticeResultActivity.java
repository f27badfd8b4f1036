/*
 * Shows the outcome of a finished practice: the correct-answer count, a percentage, answered over
 * total, and a six-column grid of answer cards. initData copies the course code, practice type,
 * topic type, status and count from the launching intent into fields so the getters can return
 * them. loadData asks the presenter for the result, and showPracticeResult fills the text views
 * and appends the topic list to the list the card adapter already holds.
 */
package com.lanrevik.deporganization.practice;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.baselibrary.util.StatusBarUtils;
import com.lanrevik.deporganization.bean.practice.PracticeBean;
import com.lanrevik.deporganization.bean.practice.PracticeResultBean;
import com.lanrevik.deporganization.practice.adapter.PracticeCardAdapter;
import com.lanrevik.deporganization.practice.presenter.PracticeResultPresenter;
import com.lanrevik.deporganization.practice.view.PracticeResultView;
import com.lanrevik.middlelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = PracticeResultPresenter.class)
public class PracticeResultActivity extends BaseActivity<PracticeResultView, PracticeResultPresenter>
        implements PracticeResultView {

    /**
     * The five extras are not displayed. They go back to the presenter through the getters below,
     * and missing ints read as 0.
     */
    public static Intent createResultIntent(Context context, String code, int type, int topicType, int status,
                                            int count) {
        Intent intent = new Intent(context, PracticeResultActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("type",type);
        intent.putExtra("topic_type",topicType);
        intent.putExtra("status",status);
        intent.putExtra("count",count);
        return intent;
    }

    @BindView(R.id.rv_result)
    RecyclerView mRvResult;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String courseCode;
    private int practiceType;
    private int topicType;
    private int practiceStatus;
    private int itemCount;

    private PracticeCardAdapter cardAdapter;
    /**
     * The same list object is handed to cardAdapter, so appending to it and then calling
     * notifyDataSetChanged is how new cards reach the grid.
     */
    private List<PracticeBean> beans;

    @Override
    public int getLayoutId() {
        return R.layout.practice_result_activity;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.applyStatusBarPadding(this,toolbar);
    }

    @Override
    public void initData() {
        courseCode = getIntent().getStringExtra("code");
        practiceType = getIntent().getIntExtra("type", 0);
        topicType = getIntent().getIntExtra("topic_type", 0);
        practiceStatus = getIntent().getIntExtra("status", 0);
        itemCount = getIntent().getIntExtra("count", 0);
        // beans must exist before the adapter that wraps it; assigning a new list here later would
        // cut the adapter off from changes made through beans.
        beans = new ArrayList<>();
        cardAdapter = new PracticeCardAdapter(R.layout.practice_card_rv_item, beans);
        // Six cards per row.
        mRvResult.setLayoutManager(new GridLayoutManager(this,6));
        cardAdapter.bindToRecyclerView(mRvResult);
        // tv_back is looked up directly instead of bound, and it just closes this screen.
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        getPresenter().loadResult();
    }

    @Override
    public void showPracticeResult(PracticeResultBean result) {
        mTvCount.setText(String.valueOf(result.getCorrect_count()));
        // The value is concatenated as it stands with a percent sign; no rounding or formatting is
        // applied here.
        mTvPoint.setText(result.getProbability() + "%");
        // Example: 8 answered out of 10 topics shows "8/10".
        mTvFinish.setText(result.getAnswer_count() + "/" + result.getTopic_count());
        // When ListUtils reports the topic list empty, the grid is left as it was and only the
        // text views change.
        if (!ListUtils.isEmpty(result.getTopic_list())) {
            beans.addAll(result.getTopic_list());
            cardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getCode() {
        return courseCode;
    }

    @Override
    public int getType() {
        return practiceType;
    }

    @Override
    public int getTopicType() {
        return topicType;
    }

    @Override
    public int getStatus() {
        return practiceStatus;
    }

    @Override
    public int getCount() {
        return itemCount;
    }

}
