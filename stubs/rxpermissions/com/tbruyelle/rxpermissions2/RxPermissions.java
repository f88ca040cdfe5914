// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): answers from the activity's granted permissions, with no system dialog, written from the app's callers.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Each permission is answered with what the activity holds now
 * (ContextCompat.checkSelfPermission); the system request dialog is not shown.
 */
public class RxPermissions {
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        this.mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * One Permission per name, in the order given.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        // With no permissions this completes empty, where RxPermissions throws
        // IllegalArgumentException.
        List<Permission> answers = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = isGranted(permission);
            boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
            answers.add(new Permission(permission, granted, rationale));
        }
        return Observable.fromIterable(answers);
    }

    /**
     * true only when every permission is granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        // With no permissions given this emits true, where RxPermissions throws
        // IllegalArgumentException.
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }
}
