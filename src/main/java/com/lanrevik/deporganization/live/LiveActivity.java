/*
 * Hosts two paged live-course lists under a tab strip. initData builds a pager adapter holding two
 * LiveFragment pages, type 2 first and type 1 second. It then adds one styled IndicatorTextView
 * per live_tab_titles entry before linking the indicator to the pager. The screen itself loads
 * nothing; each fragment fetches its own list through its presenter.
 */
package com.lanrevik.deporganization.live;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindArray;
import butterknife.BindView;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.middlelibrary.base.BaseActivity;
import com.lanrevik.middlelibrary.base.BaseFragment;
import com.lanrevik.middlelibrary.widget.IndicatorLayout;
import com.lanrevik.middlelibrary.widget.IndicatorTextView;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = LivePresenter.class)
public class LiveActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.indicatorLayout)
    IndicatorLayout indicatorLayout;
    /**
     * Filled from resources when views are bound; initData and the adapter read it for the tab
     * count, page count and titles.
     */
    @BindArray(R.array.live_tab_titles)
    String[] mTitlesRes;
    private LivePagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity;
    }

    @Override
    public void initView() {
        showTip(R.string.home_live_course);
    }

    @Override
    public void initData() {
        pagerAdapter = new LivePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        for (int i = 0; i < mTitlesRes.length; i++) {
            indicatorLayout.addView(createTab(mTitlesRes[i]));
        }
        // Runs after every tab has been added, so the indicator can pair each existing child with
        // a pager page.
        indicatorLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void loadData() {
    }


    private class LivePagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments = new ArrayList<>();
        /**
         * Type 2 makes the fragment's presenter load today's list; any other type, here 1, loads
         * the recent list.
         */
        private LiveFragment todayFragment = LiveFragment.newInstance(2);
        private LiveFragment recentFragment = LiveFragment.newInstance(1);

        public LivePagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(todayFragment);
            fragments.add(recentFragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count follows the titles array while getItem indexes a two-element list, so the
            // array must hold at most two entries.
            return mTitlesRes.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitlesRes[position];
        }
    }

    /**
     * The text doubles as the tag; the original background and text both use black4, and the theme
     * color is the "over" background.
     */
    private IndicatorTextView createTab(CharSequence text) {
        IndicatorTextView tab = new IndicatorTextView(this);
        tab.setTextSize(12f);
        tab.setText(text);
        tab.setOriginalBgColor(getResources().getColor(R.color.black4));
        tab.setOriginalTextColor(getResources().getColor(R.color.black4));
        tab.setOverBgColor(getResources().getColor(R.color.theme));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dimenToPx(R.dimen.dp_5), 0, dimenToPx(R.dimen.dp_5), 0);
        tab.setLayoutParams(params);
        tab.setPadding(dimenToPx(R.dimen.dp_15), dimenToPx(R.dimen.dp_10), dimenToPx(R.dimen.dp_15),
                dimenToPx(R.dimen.dp_10));
        tab.setTag(text);
        return tab;
    }

    private int dimenToPx(int res) {
        // getDimension returns pixels as a float; the cast truncates, so 7.5 becomes 7.
        return (int) getResources().getDimension(res);
    }


}
