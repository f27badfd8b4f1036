/*
 * Lists the past-paper sets for a chapter code. The code arrives as a fragment argument and is
 * exposed to the presenter through `getCode`. `initData` triggers `loadTrueTopics`, and the
 * presenter delivers the results to `showTrueList`. Tapping a row opens `PracticeTopicActivity`
 * for that paper.
 */
package com.lanrevik.deporganization.practice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.deporganization.bean.practice.TrueBean;
import com.lanrevik.deporganization.practice.adapter.TrueAdapter;
import com.lanrevik.deporganization.practice.presenter.PracticeTrueTopicPresenter;
import com.lanrevik.deporganization.practice.view.TrueView;
import com.lanrevik.middlelibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = PracticeTrueTopicPresenter.class)
public class ChapterTrueFragment extends BaseFragment<TrueView, PracticeTrueTopicPresenter> implements TrueView {
    @BindView(R.id.rv_true)
    RecyclerView rvTrue;

    private String code;
    /**
     * The adapter's backing list; the click handler indexes it by the tapped position.
     */
    private List<TrueBean> items;
    private TrueAdapter adapter;

    public static ChapterTrueFragment newInstance(String code) {
        ChapterTrueFragment fragment = new ChapterTrueFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chapter_true_fragment;
    }

    @Override
    public void initView() {
        code = getArguments().getString("code");

        items = new ArrayList<>();
        adapter = new TrueAdapter(R.layout.chapter_true_rv_item, items);
        adapter.bindToRecyclerView(rvTrue);
        rvTrue.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrueBean bean = items.get(position);
                // The paper's name becomes the screen title and its numeric id is passed as a
                // string, for example 17 as "17", together with the fixed values 2 and 1.
                Intent intent = PracticeTopicActivity.createTopicIntent(getActivity(), bean.getName(), String.valueOf(bean.getId()), 2, 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        getPresenter().loadTrueTopics();
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void showTrueList(List<TrueBean> trueList) {
        // The list is cleared before refilling, so each delivery replaces the previous rows
        // instead of appending to them.
        items.clear();
        items.addAll(trueList);
        adapter.notifyDataSetChanged();
    }
}
