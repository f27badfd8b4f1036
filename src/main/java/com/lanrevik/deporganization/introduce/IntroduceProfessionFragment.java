/*
 * Shows one group's items in a two-column grid, with the empty status when there are none. The
 * data travel only through fragment arguments: newInstance stores them and initView reads them
 * back, so initData has nothing to load.
 */
package com.lanrevik.deporganization.introduce;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.bean.IntroduceProfessionBean;
import com.lanrevik.deporganization.introduce.adapter.ProfessionAdapter;
import com.lanrevik.middlelibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class IntroduceProfessionFragment extends BaseFragment {

    @BindView(R.id.rv_profession)
    RecyclerView rvProfession;
    private ProfessionAdapter adapter;
    private List<IntroduceProfessionBean> professions;

    /**
     * The list must be an ArrayList at runtime, or the cast throws ClassCastException.
     */
    public static IntroduceProfessionFragment newInstance(List<IntroduceProfessionBean> data) {
        IntroduceProfessionFragment professionFragment = new IntroduceProfessionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("profession_data", (ArrayList<? extends Parcelable>) data);
        professionFragment.setArguments(bundle);
        return professionFragment;
    }

    @Override
    public void initView() {
        professions = new ArrayList<>();
        // Arguments exist only when the fragment came from newInstance; one made with the bare
        // constructor has none here. The copy gives the adapter a list of its own.
        professions.addAll(getArguments().getParcelableArrayList("profession_data"));
        adapter = new ProfessionAdapter(R.layout.introduce_profession_rv_item, professions);
        adapter.bindToRecyclerView(rvProfession);
        rvProfession.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The empty status is shown after the adapter is bound, and only when the group had no
        // items.
        if (ListUtils.isEmpty(professions)) {
            showStatusEmpty();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.introduce_profession_fragment;
    }
}
