/*
 * Downloads an update APK through the system DownloadManager to a fixed file under
 * StoragePaths.ROOT_DIR, then announces completion on RxBus with
 * EventType.START_INSTALL_PERMISSIONSETTING. download enqueues the request and records its id and
 * path in static fields. It also registers a receiver on the application context that matches
 * finished downloads against that id. Failures are printed, reported through CrashReport and shown
 * as a toast.
 */
package com.lanrevik.deporganization.utils.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.beier.deporganization.R;
import com.lanrevik.deporganization.config.EventType;
import com.lanrevik.deporganization.config.StoragePaths;
import com.lanrevik.middlelibrary.utils.RxBus;
import com.lanrevik.middlelibrary.utils.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

/**
 * 下载Apk类
 */
public class ApkDownloader {

    private static final String TAG = "a";
    //下载的ID
    public static long downloadId = -1;
    //保存的路径
    public static String apkPath;

    public static void download(Context context, String url) {
        // Null or empty URLs are ignored without any message.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            //创建下载任务,url就是下载链接
            Uri uri = Uri.parse(url);

            String fileName = context.getResources().getString(R.string.app_name);

            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            //显示下载界面
            request.setVisibleInDownloadsUi(true);
            request.setTitle(fileName);

            // Checked before anything is deleted or enqueued, so unmounted storage leaves any old
            // file in place.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                ToastUtils.showToast(context.getResources().getString(R.string.update_error));
                return;
            }
            // 下载地址
            apkPath = StoragePaths.ROOT_DIR + "organization" + ".apk";
            // 先清除文件
            deleteFile(apkPath);
            //设置文件保存路径
            request.setDestinationUri(Uri.fromFile(new File(apkPath)));
            //将下载请求放入队列
            downloadId = manager.enqueue(request);
            //下载完成后交给 MainActivity 去开启安装权限并安装
            context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Completion broadcasts arrive for every system download. Only the one whose
                    // id equals the static downloadId, read when the broadcast arrives, is
                    // handled.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                        // Unregistering before posting means this receiver reacts once. The
                        // install step is left to whoever listens for the RxBus event.
                        context.getApplicationContext().unregisterReceiver(this);
                        RxBus.getInstance().post(EventType.START_INSTALL_PERMISSIONSETTING);
                    }
                }
            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            // Parse, enqueue and registration failures all end here with a report and a toast, and
            // none of them is rethrown.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtils.showToast(context.getResources().getString(R.string.update_error));
        }
    }

    /**
     * 删除文件
     *
     * @param path 文件路径
     */
    private static boolean deleteFile(String path) {
        // File.delete returns false when nothing exists at the path; the caller ignores the result
        // either way.
        File file = new File(path);
        return file.delete();
    }

}
