/*
 * Collects feedback on one practice: the user picks a reason from a list backed by the
 * practice_back_list string array, types a description and contact text, and taps submit, which
 * hands off to the presenter. The course code, practice id and type arrive through the intent from
 * createBackPracticeIntent and are read back in initData. The PracticeInfoView getters supply
 * those values and the entered text, and getMessage joins the user's phone number, the course code
 * and the chosen reason into one string.
 */
package com.lanrevik.deporganization.practice;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.practice.adapter.PracticeBackAdapter;
import com.lanrevik.deporganization.practice.presenter.PracticeInfoPresenter;
import com.lanrevik.deporganization.practice.view.PracticeInfoView;
import com.lanrevik.middlelibrary.base.BaseActivity;

import java.util.Arrays;

@CreatePresenter(presenterClass = PracticeInfoPresenter.class)
public class PracticeBackActivity extends BaseActivity<PracticeInfoView, PracticeInfoPresenter>
        implements PracticeInfoView {
    /**
     * These extra keys must match the ones read in initData; an id or type that is left out reads
     * back as 0.
     */
    public static Intent createBackPracticeIntent(Context context, String code, int id, int source) {
        Intent intent = new Intent(context, PracticeBackActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("practice_id", id);
        intent.putExtra("type", source);
        return intent;
    }

    @BindView(R.id.et_contact)
    EditText mEtContact;
    @BindView(R.id.et_des)
    EditText mEtDes;
    /**
     * Filled from resources when the views are bound; initData wraps it as the option list and
     * getMessage indexes it by the selected row.
     */
    @BindArray(R.array.practice_back_list)
    String[] mPracticeData;
    @BindView(R.id.rv_option)
    RecyclerView mRvOption;
    private PracticeBackAdapter optionAdapter;

    private String courseCode;
    private int practiceId;
    private int practiceType;

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The click carries no arguments; what gets submitted is whatever the getters below return
        // at that moment.
        getPresenter().submitFeedback();
    }

    @Override
    public int getLayoutId() {
        return R.layout.practice_back_activity;
    }

    @Override
    public void initView() {
        showTip(R.string.practice_back_title);
    }

    @Override
    public void initData() {
        courseCode = getIntent().getStringExtra("code");
        practiceId = getIntent().getIntExtra("practice_id", 0);
        practiceType = getIntent().getIntExtra("type", 0);

        // Arrays.asList gives a fixed-size list over mPracticeData, so adapter rows and array
        // entries share the indexes that getMessage relies on.
        optionAdapter = new PracticeBackAdapter(R.layout.practice_back_rv_item
                , Arrays.asList(mPracticeData));
        optionAdapter.bindToRecyclerView(mRvOption);
        mRvOption.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getPracticeId() {
        return practiceId;
    }

    @Override
    public int getPracticeType() {
        return practiceType;
    }

    @Override
    public String getMessage() {
        // Example: phone "100", courseCode "A1" and the third row selected give "100-", the
        // bracketed text around A1, "-", and then mPracticeData[2].
        return buildCodeMessage().append(mPracticeData[optionAdapter.getSelectedPosition()])
                .toString();
    }

    @Override
    public String getDescription() {
        return mEtDes.getText().toString();
    }

    @Override
    public String getContact() {
        return mEtContact.getText().toString();
    }

    private StringBuilder buildCodeMessage() {
        // Builds the prefix only; the trailing "-" separates it from the reason that getMessage
        // appends.
        return new StringBuilder().append(App.getCurrentUser().getPhone()).append("-")
                .append("【课程代码" + courseCode + "】")
                .append("-");
    }
}
