/*
 * Shows one chapter's practice sections as an expandable list, each chapter a group and each
 * section a child row. The chapter code arrives as a fragment argument and is exposed to the
 * presenter through `getCode`. `initData` asks the presenter to load, and the presenter answers
 * through `showChapterPractice`, which attaches the children, appends the groups and expands them
 * all. Tapping a section opens `PracticeActivity` for that section.
 */
package com.lanrevik.deporganization.practice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.bean.practice.ChapterPracticeBean;
import com.lanrevik.deporganization.practice.adapter.ChapterPracticeAdapter;
import com.lanrevik.deporganization.practice.presenter.ChapterPracticePresenter;
import com.lanrevik.deporganization.practice.view.ChapterPracticeView;
import com.lanrevik.middlelibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = ChapterPracticePresenter.class)
public class ChapterPracticeFragment extends BaseFragment<ChapterPracticeView, ChapterPracticePresenter> implements ChapterPracticeView {
    @BindView(R.id.rv_practice)
    RecyclerView rvPractice;

    private String code;
    private ChapterPracticeAdapter adapter;
    /**
     * The adapter's own backing list; it holds group and child entries, so positions in the
     * adapter follow this list.
     */
    private List<MultiItemEntity> items;

    public static ChapterPracticeFragment newInstance(String code) {
        ChapterPracticeFragment fragment = new ChapterPracticeFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chapter_practice_fragment;
    }

    @Override
    public void initView() {
        // The code is read in `initView`, so it is already set when `initData` starts loading.
        code = getArguments().getString("code");
        items = new ArrayList<>();
        adapter = new ChapterPracticeAdapter(items);
        adapter.bindToRecyclerView(rvPractice);
        rvPractice.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setSectionListener(new ChapterPracticeAdapter.OnSectionClickListener() {
            @Override
            public void onSectionClick(ChapterPracticeBean.SectionBean bean) {

                // The section id is turned into a string by concatenation, so an id of 42 is
                // passed as "42"; the section count and name go along with it.
                startActivity(PracticeActivity.createIntent(getActivity(), bean.getSection_id() + "",
                        5, 101, bean.getSection_count(), bean.getSection_name(), 1));
            }
        });
    }

    @Override
    public void initData() {
        getPresenter().loadChapterPractice();
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void showChapterPractice(List<ChapterPracticeBean> datas) {
        for (ChapterPracticeBean data: datas) {
            // A chapter with no sections gets a single empty `SectionBean` as its child, so every
            // group has at least one child row.
            if (!ListUtils.isEmpty(data.getSection())) {
                data.setSubItems(data.getSection());
            } else {
                List<ChapterPracticeBean.SectionBean> source = new ArrayList<>();
                source.add(new ChapterPracticeBean.SectionBean());
                data.setSubItems(source);
            }
        }
        // New groups are appended rather than replacing old ones, so a second delivery adds its
        // groups after the first.
        items.addAll(datas);
        adapter.notifyDataSetChanged();
        // `expandAll` runs after the data change, so every group, placeholders included, shows its
        // children.
        adapter.expandAll();
    }
}
