/*
 * Shows wrong-answer practices as grouped rows. The presenter delivers top-level groups, and
 * showErrorPracticeList flattens each group into a header row followed by its children in
 * errorList, which the adapter renders with separate item and head layouts. Tapping a named row
 * opens PracticeTopicActivity. The type passed along is found by scanning back through the flat
 * list, and getType exposes the constant 1 through ErrorPracticeView.
 */
package com.lanrevik.deporganization.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.deporganization.bean.ErrorPracticeBean;
import com.lanrevik.deporganization.practice.PracticeTopicActivity;
import com.lanrevik.deporganization.user.presenter.ErrorPracticePresenter;
import com.lanrevik.deporganization.user.adapter.ErrorPracticeAdapter;
import com.lanrevik.deporganization.user.view.ErrorPracticeView;
import com.lanrevik.middlelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = ErrorPracticePresenter.class)
public class ErrorPracticeActivity extends BaseActivity<ErrorPracticeView, ErrorPracticePresenter> implements ErrorPracticeView {
    @BindView(R.id.rv_error)
    RecyclerView mRvError;

    private ErrorPracticeAdapter adapter;
    /**
     * This flat list mixes header and child rows in display order, and the click handler relies on
     * that order to find types.
     */
    private List<ErrorPracticeBean> errorList;

    @Override
    public int getLayoutId() {
        return R.layout.error_practice_activity;
    }

    @Override
    public void initView() {
        showTip(getString(R.string.user_error));
    }

    @Override
    public void initData() {
        errorList = new ArrayList<>();
        adapter = new ErrorPracticeAdapter(R.layout.error_practice_rv_item, R.layout.error_practice_rv_head, errorList);
        adapter.bindToRecyclerView(mRvError);
        mRvError.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                String name = errorList.get(i).getName();
                // Rows with an empty name ignore the tap.
                if (TextUtils.isEmpty(name)) return;

                // walk back to the nearest entry that carries a type
                int type = 0;
                // The scan starts at the tapped row itself, so a row with its own nonzero type
                // uses it. Otherwise the nearest earlier nonzero type wins, and type stays 0 if
                // none exists. For example, with rows [group type 2, child 0, child 0], tapping
                // index 2 checks index 2 (0), then 1 (0), then 0 (2), and passes 2.
                for (int j = i; j >= 0; j--) {
                    type = errorList.get(j).getType();
                    if (type != 0) {
                        break;
                    }
                }
                ErrorPracticeBean bean = errorList.get(i);
                startActivity(PracticeTopicActivity.createTopicIntent(ErrorPracticeActivity.this, bean.getName(),
                        bean.getCode(), type, 3));
            }
        });
    }

    @Override
    public void loadData() {
        getPresenter().loadData();
    }

    @Override
    public void showErrorPracticeList(List<ErrorPracticeBean> list) {
        // Clearing first makes each delivery replace the rows instead of appending to them.
        errorList.clear();
        for (ErrorPracticeBean error : list) {
            // Each group object itself becomes a header row. Its children follow it unchanged,
            // which gives the back-scan its nearest group.
            error.isHeader = true;
            errorList.add(error);
            for (ErrorPracticeBean errorChild : error.getList()) {
                errorList.add(errorChild);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getType() {
        return 1;
    }
}
