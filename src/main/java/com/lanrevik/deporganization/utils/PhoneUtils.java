/*
 * Starts a direct phone call to the given number once the call-phone permission request returns.
 */
package com.lanrevik.deporganization.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanrevik.middlelibrary.utils.PermissionHelper;

public class PhoneUtils {

    public static void callPhone(final Context context, final String phone) {
        PermissionHelper helper = new PermissionHelper(context);
        helper.requestPermissions(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionResult(com.tbruyelle.rxpermissions2.Permission grantedPermission) {
                // ACTION_CALL places the call straight away rather than opening the dialer, and
                // the tel: URI is built from the number as given.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                context.startActivity(intent);
            }
        }, Manifest.permission.CALL_PHONE);
    }
}
