/*
 * Lists the study materials available for one course and opens the one the user taps. loadData
 * asks the presenter for a SecretBean, and showSecret keeps it and adds one row for each field
 * present: A, B, and a video row when a live id exists. A tap reads the row's type to open the A
 * or B address in a web page titled with the course title plus the row name, or to start a live
 * replay when both the live and room ids are set. The course title and code come from the intent
 * built by createSecretIntent.
 */
package com.lanrevik.deporganization.practice;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.deporganization.WebActivity;
import com.lanrevik.deporganization.bean.practice.SecretBean;
import com.lanrevik.deporganization.bean.practice.SecretItemBean;
import com.lanrevik.deporganization.config.SecretItems;
import com.lanrevik.deporganization.practice.adapter.SecretAdapter;
import com.lanrevik.deporganization.practice.presenter.SecretPresenter;
import com.lanrevik.deporganization.practice.view.SecretView;
import com.lanrevik.deporganization.utils.LiveLauncher;
import com.lanrevik.middlelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = SecretPresenter.class)
public class PracticeSecretActivity extends BaseActivity<SecretView, SecretPresenter>
        implements SecretView {
    public static Intent createSecretIntent(Context context, String title, String code) {
        Intent intent = new Intent(context, PracticeSecretActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("title", title);
        return intent;
    }

    @BindView(R.id.rv_secret)
    RecyclerView rvSecret;

    private SecretAdapter secretAdapter;
    private List<SecretItemBean> secretItems;

    private String courseTitle;
    private String courseCode;

    /**
     * Set by showSecret, which is also the only place rows are added, so any row the user can tap
     * has a bean behind it.
     */
    private SecretBean secretBean;

    @Override
    public int getLayoutId() {
        return R.layout.practice_secret_activity;
    }

    @Override
    public void initView() {
        // The title is read here because showTip needs it at once; the click handler later uses it
        // as the prefix for page titles.
        courseTitle = getIntent().getStringExtra("title");
        showTip(courseTitle);
    }

    @Override
    public void initData() {
        courseCode = getIntent().getStringExtra("code");
        secretItems = new ArrayList<>();
        secretAdapter = new SecretAdapter(R.layout.practice_secret_rv_item, secretItems);
        secretAdapter.bindToRecyclerView(rvSecret);
        rvSecret.setLayoutManager(new LinearLayoutManager(this));
        // Adds a vertical divider between rows.
        rvSecret.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        secretAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes secretItems directly, which lines up with the adapter because
                // both use the same list.
                SecretItemBean item = secretItems.get(position);
                // Types other than 1, 2 and 3 fall through, and the tap does nothing.
                switch (item.getType()){
                    case 1:
                        // Example: course title T and row name N give the page title TN, with no
                        // separator between them.
                        WebActivity.startUrlPage(PracticeSecretActivity.this,
                                secretBean.getA(),
                                courseTitle + item.getName());
                        break;
                    case 2:
                        WebActivity.startUrlPage(PracticeSecretActivity.this,
                                secretBean.getB(),
                                courseTitle + item.getName());
                        break;
                    case 3:
                        // A video row is added when only live_id is set, but the replay also needs
                        // room_id; without it, the tap shows the replay_invalid toast instead.
                        if (!TextUtils.isEmpty(secretBean.getLive_id())
                                && !TextUtils.isEmpty(secretBean.getRoom_id())){
                            LiveLauncher.startLiveReplay(PracticeSecretActivity.this,
                                    secretBean.getRoom_id(),
                                    secretBean.getLive_id(),
                                    secretBean.getPlayback_id());
                        }else{
                            showToast(R.string.replay_invalid);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        getPresenter().loadSecret();
    }

    @Override
    public void showSecret(SecretBean secret) {
        this.secretBean = secret;
        // Rows appear in a fixed order, A then B then video, and a field left empty adds no row.
        if (!TextUtils.isEmpty(secret.getA())){
            secretItems.add(SecretItems.createPaperA());
        }
        if (!TextUtils.isEmpty(secret.getB())){
            secretItems.add(SecretItems.createPaperB());
        }
        if (!TextUtils.isEmpty(secret.getLive_id())){
            secretItems.add(SecretItems.createVideoItem());
        }
        secretAdapter.notifyDataSetChanged();
    }

    @Override
    public String getCode() {
        return courseCode;
    }
}
