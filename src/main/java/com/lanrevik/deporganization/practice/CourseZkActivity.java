/*
 * Shows course types as section rows, each followed by its courses, in one flat list built from
 * the presenter's result. Tapping an item that has a name opens ChapterActivity for its code,
 * passing along the truePractice flag from the start intent. Tapping the add view opens
 * CourseAddActivity with request code 1000. When that screen returns RESULT_OK, the course types
 * are reloaded and showCourseTypes rebuilds the whole list.
 */
package com.lanrevik.deporganization.practice;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.bean.practice.CourseBean;
import com.lanrevik.deporganization.bean.practice.CourseSectionBean;
import com.lanrevik.deporganization.bean.practice.CourseTypeBean;
import com.lanrevik.deporganization.practice.adapter.CourseZkAdapter;
import com.lanrevik.deporganization.practice.view.CourseTypeView;
import com.lanrevik.deporganization.practice.presenter.CourseZkPresenter;
import com.lanrevik.middlelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = CourseZkPresenter.class)
public class CourseZkActivity extends BaseActivity<CourseTypeView,CourseZkPresenter> implements CourseTypeView {
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    private CourseZkAdapter adapter;
    private List<CourseSectionBean> sectionList;
    /**
     * Read from the "true_practice" extra in initData; false when the extra is absent. It is
     * passed unchanged to every ChapterActivity opened from this screen.
     */
    private boolean truePractice;
    @Override
    public void initView() {
        showTip("开始学习");
    }

    /**
     * The extra key must match the one initData reads; otherwise truePractice silently falls back
     * to false.
     */
    public static void start(Context context,boolean truePratice){
        context.startActivity(new Intent(context,CourseZkActivity.class)
                .putExtra("true_practice",truePratice));
    }
    @Override
    public void initData() {
        truePractice = getIntent().getBooleanExtra("true_practice",false);
        sectionList = new ArrayList<>();
        adapter = new CourseZkAdapter(R.layout.course_rv_item,R.layout.course_rv_section_item,sectionList);
        adapter.bindToRecyclerView(rvCourse);
        rvCourse.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ll_add child view reacts; 1000 is the request code that
                // onActivityResult checks.
                if(view.getId() == R.id.ll_add){
                    Intent intent = new Intent(CourseZkActivity.this,CourseAddActivity.class);
                    startActivityForResult(intent,1000);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is sectionList, so position indexes the flattened list of
                // headers and courses.
                CourseSectionBean sectionBean = (CourseSectionBean) CourseZkActivity.this.adapter.getData().get(position);
                // Items with a null or empty name do not open a chapter.
                if(TextUtils.isEmpty(sectionBean.getName())){
                    return;
                }
                ChapterActivity.start(CourseZkActivity.this,sectionBean.getName(),sectionBean.getCode(),truePractice);
            }
        });
    }

    @Override
    public void loadData() {
        getPresenter().loadCourseTypes();
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_zk_activity;
    }

    @Override
    public void showCourseTypes(List<CourseTypeBean> courseList) {
        // Cleared first so that a reload after returning from CourseAddActivity replaces the rows
        // instead of adding a second copy.
        sectionList.clear();
        // Counts course types whose course list is null or empty.
        int emptyFlag=0;
        for (CourseTypeBean courseType : courseList) {
            sectionList.add(courseType.convertSection());
            // A null course list is treated as empty, so the inner loop runs zero times while the
            // type's own row is still added.
            List<CourseBean> courses = ListUtils.isEmpty(courseType.getCourses()) ? new ArrayList<CourseBean>() : courseType.getCourses();
            if(ListUtils.isEmpty(courses)){
                emptyFlag++;
            }
            for (CourseBean course : courses) {
                CourseSectionBean courseSectionBean = course.convertSection();
                sectionList.add(courseSectionBean);
            }
        }
        // Only a count of exactly two empty types hides the list and shows the empty state. For
        // example, two types with no courses hide it, while one or three do not.
        if(emptyFlag == 2){
            rvCourse.setVisibility(View.GONE);
            showStatusEmpty();
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onJoinToggled in CourseAddActivity sets RESULT_OK, so any join change causes a full
        // reload here.
        if(requestCode == 1000 && resultCode == RESULT_OK){
            loadData();
        }
    }
}
