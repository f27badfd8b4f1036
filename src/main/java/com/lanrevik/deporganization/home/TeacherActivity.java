/*
 * Shows the full teacher list as a two-column grid. initData creates the list and adapter;
 * loadData asks the presenter to fetch teachers; the presenter hands results back through
 * showTeachers, which fills that same list. initData must run before any result arrives, because
 * showTeachers uses both fields without null checks.
 */
package com.lanrevik.deporganization.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.deporganization.bean.TeacherBean;
import com.lanrevik.deporganization.home.adapter.TeacherAdapter;
import com.lanrevik.deporganization.home.presenter.TeacherPresenter;
import com.lanrevik.deporganization.home.view.TeacherView;
import com.lanrevik.middlelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = TeacherPresenter.class)
public class TeacherActivity extends BaseActivity<TeacherView, TeacherPresenter> implements TeacherView {
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    private TeacherAdapter adapter;
    /**
     * The adapter holds this same list object, so showTeachers changes it in place instead of
     * passing a new list.
     */
    private List<TeacherBean> teacherList;

    @Override
    public void initView() {
        showTip(R.string.home_teacher_wechat);
    }

    @Override
    public void initData() {
        teacherList = new ArrayList<>();
        adapter = new TeacherAdapter(R.layout.teacher_rv_item, teacherList);
        // The adapter is bound first, and the grid layout manager is set on the view next.
        adapter.bindToRecyclerView(rvTeacher);
        // Two spans, so teachers appear two per row.
        rvTeacher.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void loadData() {
        getPresenter().loadTeachers();
    }


    @Override
    public void showTeachers(List<TeacherBean> teachers) {
        // Appends rather than replaces. Because the adapter reads this list, notifyDataSetChanged
        // is enough to redraw the grid.
        this.teacherList.addAll(teachers);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.teacher_activity;
    }
}
