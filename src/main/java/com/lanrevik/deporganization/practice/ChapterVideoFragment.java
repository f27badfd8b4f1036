/*
 * Shows a chapter's recorded lessons as an expandable list: each group is a
 * `ChapterVideoGroupBean`, and its children are the videos. The code comes from the fragment
 * arguments and reaches the presenter through `getCode`. `initData` asks for the groups, and
 * `showChapterVideoGroups` attaches the children, appends the groups and expands them. Tapping a
 * video starts a replay through `LiveLauncher` when the video carries both a live id and a room
 * id.
 */
package com.lanrevik.deporganization.practice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.bean.practice.ChapterVideoGroupBean;
import com.lanrevik.deporganization.practice.adapter.ChapterVideoAdapter;
import com.lanrevik.deporganization.practice.presenter.ChapterVideoPresenter;
import com.lanrevik.deporganization.practice.view.ChapterVideoGroupView;
import com.lanrevik.deporganization.utils.LiveLauncher;
import com.lanrevik.middlelibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = ChapterVideoPresenter.class)
public class ChapterVideoFragment extends BaseFragment<ChapterVideoGroupView, ChapterVideoPresenter> implements ChapterVideoGroupView {
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    private String code;
    private ChapterVideoAdapter adapter;
    /**
     * The adapter's backing list, holding both group and video entries.
     */
    private List<MultiItemEntity> items;

    public static ChapterVideoFragment newInstance(String code) {
        Bundle bundle = new Bundle();
        bundle.putString("code", code);

        ChapterVideoFragment fragment = new ChapterVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chapter_video_fragment;
    }
    
    @Override
    public void initView() {
        code = getArguments().getString("code");
        items = new ArrayList<>();
        adapter = new ChapterVideoAdapter(items);
        adapter.bindToRecyclerView(rvVideo);
        rvVideo.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setVideoListener(new ChapterVideoAdapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(ChapterVideoGroupBean.VideoBean videoBean) {
                // A replay needs both a live id and a room id; if either is null or empty, only
                // the `replay_invalid` toast is shown.
                if (TextUtils.isEmpty(videoBean.getLive_id()) || TextUtils.isEmpty(videoBean.getRoom_id()))  {
                    showToast(R.string.replay_invalid);
                } else {
                    // The playback id is passed as it stands and is not checked.
                    LiveLauncher.startLiveReplay(getActivity(), videoBean.getRoom_id(), videoBean.getLive_id(), videoBean.getPlayback_id());
                }
            }
        });
    }

    @Override
    public void initData() {
        getPresenter().loadChapterVideos();
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void showChapterVideoGroups(List<ChapterVideoGroupBean> list) {
        for (ChapterVideoGroupBean bean: list) {
            // A group without videos gets one empty `VideoBean` as its child, so it still has a
            // row to expand.
            if (!ListUtils.isEmpty(bean.getVideo())) {
                bean.setSubItems(bean.getVideo());
            } else {
                List<ChapterVideoGroupBean.VideoBean> source = new ArrayList<>();
                source.add(new ChapterVideoGroupBean.VideoBean());
                bean.setSubItems(source);
            }
        }

        // Groups are appended, so repeated deliveries accumulate rather than replace.
        items.addAll(list);
        adapter.notifyDataSetChanged();
        adapter.expandAll();
    }
}
