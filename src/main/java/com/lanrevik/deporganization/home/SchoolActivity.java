/*
 * Lists schools in a RecyclerView filled by SchoolPresenter. initData creates the backing list and
 * binds the adapter to it. loadData asks the presenter to fetch, and showSchools appends each
 * delivered batch and refreshes the list.
 */
package com.lanrevik.deporganization.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.deporganization.bean.SchoolBean;
import com.lanrevik.deporganization.home.adapter.SchoolAdapter;
import com.lanrevik.deporganization.home.presenter.SchoolPresenter;
import com.lanrevik.deporganization.home.view.SchoolView;
import com.lanrevik.middlelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = SchoolPresenter.class)
public class SchoolActivity extends BaseActivity<SchoolView, SchoolPresenter> implements SchoolView {
    @BindView(R.id.rv_school)
    RecyclerView rvSchool;
    private SchoolAdapter adapter;
    private List<SchoolBean> schoolList;

    @Override
    public void initView() {
        showTip(R.string.school_title);
    }

    @Override
    public void initData() {
        // The adapter holds this same list object, so adding to schoolList is what changes the
        // display. showSchools therefore needs initData to have run first.
        schoolList = new ArrayList<>();
        adapter = new SchoolAdapter(R.layout.school_rv_item, schoolList);
        adapter.bindToRecyclerView(rvSchool);
        rvSchool.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void loadData() {
        getPresenter().loadSchools();
    }

    @Override
    public void showSchools(List<SchoolBean> data) {
        // Batches are appended, never replaced, so loading again shows the same schools twice.
        schoolList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.school_activity;
    }
}
