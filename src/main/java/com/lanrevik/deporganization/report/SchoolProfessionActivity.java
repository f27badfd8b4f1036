/*
 * Lets the user pick a school and then one of its professions, and returns the school bean, now
 * carrying the chosen profession's id and name, to the caller as the activity result. loadData
 * asks the presenter for schools, and showSchools fills the school list, selects the first school
 * and requests its professions. The presenter reads getSchoolId and getLayerId back from this view
 * and replies through showSchoolProfessions, which caches the list on the matching school bean.
 * selectedSchool is the state shared by these steps and must be set before any profession request
 * starts.
 */
package com.lanrevik.deporganization.report;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.bean.SchoolProfessionBean;
import com.lanrevik.deporganization.report.presenter.SchoolProfessionPresenter;
import com.lanrevik.deporganization.report.adapter.ProfessionAdapter;
import com.lanrevik.deporganization.report.adapter.SchoolAdapter;
import com.lanrevik.deporganization.report.view.SchoolProfessionView;
import com.lanrevik.middlelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = SchoolProfessionPresenter.class)
public class SchoolProfessionActivity extends BaseActivity<SchoolProfessionView, SchoolProfessionPresenter>
        implements SchoolProfessionView {

    @BindView(R.id.rv_profession)
    RecyclerView rvProfession;
    @BindView(R.id.rv_school)
    RecyclerView rvSchool;

    /**
     * The adapters are given these same list instances, so the activity refills them in place and
     * then calls notifyDataSetChanged instead of handing the adapters new lists.
     */
    private List<SchoolProfessionBean> schools;
    private List<SchoolProfessionBean> professions;
    private SchoolAdapter schoolAdapter;
    private ProfessionAdapter professionAdapter;
    /**
     * Null until showSchools runs; getSchoolId dereferences it, so no profession load may start
     * before a school is selected.
     */
    private SchoolProfessionBean selectedSchool;
    private int levelId;
    private int layerId;

    /**
     * The context is cast to AppCompatActivity, so it must be one; result is the request code the
     * caller sees in onActivityResult, where the bean arrives under the "school_profession" extra.
     */
    public static void start(Context context, int levelId, int layerId, int result) {
        Intent intent = new Intent(context, SchoolProfessionActivity.class);
        intent.putExtra("level_id", levelId);
        intent.putExtra("layer_id", layerId);
        ((AppCompatActivity) context).startActivityForResult(intent, result);
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_school_profession_activity;
    }

    @Override
    public void initView() {
        showTip("选择专业院校");
    }

    @Override
    public void initData() {
        // Both ids fall back to 0 when the extra is missing. layerId is later handed to the
        // presenter through getLayerId().
        levelId = getIntent().getIntExtra("level_id", 0);
        layerId = getIntent().getIntExtra("layer_id", 0);

        schools = new ArrayList<>();
        professions = new ArrayList<>();
        schoolAdapter = new SchoolAdapter(R.layout.report_common_rv_item, schools);
        professionAdapter = new ProfessionAdapter(R.layout.report_common_rv_item, professions);

        schoolAdapter.bindToRecyclerView(rvSchool);
        professionAdapter.bindToRecyclerView(rvProfession);

        rvSchool.setLayoutManager(new LinearLayoutManager(this));
        rvSchool.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        rvProfession.setLayoutManager(new LinearLayoutManager(this));
        rvProfession.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a click that arrives while the school list is empty, where
                // schools.get(position) would fail.
                if (ListUtils.isEmpty(schools)) {
                    return;
                }
                schoolAdapter.setSelectedPosition(position);
                SchoolProfessionBean schoolProfessionBean = schools.get(position);
                // Must be assigned before loadProfessions below, because the presenter calls
                // getSchoolId to find which school to request.
                selectedSchool = schoolProfessionBean;
                // Professions of a school are loaded once and then cached on the bean
                if (ListUtils.isEmpty(schoolProfessionBean.getProfessions())) {
                    // An empty list counts as not loaded, so a school whose reply was empty is
                    // requested again on every click.
                    getPresenter().loadProfessions();
                } else {
                    refreshProfessions(schoolProfessionBean.getProfessions());
                }
            }
        });

        professionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ListUtils.isEmpty(professions)) {
                    return;
                }
                SchoolProfessionBean professionBean = professions.get(position);
                // The choice is written onto the school bean itself, which is also the element
                // cached in schools.
                selectedSchool.setProfessionId(professionBean.getId());
                selectedSchool.setProfessionName(professionBean.getName());
                Intent intent = new Intent();
                intent.putExtra("school_profession", selectedSchool);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        getPresenter().loadSchools();
    }

    @Override
    public void showSchools(List<SchoolProfessionBean> data) {
        // The presenter calls this only with a non-empty list and sends an empty reply to
        // showStatusEmpty, which guarantees schools.get(0) below has an element.
        schools.clear();
        schools.addAll(data);
        schoolAdapter.notifyDataSetChanged();
        // The first school is selected and its professions requested at once, so the profession
        // list fills without a click.
        selectedSchool = schools.get(0);
        schoolAdapter.setSelectedPosition(0);
        getPresenter().loadProfessions();
    }

    @Override
    public void showSchoolProfessions(int schoolId, List<SchoolProfessionBean> data) {
        if (ListUtils.isEmpty(schools)) {
            return;
        }
        // Results are matched by id, so they are cached on the school that was requested even if
        // another row is selected now; only the selected school's are shown.
        for (SchoolProfessionBean schoolProfessionBean : schools) {
            if (schoolProfessionBean.getId() == schoolId) {
                schoolProfessionBean.setProfessions(data);
            }
        }
        // Example: tap school 3, then school 5 before the reply for 3 arrives; that reply is
        // cached on bean 3, this test fails, and the list for 5 stays on screen.
        if (selectedSchool.getId() == schoolId) {
            refreshProfessions(data);
        }
    }

    private void refreshProfessions(List<SchoolProfessionBean> data) {
        // Clearing first keeps the shared list holding exactly one school's professions.
        professions.clear();
        professions.addAll(data);
        professionAdapter.notifyDataSetChanged();
    }

    @Override
    public int getSchoolId() {
        return this.selectedSchool.getId();
    }

    @Override
    public int getLayerId() {
        // The layer id passed to start, or 0 if that extra was missing.
        return layerId;
    }
}
