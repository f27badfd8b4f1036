/*
 * Lists the user's collected practice sets. loadData asks the presenter to fetch them, and the
 * presenter answers through showCollPracticeList. That method appends into collList, the same list
 * the adapter displays. Tapping a row opens PracticeActivity for that set, marked with "is_coll"
 * true.
 */
package com.lanrevik.deporganization.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.deporganization.bean.CollPracticeBean;
import com.lanrevik.deporganization.practice.PracticeActivity;
import com.lanrevik.deporganization.user.presenter.CollPracticePresenter;
import com.lanrevik.deporganization.user.adapter.CollPracticeAdapter;
import com.lanrevik.deporganization.user.view.CollPracticeView;
import com.lanrevik.middlelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = CollPracticePresenter.class)
public class CollPracticeActivity extends BaseActivity<CollPracticeView,CollPracticePresenter> implements CollPracticeView {
    @BindView(R.id.rv_coll)
    RecyclerView rvColl;

    private CollPracticeAdapter adapter;
    /**
     * The adapter's own backing list. It must be changed in place and then followed by a notify,
     * or the RecyclerView shows stale rows.
     */
    private List<CollPracticeBean> collList;

    @Override
    public int getLayoutId() {
        return R.layout.coll_practice_activity;
    }

    @Override
    public void initView() {
        showTip(getString(R.string.user_coll));
    }

    @Override
    public void initData() {
        collList = new ArrayList<>();
        adapter = new CollPracticeAdapter(R.layout.coll_practice_rv_item,collList);
        // Binding the adapter attaches it to rvColl, and the layout manager is set afterwards on
        // the same view.
        adapter.bindToRecyclerView(rvColl);
        rvColl.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // No header views are added to this adapter, so the click position maps directly
                // onto a collList index.
                CollPracticeBean bean = collList.get(i);
                startActivity(PracticeActivity.createIntent(CollPracticeActivity.this, bean.getCode(),
                        bean.getMainType(), 0, bean.getCount(), bean.getName(),1).putExtra("is_coll",true));
            }
        });
    }

    @Override
    public void loadData() {
        getPresenter().loadData();
    }

    @Override
    public void showCollPracticeList(List<CollPracticeBean> list) {
        // The new items are added after any already shown, because the list is not cleared first.
        collList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
