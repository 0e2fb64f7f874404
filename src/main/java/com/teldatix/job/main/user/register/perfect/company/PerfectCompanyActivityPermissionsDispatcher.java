/*
 * Runs the camera-and-storage permission flow for the company profile screen before it takes
 * photos. takePhotosWithPermissionCheck either calls takePhotos at once, gives the activity a
 * request object to show a rationale, or asks the system. The activity must forward its permission
 * results to onRequestPermissionsResult, which matches request code 19 and then calls takePhotos,
 * onCameraNeverAskAgain or onCameraDenied.
 */
package com.teldatix.job.main.user.register.perfect.company;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PerfectCompanyActivityPermissionsDispatcher {

    private static final int REQUEST_TAKEPHOTOS = 19;
    /**
     * All three permissions must be granted, both in the up-front check and in the result check,
     * so a partial grant counts as a denial.
     */
    private static final String[] PERMISSION_TAKEPHOTOS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private PerfectCompanyActivityPermissionsDispatcher() { }

    static void takePhotosWithPermissionCheck(PerfectCompanyActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
            target.takePhotos();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
                target.showRationaleForCamera(new PerfectCompanyActivityTakePhotosPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
            }
        }
    }

    /**
     * Other request codes fall to the default branch and are ignored, so the activity can pass
     * every permission result through here.
     */
    static void onRequestPermissionsResult(PerfectCompanyActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
        case REQUEST_TAKEPHOTOS:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.takePhotos();
            } else {
                // After a denial, if no rationale is due, the user has chosen not to be asked
                // again, so that case gets its own callback.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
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
     * Holds the activity weakly so a pending rationale does not keep it alive; if the activity is
     * gone, proceed and cancel do nothing. cancel is treated the same as a plain denial.
     */
    private static final class PerfectCompanyActivityTakePhotosPermissionRequest implements PermissionRequest {
        private final WeakReference<PerfectCompanyActivity> weakTarget;

        private PerfectCompanyActivityTakePhotosPermissionRequest(PerfectCompanyActivity target) {
            this.weakTarget = new WeakReference<PerfectCompanyActivity>(target);
        }

        @Override
        public void proceed() {
            PerfectCompanyActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
        }

        @Override
        public void cancel() {
            PerfectCompanyActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }
    }
}
