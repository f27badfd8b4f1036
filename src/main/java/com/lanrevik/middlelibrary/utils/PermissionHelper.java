package com.lanrevik.middlelibrary.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import a.a.d.d_2;

import com.c.a.a_2;
import com.c.a.b_2;
import com.lanrevik.baselibrary.util.Logger;

/**
 * 权限帮助类
 *
 */
public class PermissionHelper {

    private Context context;
    private b_2 rxPermissions;

    public PermissionHelper(Context context) {
        this.context = context;
        // The context must be a FragmentActivity, otherwise this cast throws ClassCastException.
        rxPermissions = new b_2((FragmentActivity) context);
    }

    /**
     * 申请权限
     *
     * @param callback    权限授予后的回调
     * @param permissions 权限列表
     */
    public void requestPermissions(PermissionCallback callback, String... permissions) {
        rxPermissions.b(permissions)
                .a(new d_2<a_2>() {
                    @Override
                    public void a(a_2 permission) {
                        Logger.log("premissions = " + permission);
                        // The callback runs only in this first branch. Both denial outcomes show a
                        // toast and never reach the caller.
                        if (permission.b) {
                            //回传给调用对象
                            callback.onPermissionResult(permission);
                        } else if (permission.c) {
                            //用户拒绝权限申请，但可以再次权限申请
                            ToastUtils.showToast("执行失败");
                        } else {
                            // 用户拒绝且不再提示
                            ToastUtils.showToast("执行失败，请前往应用设置打开所需权限");
                        }
                    }
                });
    }

    public interface PermissionCallback {
        void onPermissionResult(a_2 permission);
    }
}
