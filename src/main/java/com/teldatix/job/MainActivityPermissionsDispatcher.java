/*
 * Asks for fine location, external storage read and write, and camera together as one group for
 * MainActivity, and routes the outcome to its callbacks: allowPermission when all are granted,
 * showRationaleForCamera before asking when the system wants an explanation, and onCameraDenied or
 * onCameraNeverAskAgain after a refusal. Request code 17 ties the request to
 * MainActivity.onRequestPermissionsResult, which must forward here.
 */
package com.teldatix.job;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
    /**
     * Ties requestPermissions to the matching result callback; any other code is ignored in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_ALLOWPERMISSION = 17;

    private static final String[] PERMISSION_ALLOWPERMISSION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private MainActivityPermissionsDispatcher() {
    }

    /**
     * All held means allowPermission is called directly. Otherwise the rationale dialog is shown
     * if the system wants one, and if not, the system permission dialog opens.
     */
    static void allowPermissionWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ALLOWPERMISSION)) {
            target.allowPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ALLOWPERMISSION)) {
                target.showRationaleForCamera(new MainActivityAllowPermissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_ALLOWPERMISSION, REQUEST_ALLOWPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ALLOWPERMISSION:
                // Every entry must be granted. After any refusal, a missing rationale means "don't
                // ask again" (onCameraNeverAskAgain); otherwise it is a plain denial
                // (onCameraDenied).
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.allowPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ALLOWPERMISSION)) {
                        target.onCameraNeverAskAgain();
                    } else {
                        target.onCameraDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly so a pending rationale dialog does not keep a destroyed activity
     * alive; once the activity is gone, proceed and cancel do nothing.
     */
    private static final class MainActivityAllowPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<MainActivity> weakTarget;

        private MainActivityAllowPermissionPermissionRequest(MainActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_ALLOWPERMISSION, REQUEST_ALLOWPERMISSION);
        }

        @Override
        public void cancel() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }
    }
}
