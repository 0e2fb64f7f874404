/*
 * Runs the fine-location permission check that guards opening the map in SelectLocationActivity,
 * and routes the outcome back to that activity. openMapWithPermissionCheck takes one of three
 * paths: it opens the map at once if the permission is held, hands the activity a request object
 * when a rationale should be shown, or asks the system directly. The activity must then forward
 * its permission result to onRequestPermissionsResult, which matches it by request code and calls
 * openMap, onCameraDenied or onCameraNeverAskAgain.
 */
package com.teldatix.job.main.tab4.selectLocation;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SelectLocationActivityPermissionsDispatcher {
    /**
     * Ties a system permission request to its result; onRequestPermissionsResult ignores every
     * other code.
     */
    private static final int REQUEST_OPENMAP = 23;

    private static final String[] PERMISSION_OPENMAP = new String[]{Manifest.permission.ACCESS_FINE_LOCATION
    };


    private SelectLocationActivityPermissionsDispatcher() {
    }

    static void openMapWithPermissionCheck(SelectLocationActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENMAP)) {
            target.openMap();
        } else {
            // Android returns true here after an earlier denial without "don't ask again", so the
            // activity explains first and decides through proceed or cancel.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENMAP)) {
                target.showRationaleForCamera(new SelectLocationActivityOpenMapPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_OPENMAP, REQUEST_OPENMAP);
            }
        }
    }

    static void onRequestPermissionsResult(SelectLocationActivity target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENMAP:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openMap();
                } else {
                    // After a denial, Android no longer offers a rationale once the user chose
                    // "don't ask again", which is how that case is told apart from a plain denial.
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

    /**
     * Holds the activity only weakly, so a pending rationale does not keep a finished activity
     * alive; once it is collected, proceed and cancel do nothing.
     */
    private static final class SelectLocationActivityOpenMapPermissionRequest implements PermissionRequest {
        private final WeakReference<SelectLocationActivity> weakTarget;

        private SelectLocationActivityOpenMapPermissionRequest(SelectLocationActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SelectLocationActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_OPENMAP, REQUEST_OPENMAP);
        }

        @Override
        public void cancel() {
            SelectLocationActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }
    }
}
