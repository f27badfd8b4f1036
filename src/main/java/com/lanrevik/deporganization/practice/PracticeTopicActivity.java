/*
 * Shows the topic groups of one practice in a two-column grid and opens a PracticeActivity for the
 * group the user taps. The course code, title, practice type and status arrive through the intent
 * from createTopicIntent. Status decides how topics load: any status but 3 loads through loadData,
 * while status 3 calls loadSignedTopics on every onResume, so the grid refreshes each time the
 * user comes back. showTopics replaces the list contents instead of appending to them.
 */
package com.lanrevik.deporganization.practice;

import android.content.Context;
import android.content.Intent;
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
import com.lanrevik.middlelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = PracticeTopicPresenter.class)
public class PracticeTopicActivity extends BaseActivity<TopicView, PracticeTopicPresenter>
        implements TopicView {
    public static Intent createTopicIntent(Context context, String title, String code
            , int type, int status) {
        Intent intent = new Intent(context, PracticeTopicActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("title",title);
        intent.putExtra("type",type);
        intent.putExtra("status",status);
        return intent;
    }

    @BindView(R.id.rv_topictype)
    RecyclerView rvTopicType;

    private TopicAdapter topicAdapter;
    /**
     * Shared with topicAdapter, so showTopics edits this list in place rather than replacing it.
     */
    private List<TopicBean> topics;

    private String courseCode;
    private String courseTitle;
    private int practiceType;
    private int practiceStatus;

    @Override
    public int getLayoutId() {
        return R.layout.practice_topic_activity;
    }

    @Override
    public void initView() {
        courseTitle = getIntent().getStringExtra("title");
        showTip(courseTitle);
    }

    @Override
    public void initData() {
        courseCode = getIntent().getStringExtra("code");
        practiceType = getIntent().getIntExtra("type",0);
        practiceStatus = getIntent().getIntExtra("status",0);

        topics = new ArrayList<>();
        topicAdapter = new TopicAdapter(R.layout.chapter_topictype_rv_item, topics);
        topicAdapter.bindToRecyclerView(rvTopicType);
        // Two cards per row.
        rvTopicType.setLayoutManager(new GridLayoutManager(this,2));
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped group's topic type and count go to PracticeActivity along with this
                // screen's code, type, title and status.
                TopicBean bean = topics.get(position);
                Intent intent = PracticeActivity.createIntent(PracticeTopicActivity.this
                        , courseCode
                        , practiceType
                        , bean.getTopic_type()
                        , bean.getCount()
                        ,courseTitle
                        ,practiceStatus);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // status 3 reloads its topics in onResume instead
        if (practiceStatus != 3) {
            getPresenter().loadTopics();
        }
    }

    @Override
    public void showTopics(List<TopicBean> topics) {
        // Clearing first makes each call a full replacement; with status 3 this runs after every
        // resume and would otherwise repeat every group.
        this.topics.clear();
        this.topics.addAll(topics);
        topicAdapter.notifyDataSetChanged();
    }

    /**
     * getCode returns the course code, getType the practice type and getStatus the status.
     */
    @Override
    public String getCode() {
        return courseCode;
    }

    @Override
    public int getType() {
        return practiceType;
    }

    @Override
    public int getStatus() {
        return practiceStatus;
    }

    @Override
    protected void onResume() {
        // super.onResume runs first, as Android requires, before the status 3 reload.
        super.onResume();
        if (practiceStatus == 3) {
            getPresenter().loadSignedTopics();
        }
    }
}
