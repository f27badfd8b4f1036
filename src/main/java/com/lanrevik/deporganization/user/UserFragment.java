/*
 * Renders the account tab. The header shows the current user from App, or a login prompt when
 * there is none, and a single click handler dispatches each menu row by view id. Rows that need an
 * account go through checkLogin, which opens the login screen instead of the target when no user
 * is set. The score row also goes through isReported, which offers enrolment through an RxBus
 * event. The share and customer-service rows open MessageDialog prompts whose buttons copy text,
 * dial, or switch the host page, and UserFragment_ViewBinding fills the view fields.
 */
package com.lanrevik.deporganization.user;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.util.StatusBarUtils;
import com.lanrevik.baselibrary.widget.CircleImageView;
import com.lanrevik.deporganization.App;
import com.lanrevik.deporganization.MainActivity;
import com.lanrevik.deporganization.WebActivity;
import com.lanrevik.deporganization.bean.UserBean;
import com.lanrevik.deporganization.config.Constants;
import com.lanrevik.deporganization.config.EventType;
import com.lanrevik.deporganization.login.LoginActivity;
import com.lanrevik.deporganization.utils.PhoneUtils;
import com.lanrevik.middlelibrary.base.BaseFragment;
import com.lanrevik.middlelibrary.utils.ClipboardUtils;
import com.lanrevik.middlelibrary.utils.RxBus;
import com.lanrevik.middlelibrary.utils.imageloader.ImageLoader;
import com.lanrevik.middlelibrary.widget.MessageDialog;

public class UserFragment extends BaseFragment {


    /**
     * UserFragment_ViewBinding fills these fields and throws if the layout lacks any of these ids
     * or a view has the wrong type. Its unbind sets them back to null.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * This view is also a click target, and initData shows or hides it depending on whether
     * Constants.DEFAULT_VALUE is empty.
     */
    @BindView(R.id.tv_agreenment)
    TextView tvAgreenment;

    @Override
    public void initView() {
        StatusBarUtils.applyStatusBarPadding(getActivity(), toolbar);
    }


    @Override
    public void initData() {
        // The user is read once per initData call, so the header reflects the user as of that call
        // only. A later login or logout appears only when initData runs again.
        UserBean item = App.getCurrentUser();
        if (item != null) {
            ImageLoader.load(getActivity(), "", ivHead);
            tvName.setText(item.getNickname());
            tvNumber.setText("账号：" + item.getPhone());
        } else {
            // With no user, the header falls back to the bundled default avatar and a login
            // prompt. The number line is cleared so text from an earlier user does not linger.
            ivHead.setImageResource(R.drawable.dep_default_head);
            tvName.setText("立即登录");
            tvNumber.setText("");
        }
        // TextUtils.isEmpty treats null and an empty string alike, so the agreement row is hidden
        // in both cases. It is shown only when there is a value for its click to open.
        if (TextUtils.isEmpty(Constants.DEFAULT_VALUE)) {
            tvAgreenment.setVisibility(View.GONE);
        } else {
            tvAgreenment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment;
    }


    @OnClick({R.id.conl_user, R.id.tv_enter, R.id.tv_data, R.id.tv_score, R.id.tv_share, R.id.tv_coll,
            R.id.tv_error, R.id.tv_opinion, R.id.tv_customer, R.id.tv_agreenment, R.id.tv_setting})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Every id handled here must also be listed in the
        // @OnClick annotation, or the binding never attaches a listener for it.
        switch (view.getId()) {
            case R.id.conl_user:
                // Tapping the header opens login only when signed out; when a user is set it does
                // nothing.
                if (App.getCurrentUser() == null) {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_enter:
                RxBus.getInstance().post(EventType.START_REPORT_FRAGMENT);
                break;
            case R.id.tv_data:
                // When checkLogin returns false it has already opened the login screen, so
                // returning here avoids also opening the target.
                if (!checkLogin()) return;
                openActivity(StudyDataActivity.class);
                break;
            case R.id.tv_score:
                if (!checkLogin()) return;
                // Order matters here: isReported dereferences the current user, and checkLogin has
                // just shown that user to be non-null.
                if (!isReported()) return;
                openActivity(ScoreActivity.class);
                break;
            case R.id.tv_share:
                shareApp();
                break;
            case R.id.tv_coll:
                if (!checkLogin()) return;
                openActivity(CollPracticeActivity.class);
                break;
            case R.id.tv_error:
                if (!checkLogin()) return;
                openActivity(ErrorPracticeActivity.class);
                break;
            case R.id.tv_opinion:
                if (!checkLogin()) return;
                openActivity(OpinionActivity.class);
                break;
            case R.id.tv_customer:
                callCustomerService();
                break;
            case R.id.tv_agreenment:
                WebActivity.startUrlPage(getActivity(), Constants.DEFAULT_VALUE, "");
                break;
            case R.id.tv_setting:
                // Settings opens without a login check, unlike the data, score, collection, error
                // and opinion rows.
                openActivity(SettingActivity.class);
                break;
        }
    }

    private void shareApp() {
        // Declared final so the anonymous click listener can capture it. The text is copied only
        // when the positive button is pressed.
        final String shareText = getString(R.string.app_name) + "，专为自考定制的刷题神器~" +
                "        快来和我一起报名免费下载 APP 刷题吧！http://downloads.example/app/app.apk";

        new MessageDialog.MessageDialogBuilder(getFragmentManager())
                .setTitle("分享好友")
                .setContent("分享文案已生成，快打开微信去粘贴吧~")
                .setNegativeText("稍等")
                .setPositiveText("马上去")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardUtils.copyText(getActivity(), shareText);
                    }
                })
                .build()
                .show();
    }


    /**
     * The center button dials the hotline and the positive button switches the host to page 0.
     */
    private void callCustomerService() {
        new MessageDialog.MessageDialogBuilder(getFragmentManager())
                .setTitle("是否拨打客服热线？")
                .setContent("建议添加首页老师微信，更专业的为您解答")
                .setNegativeText("取消")
                .setCenterText("拨打")
                .setPositiveText("加微信")
                .setPositiveColor(getResources().getColor(R.color.message_dialog_red))
                .setCenterListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneUtils.callPhone(getActivity(), "0000-00000000");
                    }
                })
                .setPositiveListener(new View.OnClickListener() {
                    // The cast requires the host activity to be MainActivity; under any other host
                    // it throws ClassCastException.
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) getActivity()).setPage(0);
                    }
                })
                .build()
                .show();
    }


    private boolean isReported() {
        // Assumes a signed-in user, because getCurrentUser() is dereferenced without a null check,
        // so callers must run checkLogin first. For a non-student it shows the enrolment prompt
        // and returns false at once, without waiting for the user's choice.
        if (!App.getCurrentUser().isStudent()) {
            new MessageDialog.MessageDialogBuilder(getFragmentManager())
                    .setTitle("您还未报名，是否马上报名")
                    .setContent("此功能仅对已报名的用户使用")
                    .setNegativeText("算了")
                    .setPositiveText("报名")
                    .setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts the same event as the tv_enter row, so choosing to enrol here
                            // has the same effect as tapping that row.
                            RxBus.getInstance().post(EventType.START_REPORT_FRAGMENT);
                        }
                    })
                    .build()
                    .show();
            return false;
        }
        return true;
    }


    /**
     * Returns true when a user is set. Otherwise it opens LoginActivity as a side effect and
     * returns false, so callers only need to return.
     */
    private boolean checkLogin() {
        if (App.getCurrentUser() == null) {
            openActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

}
