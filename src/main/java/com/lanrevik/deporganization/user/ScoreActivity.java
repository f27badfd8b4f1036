/*
 * Lists the user's scores. loadData asks the presenter, and showScores swaps the adapter's list
 * contents. When any child activity returns RESULT_OK, the list is reloaded. ScoreEditActivity
 * returns that result after a save, which refreshes the screen.
 */
package com.lanrevik.deporganization.user;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.deporganization.bean.ScoreBean;
import com.lanrevik.deporganization.user.presenter.ScorePresenter;
import com.lanrevik.deporganization.user.adapter.ScoreAdapter;
import com.lanrevik.deporganization.user.view.ScoreView;
import com.lanrevik.middlelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = ScorePresenter.class)
public class ScoreActivity extends BaseActivity<ScoreView, ScorePresenter> implements ScoreView {
    @BindView(R.id.rv_score)
    RecyclerView rvScore;

    /**
     * The adapter's backing list, always changed in place before a notify.
     */
    private List<ScoreBean> scores;
    private ScoreAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.score_activity;
    }

    @Override
    public void initView() {
        showTip(R.string.user_score);
    }

    @Override
    public void initData() {
        scores = new ArrayList<>();
        adapter = new ScoreAdapter(R.layout.score_rv_item, scores);
        adapter.bindToRecyclerView(rvScore);
        rvScore.setLayoutManager(new LinearLayoutManager(this));
        // Draws a vertical-list divider between score rows.
        rvScore.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void loadData() {
        getPresenter().loadData();
    }

    @Override
    public void showScores(List<ScoreBean> list) {
        // Clearing before adding makes each reload replace the rows rather than append to them.
        scores.clear();
        scores.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child finishing with RESULT_OK triggers a
        // reload, including ScoreEditActivity's request 1001.
        if (resultCode == RESULT_OK) {
            getPresenter().loadData();
        }
    }
}
