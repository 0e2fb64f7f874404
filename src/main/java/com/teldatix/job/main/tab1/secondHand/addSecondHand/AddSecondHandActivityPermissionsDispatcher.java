/*
 * Runs the photo-taking action only once the Android runtime permissions for reading storage,
 * writing storage and the camera are all held. takePhotosWithPermissionCheck calls takePhotos at
 * once if all three are granted. Otherwise it either gives the activity a PermissionRequest so it
 * can explain first, or asks the system directly. The activity must forward its
 * onRequestPermissionsResult here so that the result for this request either resumes takePhotos or
 * reports a denial.
 */
package com.teldatix.job.main.tab1.secondHand.addSecondHand;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddSecondHandActivityPermissionsDispatcher {

    /**
     * Request code that links the system's result callback back to this request;
     * onRequestPermissionsResult ignores any other code.
     */
    private static final int REQUEST_TAKEPHOTOS = 1;

    private static final String[] PERMISSION_TAKEPHOTOS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private AddSecondHandActivityPermissionsDispatcher() {
    }

    static void takePhotosWithPermissionCheck(AddSecondHandActivity target) {
        // All three permissions must be held; holding only the camera permission still leads to a
        // request.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
            target.takePhotos();
        } else {
            // A rationale is due after an earlier denial. The activity gets a request object and
            // later calls proceed to ask again or cancel to report a denial.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
                target.showRationaleForCamera(new AddSecondHandActivityTakePhotosPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
            }
        }
    }

    static void onRequestPermissionsResult(AddSecondHandActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTOS:
                // Success needs every entry in grantResults to be granted; one refused permission
                // out of three counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhotos();
                } else {
                    // After a denial, no rationale being due means the user chose not to be asked
                    // again, so that case gets its own callback instead of onCameraDenied.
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

    private static final class AddSecondHandActivityTakePhotosPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a finished activity alive; proceed and
         * cancel do nothing once it has been collected.
         */
        private final WeakReference<AddSecondHandActivity> weakTarget;

        private AddSecondHandActivityTakePhotosPermissionRequest(AddSecondHandActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AddSecondHandActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
        }

        @Override
        public void cancel() {
            AddSecondHandActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }
    }
}
