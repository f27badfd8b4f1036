/*
 * Shows one live list, today's or recent, chosen by the type argument, and serves as the LiveView
 * for its presenter. initView reads the type and attaches an adapter to a list the fragment owns.
 * initData asks the presenter to load, and showList flattens the returned day groups into that
 * list. Taps on course rows open the live room, open a replay, or store the course and row and ask
 * the presenter to toggle the booking. The presenter answers through toggleBookState.
 */
package com.lanrevik.deporganization.live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.bean.LiveTypeBean;
import com.lanrevik.deporganization.utils.LiveLauncher;
import com.lanrevik.middlelibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = LivePresenter.class)
public class LiveFragment extends BaseFragment<LiveView, LivePresenter> implements LiveView {

    @BindView(R.id.rv_live)
    RecyclerView mRvLive;


    /**
     * Flat rows backing the adapter: each day bean is followed by its courses. The adapter holds
     * this same list, so the list is cleared and refilled rather than replaced.
     */
    private List<LiveTypeBean> liveList;
    private LiveAdapter liveAdapter;
    private int type;
    /**
     * Set by a tap just before reserveCourse runs; the presenter reads both through the getters
     * below.
     */
    private int courseArrangeId;
    private int position;

    /**
     * Keeps the type in the arguments so initView reads it back, including after the system
     * recreates the fragment.
     */
    public static LiveFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment;
    }

    @Override
    public void initView() {
        type = getArguments().getInt("type");
        liveList = new ArrayList<>();
        liveAdapter = new LiveAdapter(R.layout.live_rv_item, R.layout.live_rv_head, liveList);
        liveAdapter.bindToRecyclerView(mRvLive);
        mRvLive.setLayoutManager(new LinearLayoutManager(getActivity()));
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ListUtils.isEmpty(liveList)) {
                    return;
                }
                // Positions match liveList indexes because the adapter is bound to this same list.
                LiveTypeBean item = liveList.get(position);
                if (item.isHeader) {
                    return;
                }

                // States 2 and 3, and any code other than 1 or 4, fall through to the booking
                // toggle.
                if (item.getState() == 1) {
                    // 跳转直播
                    LiveLauncher.startLive(getActivity(), item.getRoom_id());
                } else if (item.getState() == 4) {
                    // 跳转回放
                    LiveLauncher.startLiveReplay(getActivity(), item.getRoom_id(), item.getLive_Id(), item.getPlayback_id());
                } else {
                    // 预约、取消预约
                    LiveFragment.this.courseArrangeId = item.getCourse_arrange_id();
                    LiveFragment.this.position = position;
                    getPresenter().reserveCourse();
                }

            }
        });
    }

    @Override
    public void initData() {
        getPresenter().loadByType();
    }

    @Override
    public void showList(List<LiveTypeBean> list) {
        liveList.clear();
        // Day A with 3 courses and day B with 2 give 7 rows: A, its 3 courses, B, its 2 courses.
        // Only the day beans are marked as headers, so only they get the header layout.
        for (LiveTypeBean dateBean : list) {
            dateBean.isHeader = true;
            liveList.add(dateBean);
            for (LiveTypeBean liveBean : dateBean.getList()) {
                liveList.add(liveBean);
            }
        }
        liveAdapter.notifyDataSetChanged();
    }

    @Override
    public void toggleBookState(int position) {
        if (ListUtils.isEmpty(liveList)) {
            return;
        }
        LiveTypeBean bean = liveList.get(position);
        // 预约和取消预约的切换
        bean.setState(bean.getState() == 3 ? 2 : 3);
        // Reads the state just written, so a row now at 3 loses one booking and a row now at 2
        // gains one, taking 10 to 11.
        bean.setCount(bean.getState() == 3 ? bean.getCount() - 1 : bean.getCount() + 1);
        // Refreshes only the tapped row.
        liveAdapter.notifyItemChanged(position);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getCourseArrangeId() {
        return courseArrangeId;
    }

    @Override
    public int getPosition() {
        return position;
    }

}
