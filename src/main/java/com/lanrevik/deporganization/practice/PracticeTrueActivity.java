/*
 * Lists courses and their past papers in one expandable RecyclerView, while TruePaperPresenter
 * does the network work. loadData asks for courses, and showTrueCourses flattens each group's
 * courses into items. Tapping a course stores its code and row, which the presenter reads back
 * through getCourseCode and getCoursePosition. The first tap loads that course's papers, and later
 * taps only expand or collapse it. showTruePapers attaches the papers, or one placeholder, to that
 * row and expands it. Tapping a paper opens PracticeTopicActivity, and the add row opens
 * CourseAddActivity, whose RESULT_OK reply reloads the course list.
 */
package com.lanrevik.deporganization.practice;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.bean.practice.TrueCourseBean;
import com.lanrevik.deporganization.bean.practice.TruePaperBean;
import com.lanrevik.deporganization.practice.adapter.PracticeTrueAdapter;
import com.lanrevik.deporganization.practice.view.TruePaperView;
import com.lanrevik.deporganization.practice.presenter.TruePaperPresenter;
import com.lanrevik.middlelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = TruePaperPresenter.class)
public class PracticeTrueActivity extends BaseActivity<TruePaperView, TruePaperPresenter>
        implements TruePaperView {

    @BindView(R.id.rv_true)
    RecyclerView rvTrue;

    private PracticeTrueAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so it is changed in place and never
     * reassigned. Expanded courses put TruePaperBean entries between the Course entries.
     */
    private List<MultiItemEntity> items;
    /**
     * Code of the course tapped last. TruePaperPresenter reads it through getCourseCode() when it
     * requests papers.
     */
    private String courseCode;
    /**
     * Row of the course tapped last. TruePaperPresenter reads it through getCoursePosition() before
     * its request, so a later tap cannot change which row receives the papers.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.practice_true_activity;
    }

    @Override
    public void initView() {
        showTip("真题训练");
    }

    @Override
    public void initData() {
        items = new ArrayList<>();
        adapter = new PracticeTrueAdapter(items);
        adapter.bindToRecyclerView(rvTrue);
        rvTrue.setLayoutManager(new LinearLayoutManager(this));
        rvTrue.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.fl_course) {
                    // The row at position is cast to Course. This relies on the fl_course view
                    // belonging to a course row.
                    TrueCourseBean.Course course = (TrueCourseBean.Course) items.get(position);
                    // Both fields are set before loadPapers because the presenter reads them
                    // through the getters when it builds the request.
                    PracticeTrueActivity.this.position = position;
                    courseCode = course.getCode();
                    // papers of a course are loaded on first expand
                    if(ListUtils.isEmpty(course.getSubItems())){
                        // Empty sub-items mean the papers are not loaded yet. After
                        // showTruePapers, a course always has at least one sub-item, so its papers
                        // are fetched only once.
                        getPresenter().loadPapers();
                    }else {
                        // Toggles the row: a collapsed course expands and an expanded one
                        // collapses.
                        if (!course.isExpanded()) {
                            PracticeTrueActivity.this.adapter.expand(position);
                        } else {
                           PracticeTrueActivity.this.adapter.collapse(position);
                        }
                    }
                } else if(view.getId() == R.id.fl_paper){
                    TruePaperBean bean =(TruePaperBean) items.get(position);
                    // A nameless paper is the placeholder that showTruePapers adds for a course
                    // with no papers, and tapping it does nothing.
                    if(TextUtils.isEmpty(bean.getName())){
                        return;
                    }
                    startActivity(PracticeTopicActivity.createTopicIntent(PracticeTrueActivity.this, bean.getName(), String.valueOf(bean.getId()),
                            2,2));
                } else if(view.getId() == R.id.ll_add){
                    // Request code 1000 is the code onActivityResult checks for.
                    startActivityForResult(new Intent(PracticeTrueActivity.this,
                            CourseAddActivity.class),1000);
                }
            }
        });
    }

    @Override
    public void loadData() {
        getPresenter().loadCourses();
    }

    @Override
    public void showTrueCourses(List<TrueCourseBean> datas) {
        // Replaces every row, so papers expanded earlier disappear. For example, one group with 3
        // courses and one group with none give 3 rows.
        items.clear();
        for (TrueCourseBean bean : datas) {
            if (ListUtils.isEmpty(bean.getCourses())) {
                continue;
            }
            items.addAll(bean.getCourses());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTruePapers(List<TruePaperBean> datas, int pos) {
        // an empty paper item stands for "no papers" under the course
        if(ListUtils.isEmpty(datas)){
            // For a null or empty result, one blank TruePaperBean is put under the course.
            datas = new ArrayList<>();
            datas.add(new TruePaperBean());
        }
        ((TrueCourseBean.Course)items.get(pos)).setSubItems(datas);
        // expand inserts the papers after pos, and notifyItemChanged then rebinds the course row
        // itself.
        adapter.expand(pos);
        adapter.notifyItemChanged(pos);
    }

    @Override
    public String getCourseCode() {
        return courseCode;
    }

    @Override
    public int getCoursePosition() {
        return position;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1000 reloads the list. A cancelled add keeps the
        // current rows.
        if(requestCode == 1000 &&resultCode == RESULT_OK){
            loadData();
        }
    }
}
