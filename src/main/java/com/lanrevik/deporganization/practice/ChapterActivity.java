/*
 * Shows a chapter as a tabbed screen: a `ViewPager` of four fragments (topics, practice, past
 * papers and videos) with an `IndicatorLayout` tab strip above it. `start` packs the chapter
 * title, specialty id and true-practice flag into intent extras. `initView` reads the title, and
 * `initData` reads the rest, builds the pages, adds one tab per title and binds the tabs to the
 * pager. The page count comes from the `chapter_tabs_title` array, while the pages come from the
 * `fragments` list, so the two must stay the same length.
 */
package com.lanrevik.deporganization.practice;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.LinearLayout;

import butterknife.BindArray;
import butterknife.BindView;

import com.beier.deporganization.R;
import com.lanrevik.middlelibrary.base.BaseActivity;
import com.lanrevik.middlelibrary.base.BaseFragment;
import com.lanrevik.middlelibrary.widget.IndicatorLayout;
import com.lanrevik.middlelibrary.widget.IndicatorTextView;

import java.util.ArrayList;
import java.util.List;

public class ChapterActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.indicatorLayout)
    IndicatorLayout indicatorLayout;
    @BindArray(R.array.chapter_tabs_title)
    String[] mTabTitles;

    /**
     * The chapter title; it is shown as the tip and is also passed to the topic page.
     */
    private String title;
    /**
     * The specialty id, passed to every page as its "code" argument.
     */
    private String code;

    /**
     * The pages, read by position through `ChapterPagerAdapter.getItem`; it is filled in
     * `initData` after the adapter is set, so it must be complete before the pager asks for its
     * first page.
     */
    private List<BaseFragment> fragments;
    /**
     * When true, the screen opens on page index 2 (the past-paper page) instead of index 0.
     */
    private boolean truePractice;

    /**
     * Chapter name, specialty id and flag travel as intent extras keyed "title", "code" and
     * "true_practice", and `initView` and `initData` read them back under the same keys.
     */
    public static void start(Context context, String chapter, String specialtyId, boolean truePractice) {

        Intent intent = new Intent(context, ChapterActivity.class);
        intent.putExtra("code", specialtyId);
        intent.putExtra("title", chapter);
        intent.putExtra("true_practice", truePractice);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chapter_activity;
    }

    @Override
    public void initView() {
        // The title is read here and used again in `initData` for the topic page, so `initView`
        // must run before `initData`.
        title = getIntent().getStringExtra("title");
        showTip(title);
    }

    @Override
    public void initData() {
        code = getIntent().getStringExtra("code");
        // The flag defaults to false when the extra is absent.
        truePractice = getIntent().getBooleanExtra("true_practice", false);

        mViewPager.setAdapter(new ChapterActivity.ChapterPagerAdapter(getSupportFragmentManager()));
        // A limit of `length - 1` keeps every other page alive. For example, 4 titles give a limit
        // of 3, so all four fragments stay created once loaded.
        mViewPager.setOffscreenPageLimit(mTabTitles.length - 1);


        fragments = new ArrayList<>();
        // The list order fixes the tab positions: 0 topics (type 1, with the title), 1 practice, 2
        // past papers, 3 videos. Index 2 is the page chosen when `truePractice` is set.
        fragments.add(ChapterTopicFragment.newInstance(code, 1, title));
        fragments.add(ChapterPracticeFragment.newInstance(code));
        fragments.add(ChapterTrueFragment.newInstance(code));
        fragments.add(ChapterVideoFragment.newInstance(code));

        for (int i = 0; i <mTabTitles.length ; i++) {
            indicatorLayout.addView(createTab(mTabTitles[i]));
        }

        // With four titles or fewer, the tabs are centred in the strip.
        if (mTabTitles.length <= 4) {
            indicatorLayout.setGravity(Gravity.CENTER);
        }

        // The same start index that the pager is moved to below is passed here, so the highlighted
        // tab and the shown page agree.
        indicatorLayout.bindViewPager(mViewPager, truePractice ? 2 : 0);

        if (truePractice) {
            mViewPager.setCurrentItem(2);
        }
    }

    /**
     * Builds one tab with 12sp text, `black4` as its original background and text colour, the
     * theme colour as its "over" background, and 5dp margins and 15dp/10dp padding. The title is
     * set as its tag.
     */
    private IndicatorTextView createTab(CharSequence title) {
        IndicatorTextView textView = new IndicatorTextView(this);
        textView.setText(title);
        textView.setTextSize(12);
        textView.setOriginalBgColor(getResources().getColor(R.color.black4));
        textView.setOriginalTextColor(getResources().getColor(R.color.black4));
        textView.setOverBgColor(getResources().getColor(R.color.theme));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dimenToPx(R.dimen.dp_5), dimenToPx(R.dimen.dp_5), dimenToPx(R.dimen.dp_5), dimenToPx(R.dimen.dp_5));
        textView.setLayoutParams(params);
        textView.setPadding(dimenToPx(R.dimen.dp_15), dimenToPx(R.dimen.dp_10), dimenToPx(R.dimen.dp_15), dimenToPx(R.dimen.dp_10));
        textView.setTag(title);
        return textView;
    }

    /**
     * `getDimension` returns pixels as a float, and the cast truncates; for example, 7.5 becomes
     * 7.
     */
    private int dimenToPx(int id) {
        return (int) getResources().getDimension(id);
    }

    @Override
    public void loadData() {

    }

    /**
     * Backs the pager with the outer `fragments` list, and takes its count from the tab titles
     * rather than from that list.
     */
    private class ChapterPagerAdapter extends FragmentPagerAdapter {
        public ChapterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return mTabTitles.length;
        }
    }


}
