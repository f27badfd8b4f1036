/*
 * Home screen fragment showing one mixed RecyclerView: a header item holding banners, then
 * labelled sections of schools, teachers and news added as the presenter delivers them. initView
 * registers one binder per item class and seeds the list with an empty HomeBean, so showBanners
 * can always fill position 0. Each show method appends a HomeLabelBean before its data, so
 * sections appear in the order the presenter calls them. The toolbar title shows either a fixed
 * label or, for students, a profession stored in MMKV that a dialog can change.
 */
package com.lanrevik.deporganization.home;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.baselibrary.util.StatusBarUtils;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.bean.HomeBean;
import com.lanrevik.deporganization.bean.HomeLabelBean;
import com.lanrevik.deporganization.bean.NewsBean;
import com.lanrevik.deporganization.bean.SchoolBean;
import com.lanrevik.deporganization.bean.TeacherBean;
import com.lanrevik.deporganization.bean.TeacherListBean;
import com.lanrevik.deporganization.config.PrefKey;
import com.lanrevik.deporganization.home.adapter.HomeLabelBinder;
import com.lanrevik.deporganization.home.adapter.HomeNewsBinder;
import com.lanrevik.deporganization.home.adapter.HomeSchoolBinder;
import com.lanrevik.deporganization.home.adapter.HomeTeacherBinder;
import com.lanrevik.deporganization.home.adapter.HomeViewBinder;
import com.lanrevik.deporganization.home.presenter.HomePresenter;
import com.lanrevik.deporganization.home.view.HomeDataView;
import com.lanrevik.deporganization.utils.dialog.ProfessionDialog;
import com.lanrevik.middlelibrary.base.BaseFragment;
import com.lanrevik.middlelibrary.utils.MmkvUtils;

import java.util.List;

@CreatePresenter(presenterClass = HomePresenter.class)
public class HomeFragment extends BaseFragment<HomeDataView, HomePresenter> implements HomeDataView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;


    private MultiTypeAdapter adapter;
    private Items items;

    @Override
    public void initView() {
        StatusBarUtils.applyStatusBarPadding(getActivity(), toolbar);
        initTitle();

        // Every class placed in items needs a registered binder. TeacherListBean packs all
        // teachers into one row, while each school and each news item gets its own row.
        adapter = new MultiTypeAdapter();
        adapter.register(HomeBean.class, new HomeViewBinder(getActivity()));
        adapter.register(HomeLabelBean.class, new HomeLabelBinder());
        adapter.register(SchoolBean.class, new HomeSchoolBinder());
        adapter.register(TeacherListBean.class, new HomeTeacherBinder());
        adapter.register(NewsBean.class, new HomeNewsBinder());

        rvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHome.setAdapter(adapter);

        // showBanners casts position 0 to HomeBean, so nothing may be inserted ahead of this
        // header.
        items = new Items();
        items.add(new HomeBean());
        adapter.setItems(items);
        adapter.notifyDataSetChanged(); // 先加入一条空的顶部数据
    }

    @Override
    public void initData() {
        getPresenter().loadHome();
    }

    @Override
    public void showBanners(List<HomeBean.BannerBean> data) {
        // Updates the header seeded in initView in place; set stores the same object back before
        // the refresh.
        HomeBean bean = (HomeBean) items.get(0);
        bean.setSwiper(data);
        items.set(0, bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSchools(List<SchoolBean> data) {
        // Label type 1 precedes schools here, 3 precedes teachers and 2 precedes news.
        items.add(new HomeLabelBean(1));
        // Nothing is cleared first: a repeated call appends another label and another copy of the
        // list, and an empty list still adds its label.
        for (SchoolBean item : data) {
            items.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTeachers(List<TeacherBean> data) {
        items.add(new HomeLabelBean(3));
        TeacherListBean listBean = new TeacherListBean();
        listBean.setData(data);
        items.add(listBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNews(List<NewsBean> data) {
        items.add(new HomeLabelBean(2));
        for (NewsBean item : data) {
            items.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The old click listener is removed first, so logged-out users and non-students get a plain
     * title that does not respond to clicks.
     */
    public void initTitle() {
        /** 设置toolbar **/
        tvTitle.setOnClickListener(null);
        if (App.getCurrentUser() == null) { //未登录
            setTitleText("首页", false);
        } else if (!App.getCurrentUser().isStudent()) {
            setTitleText("首页", false);
        } else {
            // On first use, the profession from the user record is shown and saved. After that the
            // saved name is shown even if the user record holds a different one.
            if (TextUtils.isEmpty(MmkvUtils.getString(PrefKey.CURRENT_PROFESSION_NAME.getKey()))) {
                setTitleText(App.getCurrentUser().getProfessions_name(), true);
                saveProfession(App.getCurrentUser().getProfessions_name(), App.getCurrentUser().getProfessions_id());
            } else {
                setTitleText(MmkvUtils.getString(PrefKey.CURRENT_PROFESSION_NAME.getKey()), true);
            }
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProfessionDialog dialog = new ProfessionDialog(getActivity());
                    dialog.setOnProfessionSelectListener(new ProfessionDialog.OnProfessionSelectListener() {
                        @Override
                        public void onProfessionSelected(String name, int id) {
                            setTitleText(name, true);
                            saveProfession(name, id);
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    private void setTitleText(String text, boolean showArrow) {
        tvTitle.setText(text);
        if (showArrow) {
            // setCompoundDrawables draws nothing without bounds, so the arrow is sized to its
            // minimum width and height.
            Drawable rightDrawable = getResources().getDrawable(R.drawable.home_icon_down);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            tvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    private void saveProfession(String name, int id) {
        MmkvUtils.put(PrefKey.CURRENT_PROFESSION_NAME.getKey(), name);
        MmkvUtils.put(PrefKey.CURRENT_PROFESSION_ID.getKey(), id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

}
