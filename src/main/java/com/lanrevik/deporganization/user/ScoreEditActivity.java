/*
 * Edits a single score. start passes the title, current score and code as extras and launches this
 * screen for result 1001. The navigation bar's right-hand text triggers the presenter's
 * submitScore, which reads the entry back through getScore and getCode. onSaveSuccess returns
 * RESULT_OK and closes, which prompts the caller to reload.
 */
package com.lanrevik.deporganization.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.deporganization.user.presenter.ScoreSubmitPresenter;
import com.lanrevik.deporganization.user.view.ScoreEditView;
import com.lanrevik.middlelibrary.base.BaseActivity;
import com.lanrevik.middlelibrary.navigation.NavigationBar;

@CreatePresenter(presenterClass = ScoreSubmitPresenter.class)
public class ScoreEditActivity extends BaseActivity<ScoreEditView, ScoreSubmitPresenter> implements ScoreEditView {
    @BindView(R.id.et_score)
    EditText etSocre;

    private String code;

    /**
     * context is cast to AppCompatActivity to launch for a result, so passing any other Context
     * type throws ClassCastException.
     */
    public static void start(Context context, String title, String score, String code) {
        Intent intent = new Intent(context, ScoreEditActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("score", score);
        intent.putExtra("code", code);
        ((AppCompatActivity) context).startActivityForResult(intent, 1001);
    }
    @Override
    public int getLayoutId() {
        return R.layout.score_edit_activity;
    }

    @Override
    public void initView() {
        // The title shown comes from the "title" extra given to start.
        new NavigationBar.Builder(this)
                .setTitle(getIntent().getStringExtra("title"))
                .setRightText("保存")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().submitScore();
                    }
                }).build();
    }

    @Override
    public void initData() {
        String socre = getIntent().getStringExtra("score");
        // A missing or empty score extra leaves the field as inflated.
        if (!TextUtils.isEmpty(socre)) {
            etSocre.setText(socre);
        }

        // code is stored for getCode and stays null if start was given none.
        code = getIntent().getStringExtra("code");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onSaveSuccess() {
        // The result is set before finish so the caller's onActivityResult receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getScore() {
        // Returns the raw field text. Any validation is left to the presenter.
        return etSocre.getText().toString();
    }

    @Override
    public String getCode() {
        return code;
    }
}
