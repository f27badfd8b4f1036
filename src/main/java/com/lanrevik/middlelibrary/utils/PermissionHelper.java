/*
 * Wraps RxPermissions for a FragmentActivity. The constructor builds the RxPermissions instance,
 * and requestPermissions asks for every given permission, then handles each result on its own.
 * Granted permissions go to the callback, while a refused one shows a toast that depends on
 * whether the system would still show a rationale.
 */
package com.lanrevik.middlelibrary.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import io.reactivex.functions.Consumer;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanrevik.baselibrary.util.Logger;

/**
 * 权限帮助类
 *
 */
public class PermissionHelper {

    private Context context;
    private RxPermissions rxPermissions;

    public PermissionHelper(Context context) {
        this.context = context;
        // The context must be a FragmentActivity; any other Context throws ClassCastException
        // here.
        rxPermissions = new RxPermissions((FragmentActivity) context);
    }

    /**
     * 申请权限
     *
     * @param callback    权限授予后的回调
     * @param permissions 权限列表
     */
    public void requestPermissions(PermissionCallback callback, String... permissions) {
        // requestEach emits one Permission per requested name, so the callback can fire several
        // times (for example twice when two of three are granted) and never fires for refused
        // ones.
        rxPermissions.requestEach(permissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        Logger.log("premissions = " + permission);
                        if (permission.granted) {
                            //回传给调用对象
                            callback.onPermissionResult(permission);
                        } else if (permission.shouldShowRequestPermissionRationale) {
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
        void onPermissionResult(Permission permission);
    }
}
