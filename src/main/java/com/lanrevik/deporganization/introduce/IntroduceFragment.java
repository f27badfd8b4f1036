/*
 * Shows introduction content as swipeable pages, one per group, with a matching row of indicator
 * tabs. After initData confirms a logged-in user, IntroducePresenter loads the groups and calls
 * showIntroduce back, which refills introduceList, sets a fresh pager adapter and adds one tab per
 * group. The adapter reads introduceList directly, so that list is the state the tabs and the
 * pages share; initView must run first because it creates it.
 */
package com.lanrevik.deporganization.introduce;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.baselibrary.util.StatusBarUtils;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.bean.IntroduceBean;
import com.lanrevik.deporganization.introduce.presenter.IntroducePresenter;
import com.lanrevik.deporganization.introduce.view.IntroduceView;
import com.lanrevik.deporganization.login.LoginActivity;
import com.lanrevik.middlelibrary.base.BaseFragment;
import com.lanrevik.middlelibrary.widget.IndicatorLayout;
import com.lanrevik.middlelibrary.widget.IndicatorTextView;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = IntroducePresenter.class)
public class IntroduceFragment extends BaseFragment<IntroduceView, IntroducePresenter> implements IntroduceView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Created in initView and refilled by showIntroduce; the pager adapter takes its count, titles
     * and page data from it.
     */
    private List<IntroduceBean> introduceList;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicatorLayout)
    IndicatorLayout indicatorLayout;
    private IntroduceTabAdapter pagerAdapter;


    @Override
    public void initView() {
        StatusBarUtils.applyStatusBarPadding(getActivity(), mToolbar);
        introduceList = new ArrayList<>();
    }

    @Override
    public void initData() {
        // Without a logged-in user nothing is requested; the status view instead offers a button
        // that opens LoginActivity.
        if (App.getCurrentUser() == null) {
            this.statusHelper.showStatus(R.drawable.mulitstatus_empty,
                    "登录查看更多精彩内容", null, "马上登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openActivity(LoginActivity.class);
                        }
                    });
        } else {
            // The presenter shows the loading status, then either calls showIntroduce with
            // non-empty data or shows the empty status.
            getPresenter().loadIntroduce();
        }
    }

    @Override
    public void showIntroduce(List<IntroduceBean> data) {

        // The list is filled before the adapter is set, because the adapter's getCount and getItem
        // read it; the presenter only calls this with a non-empty list.
        introduceList.clear();
        introduceList.addAll(data);
        // Old tabs are dropped so a repeated load does not stack extra tabs; tab i is added in
        // list order so it lines up with page i.
        indicatorLayout.removeAllViews();

        pagerAdapter = new IntroduceTabAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        for (int i = 0; i < introduceList.size(); i++) {
            indicatorLayout.addView(createTab(introduceList.get(i).getGroup()));
        }
        // Tabs are linked to the pager only after every tab exists.
        indicatorLayout.setupWithViewPager(viewPager);
    }


    /**
     * Tab style: text size 14, a dp_5 margin on each side, padding of dp_25 horizontally and dp_10
     * vertically; the group name doubles as the tag.
     */
    private IndicatorTextView createTab(CharSequence name) {
        IndicatorTextView tab = new IndicatorTextView(getActivity());
        tab.setText(name);
        tab.setTextSize(14);
        tab.setOriginalBgColor(getResources().getColor(R.color.black4));
        tab.setOriginalTextColor(getResources().getColor(R.color.black4));
        tab.setOverBgColor(getResources().getColor(R.color.theme));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(getPixelSize(R.dimen.dp_5), getPixelSize(R.dimen.dp_5), getPixelSize(R.dimen.dp_5), getPixelSize(R.dimen.dp_5));
        tab.setLayoutParams(layoutParams);
        tab.setPadding(getPixelSize(R.dimen.dp_25), getPixelSize(R.dimen.dp_10), getPixelSize(R.dimen.dp_25), getPixelSize(R.dimen.dp_10));
        tab.setTag(name);
        return tab;
    }

    /**
     * getDimension returns pixels as a float and the cast drops the fraction, so 12.75 becomes 12.
     */
    private int getPixelSize(int id) {
        return (int) getResources().getDimension(id);
    }

    private class IntroduceTabAdapter extends FragmentPagerAdapter {

        public IntroduceTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Each page receives only its own group's item list.
            return IntroduceProfessionFragment.newInstance(introduceList.get(i).getList());
        }

        @Override
        public int getCount() {
            return introduceList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return introduceList.get(position).getGroup();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.introduce_fragment;
    }
}
