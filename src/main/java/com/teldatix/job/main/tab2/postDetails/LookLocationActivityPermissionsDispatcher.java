/*
 * Allows LookLocationActivity.openMap to run only once ACCESS_FINE_LOCATION is granted.
 * openMapWithPermissionCheck opens the map at once if the permission is already held. Otherwise it
 * shows a rationale through a request object or asks the system directly.
 * onRequestPermissionsResult, which the activity must forward, sends the system's answer to
 * openMap, onCameraDenied or onCameraNeverAskAgain.
 */
package com.teldatix.job.main.tab2.postDetails;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LookLocationActivityPermissionsDispatcher {
    /**
     * The request code 16 ties a system result to this request, and other codes fall to the
     * default case and are ignored.
     */
    private static final int REQUEST_OPENMAP = 16;

    private static final String[] PERMISSION_OPENMAP = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private LookLocationActivityPermissionsDispatcher() {}

    static void openMapWithPermissionCheck(LookLocationActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENMAP)) {
            target.openMap();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENMAP)) {
                target.showRationaleForCamera(new LookLocationActivityOpenMapPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_OPENMAP, REQUEST_OPENMAP);
            }
        }
    }

    static void onRequestPermissionsResult(LookLocationActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENMAP:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openMap();
                } else {
                    // After a refusal, a false rationale flag means the user chose "don't ask
                    // again", which leads to the settings dialog. A true flag is a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENMAP)) {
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

    private static final class LookLocationActivityOpenMapPermissionRequest implements PermissionRequest {
        /**
         * A weak reference keeps a pending rationale from holding the activity alive. If the
         * activity has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<LookLocationActivity> weakTarget;

        private LookLocationActivityOpenMapPermissionRequest(LookLocationActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            LookLocationActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_OPENMAP, REQUEST_OPENMAP);
        }

        @Override
        public void cancel() {
            LookLocationActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }
    }
}
