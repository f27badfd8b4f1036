/* Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2.RxPermissionsFragment): the headless
 * Fragment that asks the platform for permissions and hands the answers back. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private static final int PERMISSIONS_REQUEST_CODE = 42;
    private final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    Observable<Permission> request(String[] permissions) {
        Observable<Permission>[] results = new Observable[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission> subject = subjects.get(permissions[i]);
            if (subject == null) {
                subject = PublishSubject.create();
                subjects.put(permissions[i], subject);
            }
            results[i] = subject;
        }
        // Every permission is put to the platform, even one already granted, whereas RxPermissions
        // answers granted permissions at once and asks only for the others.
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
        return Observable.concatArray(results);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission> subject = subjects.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }
}
