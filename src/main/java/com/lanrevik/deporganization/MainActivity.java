/*
 * Main screen that hosts four tabs in a pager and acts as the hub for app-wide RxBus events and
 * for results of activities started for result. initData subscribes to events, builds the tab
 * views, then creates the fragment list that the pager adapter and every handler read by fixed
 * index. loadData asks the presenter for the user and for an update check, and this view
 * implements showUser and showUpdate for those results. An update goes through a download, then,
 * on Android 8.0 and later, the unknown-sources settings page (request 1000), and then installApk.
 */
package com.lanrevik.deporganization;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.beier.deporganization.R;
import com.lanrevik.baselibrary.mvp.CreatePresenter;
import com.lanrevik.baselibrary.util.ListUtils;
import com.lanrevik.baselibrary.util.Logger;
import com.lanrevik.baselibrary.util.StatusBarUtils;
import com.lanrevik.deporganization.bean.SchoolProfessionBean;
import com.lanrevik.deporganization.bean.UpdateBean;
import com.lanrevik.deporganization.bean.UserBean;
import com.lanrevik.deporganization.config.EventType;
import com.lanrevik.deporganization.config.PrefKey;
import com.lanrevik.deporganization.home.HomeFragment;
import com.lanrevik.deporganization.home.presenter.AppPresenter;
import com.lanrevik.deporganization.home.view.UserUpdateView;
import com.lanrevik.deporganization.introduce.IntroduceFragment;
import com.lanrevik.deporganization.report.ReportFragment;
import com.lanrevik.deporganization.service.PushIntentService;
import com.lanrevik.deporganization.service.PushService;
import com.lanrevik.deporganization.user.UserFragment;
import com.lanrevik.deporganization.utils.UserCache;
import com.lanrevik.deporganization.utils.update.ApkDownloader;
import com.lanrevik.middlelibrary.base.BaseActivity;
import com.lanrevik.middlelibrary.base.BaseFragment;
import com.lanrevik.middlelibrary.utils.ChannelUtils;
import com.lanrevik.middlelibrary.utils.MmkvUtils;
import com.lanrevik.middlelibrary.utils.PermissionHelper;
import com.lanrevik.middlelibrary.utils.RxBus;
import com.lanrevik.middlelibrary.widget.MessageDialog;
import com.lanrevik.middlelibrary.widget.NoScrollViewPager;
import com.igexin.sdk.PushManager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenterClass = AppPresenter.class)
public class MainActivity extends BaseActivity<UserUpdateView, AppPresenter> implements UserUpdateView {

    @BindView(R.id.tb_main)
    TabLayout mTabLayout;
    @BindView(R.id.vp_main)
    NoScrollViewPager mViewPager;

    private List<BaseFragment> fragments;
    @BindArray(R.array.main_tabs_title)
    String[] mTabTitles;

    /**
     * Time of the last back press in milliseconds. Because it starts at 0, the first press always
     * falls in the "more than 2000 ms" branch and only shows the hint.
     */
    private long lastBackPressTime = 0;

    /**
     * Icons are matched to mTabTitles by index, so this array needs at least as many entries as
     * the title array, or setTabItem's loop goes out of bounds.
     */
    private int[] tabIcons = {R.drawable.main_tab_icon_home, R.drawable.main_tab_icon_introdu,
            R.drawable.main_tab_icon_report, R.drawable.main_tab_icon_user};

    private PermissionHelper permissionHelper;

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setDarkMode(this);
        return R.layout.main_activity;
    }

    @Override
    public void initData() {

        observeEvents();

        // The client_bind flag is reset to false every time this screen initializes.
        MmkvUtils.put("client_bind", false);

        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        // A limit equal to the tab count keeps every page's fragment attached, so the index-based
        // refresh calls below reach fragments whose views are still created.
        mViewPager.setOffscreenPageLimit(mTabTitles.length);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) returns a tab for
        // each title index before the custom views are set.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabTitles.length; i++) {
            setTabItem(mTabLayout.getTabAt(i), mTabTitles[i], tabIcons[i], i);
        }
        mTabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));

        // The order here fixes the page indices used throughout: 0 home, 1 introduce, 2 report, 3
        // user.
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new IntroduceFragment());
        fragments.add(new ReportFragment());
        fragments.add(new UserFragment());
    }

    private void setTabItem(TabLayout.Tab tab, String title, int resId, int i) {
        // The view is inflated without a parent and tagged with its tab index.
        View tabitem = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null);
        ImageView icon = tabitem.findViewById(R.id.iv_tab);
        icon.setImageResource(resId);
        TextView tvTitle = tabitem.findViewById(R.id.tv_tab);
        tvTitle.setText(title);
        tabitem.setTag(i);
        tab.setCustomView(tabitem);
    }

    private void observeEvents() {
        // The subscription is stored in the inherited disposables field. Events are delivered on
        // the main thread because the handlers touch views and fragments. Matching is by identity
        // (==), so only the exact EventType constants are recognized, and other objects are
        // ignored.
        disposables = RxBus.getInstance().observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (o == EventType.START_INSTALL_PERMISSIONSETTING) {
                    // 8.0 以下没有"安装未知应用"设置页，直接安装
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On Android 8.0 and later, the install happens after returning from the
                        // settings page, in onActivityResult with request 1000.
                        openInstallPermissionSettings();
                    } else {
                        installApk(ApkDownloader.apkPath);
                    }
                } else if (o == EventType.LOGIN_SUCCESS) {
                    Logger.log("登录成功-------------------------------");
                    onLoginSuccess();
                } else if (o == EventType.LOGOUT) {
                    Logger.log("退出成功-------------------------------");
                    onLogout();
                } else if (o == EventType.START_REPORT_FRAGMENT) {
                    Logger.log("打开报名-------------------------------");
                    // Index 2 is the report tab.
                    mViewPager.setCurrentItem(2);
                } else if (o == EventType.REPORT_CONFIRM_SUBMIT) {
                    Logger.log("报名提交-------------------------------");
                    refreshReportFragment();
                    // Reloading the user after a submission lets showUser refresh the user and
                    // home tabs with the new state.
                    getPresenter().loadUserInfo();
                }
            }
        });
    }

    /**
     * Re-runs the report tab's initData, then removes the stored current profession name and id.
     */
    private void refreshReportFragment() {
        // Stops the refresh if the fragment list has not been built yet, because the code below
        // reads it by index.
        if (ListUtils.isEmpty(fragments)) {
            return;
        }
        if (fragments.get(2) instanceof ReportFragment) {
            fragments.get(2).initData();
        }
        MmkvUtils.remove(PrefKey.CURRENT_PROFESSION_NAME.getKey());
        MmkvUtils.remove(PrefKey.CURRENT_PROFESSION_ID.getKey());
    }

    public void setPage(int current) {
        mViewPager.setCurrentItem(current);
    }

    /**
     * Login starts a user reload and also reuses onLogout's refresh of every tab, since both
     * switch what the tabs show for the login state.
     */
    private void onLoginSuccess() {
        getPresenter().loadUserInfo();
        onLogout();
    }

    /**
     * Re-initializes tabs 1 to 3 fully, but only the title of the home tab. Each instanceof check
     * skips an index whose fragment is not the expected type.
     */
    private void onLogout() {
        if (ListUtils.isEmpty(fragments)) {
            return;
        }
        if (fragments.get(1) instanceof IntroduceFragment) {
            fragments.get(1). initData();
        }
        if (fragments.get(2) instanceof ReportFragment) {
            fragments.get(2).initData();
        }
        if (fragments.get(3) instanceof UserFragment) {
            fragments.get(3).initData();
        }
        if (fragments.get(0) instanceof HomeFragment) {
            ((HomeFragment) fragments.get(0)).initTitle();
        }
    }

    private void openInstallPermissionSettings() {
        // Opens the system page where this app can be allowed to install unknown apps. The
        // "package:" URI selects this app's entry.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request 1000 comes back to onActivityResult, which calls installApk whatever the result
        // code is.
        startActivityForResult(intent, 1000);
    }

    /**
     * Serves the pre-built fragments by position. The count comes from the title array, so the
     * fragments list must hold at least that many entries.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return mTabTitles.length;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // A second press within 2000 ms of the recorded press closes the screen. For example,
            // presses at 10000 and 11500 ms differ by 1500, so the second finishes. A gap of 2500
            // ms only shows the hint again and resets the timestamp.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast(R.string.click_time);
                lastBackPressTime = System.currentTimeMillis();
                // Returning true consumes the key so the default back handling does not also run.
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loadData() {
        getPresenter().loadUserInfo();
        getPresenter().checkUpdate();
    }

    @Override
    public void showUser(UserBean bean) {
        // The user is saved before any tab refresh, so tabs that initialize now or later read the
        // new user.
        UserCache.saveUser(bean);
        // A tab whose view is not created yet reads the saved user in its own initData
        if (fragments.get(3) instanceof UserFragment && fragments.get(3).getView() != null) {
            fragments.get(3).initData();
        }
        if (fragments.get(0) instanceof HomeFragment && fragments.get(0).getView() != null) {
            ((HomeFragment) fragments.get(0)).initTitle();
        }
    }

    @Override
    public void showUpdate(UpdateBean updateBean) {
        if (updateBean == null) {
            return;
        }
        try {
            // The server version is parsed as an integer and compared with the installed
            // versionCode. For example, "12" against 11 goes on, and "12" against 12 does nothing.
            // A non-numeric version throws NumberFormatException, which the catch below reports.
            if (Integer.parseInt(updateBean.getVersion()) > ChannelUtils.getVersionCode(this)) {
                // The dialog is shown only for a newer version that is flagged is_update and has a
                // non-empty download URL.
                if (!updateBean.getIs_update()) {
                    return;
                }
                if (TextUtils.isEmpty(updateBean.getDownload_url())) {
                    return;
                }
                MessageDialog messageDialog = new MessageDialog.MessageDialogBuilder(getSupportFragmentManager())
                        .setTitle(getString(R.string.update_title))
                        .setContent(getString(R.string.update_content))
                        .setNegativeText(getString(R.string.dialog_cancel))
                        .setPositiveText(getString(R.string.update_confirm))
                        .setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The permission helper is created on the first confirm and reused
                                // for later ones.
                                if (permissionHelper == null) {
                                    permissionHelper = new PermissionHelper(MainActivity.this);
                                }
                                // The callback starts the download without inspecting the
                                // Permission it receives.
                                permissionHelper.requestPermissions(new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void onPermissionResult(Permission permission) {
                                        ApkDownloader.download(MainActivity.this, updateBean.getDownload_url());
                                    }
                                }, "android.permission.WRITE_EXTERNAL_STORAGE");
                            }
                        }).build();
                messageDialog.show();
            }
        } catch (Exception exception) {
            // Any failure while parsing or building the dialog is printed and sent to the crash
            // reporter instead of crashing the screen.
            exception.printStackTrace();
            CrashReport.postCatchedException(exception);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Return from the unknown-sources settings page opened by openInstallPermissionSettings.
        if (requestCode == 1000) {
            installApk(ApkDownloader.apkPath);
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (ListUtils.isEmpty(fragments)) {
                return;
            }
            if (fragments.get(2) instanceof ReportFragment) {
                // The "layer" extra is read as a raw ArrayList and handed straight to setLayers.
                ArrayList layers = data.getParcelableArrayListExtra("layer");
                ((ReportFragment) fragments.get(2)).setLayers(layers);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (ListUtils.isEmpty(fragments)) {
                return;
            }
            if (fragments.get(2) instanceof ReportFragment) {
                SchoolProfessionBean school = (SchoolProfessionBean) data.getSerializableExtra("school_profession");
                ((ReportFragment) fragments.get(2)).setSchool1(school);
            }
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            if (ListUtils.isEmpty(fragments)) {
                return;
            }
            if (fragments.get(2) instanceof ReportFragment) {
                SchoolProfessionBean school = (SchoolProfessionBean) data.getSerializableExtra("school_profession");
                ((ReportFragment) fragments.get(2)).setSchool2(school);
            }
        }
    }

    /**
     * Builds an ACTION_VIEW intent with the APK MIME type for the file at apkPath. A null or empty
     * path does nothing.
     */
    public void installApk(String apkPath) {
        if (TextUtils.isEmpty(apkPath)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            File file = new File(apkPath);
            // Android 7.0 及以上需通过 FileProvider 提供 content 类型的 Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On Android 7.0 and later, the read grant lets the installer open the content
                // URI. setFlags replaces any flags already set on the intent.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus ".fileprovider", and it must match a
                // declared FileProvider, or getUriForFile throws IllegalArgumentException, which
                // the catch handles.
                Uri apkUri = FileProvider.getUriForFile(this,
                        getApplication().getPackageName() + ".fileprovider", file);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                // NEW_TASK is set only on the path before Android 7.0.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The intent is started only when some activity can handle it, which avoids
            // ActivityNotFoundException.
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, 0);
            if (resInfoList.size() > 0) {
                startActivity(intent);
            }

        } catch (Throwable e) {
            // Any error, including from FileProvider, is printed and reported rather than thrown.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    protected void onResume() {
        // The push SDK initialization and intent service registration run on every resume, not
        // just once.
        super.onResume();
        // 初始化 SDK
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        // 注册推送 IntentService
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PushIntentService.class);
    }
}
