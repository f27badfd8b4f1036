/*
 * Shows a chapter's topic types as a two-column grid and routes a tap to the matching practice
 * screen. The code, type and title arrive as fragment arguments. `getCode` and `getType` hand them
 * to the presenter, which loads the topics when `initData` runs and delivers them through
 * `showTopics`. The list the adapter shows is the fragment's own `items` list, so a tapped
 * position indexes straight into it.
 */
package com.lanrevik.deporganization.practice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.deporganization.bean.practice.TopicBean;
import com.lanrevik.deporganization.practice.adapter.TopicAdapter;
import com.lanrevik.deporganization.practice.presenter.PracticeTopicPresenter;
import com.lanrevik.deporganization.practice.view.TopicView;
import com.lanrevik.middlelibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = PracticeTopicPresenter.class)
public class ChapterTopicFragment extends BaseFragment<TopicView, PracticeTopicPresenter> implements TopicView {
    @BindView(R.id.rv_topictype)
    RecyclerView rvTopicType;

    private String code;
    /**
     * The type argument; the activity passes 1, and it is forwarded to `PracticeActivity` for
     * ordinary topic types.
     */
    private int type;
    private String title;
    private TopicAdapter adapter;
    private List<TopicBean> items;

    public static ChapterTopicFragment newInstance(String code, int type, String title) {
        ChapterTopicFragment fragment = new ChapterTopicFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putInt("type", type);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chapter_topic_fragment;
    }

    @Override
    public int getStatus() {
        // Returns 0 as the status for this view.
        return 0;
    }

    @Override
    public void initView() {
        code = getArguments().getString("code");
        type = getArguments().getInt("type");
        title = getArguments().getString("title");
        items = new ArrayList<>();
        adapter = new TopicAdapter(R.layout.chapter_topictype_rv_item, items);
        adapter.bindToRecyclerView(rvTopicType);
        // A span count of 2 lays the topic cards out in two columns.
        rvTopicType.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // `items` is the adapter's data list, so `position` matches the tapped card.
                TopicBean bean = items.get(position);

                // Topic type 102 opens `PracticeTopicActivity` with the chapter title and code and
                // the fixed values 4 and 1. Type 103 opens `PracticeSecretActivity`. Any other
                // type opens `PracticeActivity` with this fragment's type, the bean's topic type
                // and count, and the title. For example, type 101 with count 30 takes the last
                // branch.
                Intent intent = bean.getTopic_type() == 102 ? PracticeTopicActivity.createTopicIntent(getActivity(), title, code, 4, 1)
                        : bean.getTopic_type() == 103 ? PracticeSecretActivity.createSecretIntent(getActivity(), title, code)
                        : PracticeActivity.createIntent(getActivity(), code, type, bean.getTopic_type(), bean.getCount(), title, 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        getPresenter().loadTopics();
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void showTopics(List<TopicBean> topics) {
        // Topics are appended, so calling this again adds to the grid instead of replacing it.
        items.addAll(topics);
        adapter.notifyDataSetChanged();
    }

}
