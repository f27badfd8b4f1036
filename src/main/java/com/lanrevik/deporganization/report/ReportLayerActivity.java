/*
 * Lets the user tick one or two study layers from a list and returns the ticked ones to the
 * activity that started this one. `loadData()` asks the `LayerListPresenter` for the layers, and
 * the presenter delivers them to `showLayers`, which refills the `layers` list that backs the
 * adapter. Tapping a row toggles its check flag, but checking a third row is refused. The
 * toolbar's right-hand text confirms only when at least one row is checked, and then it puts the
 * checked beans under the key "layer" in a RESULT_OK intent and finishes.
 */
package com.lanrevik.deporganization.report;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.deporganization.bean.ReportLayerBean;
import com.lanrevik.deporganization.report.presenter.LayerListPresenter;
import com.lanrevik.deporganization.report.adapter.LayerAdapter;
import com.lanrevik.deporganization.report.view.ReportLayerView;
import com.lanrevik.middlelibrary.base.BaseActivity;
import com.lanrevik.middlelibrary.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = LayerListPresenter.class)
public class ReportLayerActivity extends BaseActivity<ReportLayerView, LayerListPresenter> implements ReportLayerView {
    @BindView(R.id.rv_level)
    RecyclerView rvLevel;
    @BindView(R.id.rv_layer)
    RecyclerView rvLayer;

    /**
     * This is the same list instance that is handed to the adapter, so updates mutate it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<ReportLayerBean> layers;
    /**
     * The adapter built over `layers`; it renders each bean's check state and is refreshed after
     * every toggle or reload.
     */
    private LayerAdapter adapter;


    @Override
    public void initView() {
        new NavigationBar.Builder(this)
                .setTitle(getString(R.string.report_select_layer))
                .setRightText("完成")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming runs validation in "complete" mode, which rejects an empty
                        // selection with a toast and leaves the screen open.
                        if (!validateSelection(true)) {
                            return;
                        }
                        returnResult();
                    }
                })
                .build();
    }


    @Override
    public void initData() {

        rvLevel.setLayoutManager(new LinearLayoutManager(this));
        rvLevel.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        layers = new ArrayList<>();
        adapter = new LayerAdapter(R.layout.report_common_rv_item, layers);
        // `bindToRecyclerView` attaches the adapter to `rvLayer`, so no separate `setAdapter` call
        // is needed.
        adapter.bindToRecyclerView(rvLayer);
        rvLayer.setLayoutManager(new LinearLayoutManager(this));
        rvLayer.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against taps that arrive before the presenter has delivered any data.
                if (ListUtils.isEmpty(layers)) {
                    return;
                }
                ReportLayerBean bean = layers.get(position);
                // Unchecking is always allowed. Checking first goes through the "at most two"
                // rule: with A and B checked, a tap on C counts 2, fails validation, and leaves C
                // unchecked.
                if (bean.isCheck()) {
                    bean.setCheck(false);
                } else {
                    if (!validateSelection(false)) {
                        return;
                    }
                    bean.setCheck(true);
                }
                // `adapter` here refers to the activity's field rather than the listener parameter
                // of the same name; a full refresh redraws every row's check mark.
                ReportLayerActivity.this.adapter.notifyDataSetChanged();

            }
        });
    }

    // complete: true when confirming (needs at least one), false when checking another item (at most two)
    private boolean validateSelection(boolean complete) {
        // With no layers loaded, both modes return false without a toast, so confirming on an
        // empty list silently does nothing.
        if (ListUtils.isEmpty(layers)) {
            return false;
        }
        // The count comes from a fresh scan of every check flag on each call; no separate counter
        // is kept.
        int select = getSelectedLayers().size();
        if (select == 0 && complete) {
            showToast("至少选择一个层次");
            return false;
        }
        // Testing for exactly 2 is enough, because the click path never lets the count go above 2.
        if (select == 2 && !complete) {
            showToast("最多选择两次层次");
            return false;
        }
        return true;
    }

    /**
     * Builds a new ArrayList of the checked beans in list order, so the row highest in the list
     * becomes the first element the caller receives.
     */
    private List<ReportLayerBean> getSelectedLayers() {
        List<ReportLayerBean> data = new ArrayList<>();
        for (ReportLayerBean bean : layers) {
            if (bean.isCheck()) {
                data.add(bean);
            }
        }
        return data;
    }

    private void returnResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        // The cast works because `getSelectedLayers` always builds an ArrayList; the caller reads
        // the extra back under the same "layer" key.
        bundle.putParcelableArrayList("layer", (ArrayList<? extends Parcelable>) getSelectedLayers());
        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.report_layer_activity;
    }


    @Override
    public void loadData() {
        // The presenter answers through `showLayers`, which fills the list.
        getPresenter().loadLayers();
    }


    @Override
    public void showLayers(List<ReportLayerBean> data) {
        // The list is cleared before new data is added, so reloading replaces earlier rows and
        // drops their check flags instead of appending duplicates.
        layers.clear();
        layers.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
