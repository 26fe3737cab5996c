/*
 * Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2:rxpermissions:0.9.5), which no reachable registry
 * serves (it was on jcenter). Holds only the members the app calls. Each answer comes from
 * ContextCompat.checkSelfPermission at subscription time; the permissions that are not granted are asked of the
 * system with ActivityCompat.requestPermissions and answered as denied (the stand-in does not wait for the result).
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /** Emits true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            for (Permission permission : check(permissions)) {
                if (!permission.granted) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Emits one {@link Permission} per requested permission. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> Observable.fromIterable(check(permissions)));
    }

    private List<Permission> check(String[] permissions) {
        List<Permission> result = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(mActivity, name) == PackageManager.PERMISSION_GRANTED;
            result.add(new Permission(granted));
            if (!granted) {
                missing.add(name);
            }
        }
        if (!missing.isEmpty()) {
            // Unlike RxPermissions, which waits for the user's answer, this stub reports missing
            // permissions as denied right away.
            ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]), REQUEST_CODE);
        }
        return result;
    }
}
