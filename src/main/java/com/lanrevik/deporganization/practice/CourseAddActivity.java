/*
 * Lists courses that can be added to the plan and lets a tap on a row's child view toggle whether
 * the user has joined that course. loadData asks the presenter for courses, and showCourses
 * appends them to the list the adapter draws. A tap records the row index and then calls
 * joinCourse. onJoinToggled flips that row's joined flag and sets RESULT_OK so the starting screen
 * knows membership changed.
 */
package com.lanrevik.deporganization.practice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.deporganization.bean.practice.CourseBean;
import com.lanrevik.deporganization.practice.adapter.CourseAddAdapter;
import com.lanrevik.deporganization.practice.view.CourseView;
import com.lanrevik.deporganization.practice.presenter.CourseAddPresenter;
import com.lanrevik.middlelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = CourseAddPresenter.class)
public class CourseAddActivity extends BaseActivity<CourseView,CourseAddPresenter> implements CourseView {
    @BindView(R.id.rv_add)
    RecyclerView rvAdd;
    /**
     * The adapter was built over this same instance, so its contents must change in place;
     * assigning a new list would leave the adapter drawing the old one.
     */
    private List<CourseBean> courseList;
    private CourseAddAdapter adapter;
    /**
     * Index into courseList of the last accepted tap; it stays 0 until a row is tapped.
     */
    private int clickedPosition;
    @Override
    public void initView() {
        showTip(R.string.course_add);
    }

    @Override
    public void initData() {
        courseList = new ArrayList<>();
        adapter = new CourseAddAdapter(R.layout.course_add_rv_item,courseList);
        adapter.bindToRecyclerView(rvAdd);
        rvAdd.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean courseBean = courseList.get(position);
                // Rows whose is_in_plan is 0 ignore the tap, and no join request is made for them.
                if(courseBean.getIs_in_plan() == 0){
                    return;
                }
                // Stored before joinCourse because getClickedPosition and getKeyword read this
                // position back.
                clickedPosition = position;
                getPresenter().joinCourse();
            }
        });

    }
    @Override
    public void loadData() {
        getPresenter().loadCourses();

    }

    @Override
    public int getLayoutId() {
        return R.layout.course_add_activity;
    }

    @Override
    public void showCourses(List<CourseBean> courseList) {
        // Adds the loaded courses to the adapter's backing list without clearing it, then redraws
        // every row.
        this.courseList.addAll(courseList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onJoinToggled(int position) {
        CourseBean course = courseList.get(position);
        // 0 becomes 1 and any other value becomes 0.
        course.setJoined(course.getJoined() == 0?1:0);
        adapter.notifyDataSetChanged();
        // CourseZkActivity reloads its course types when request 1000 returns with this result.
        setResult(RESULT_OK);
    }

    @Override
    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public String getKeyword() {
        // The keyword is the course code of the row stored in clickedPosition.
        return courseList.get(clickedPosition).getCode();
    }
}
