// Stand-in for MVPArms (com.jess.arms): asks for runtime permissions through RxPermissions, written from the app's callers.
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PermissionUtil {

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure();
    }

    private PermissionUtil() {
    }

    /**
     * Success at once when every permission is held; otherwise asks for them and reports the
     * answer. An error on the way goes to the error handler.
     */
    private static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                          final RxErrorHandler errorHandler, String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        // Every permission given is requested again, even those already held, unlike MVPArms,
        // which requests only the missing ones; any refusal counts as failure.
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    requestPermission.onRequestPermissionSuccess();
                } else {
                    requestPermission.onRequestPermissionFailure();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                errorHandler.getHandlerFactory().handleError(t);
            }
        });
    }

    public static void launchCamera(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler, Manifest.permission.CAMERA);
    }

    public static void externalStorage(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
