/*
 * Gates the add-renting screen's photo capture behind two storage permissions and the camera
 * permission. takePhotosWithPermissionCheck calls takePhotos at once when all three are held.
 * Otherwise it hands a rationale request to the activity, or asks the system directly with request
 * code 0. The activity must forward its permission result to onRequestPermissionsResult, which
 * then calls takePhotos, onCameraNeverAskAgain or onCameraDenied. The rationale request holds the
 * activity weakly, so proceed asks again and cancel reports a denial.
 */
package com.teldatix.job.main.tab1.renting.addrenting;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddRentingActivityPermissionsDispatcher {

    /**
     * onRequestPermissionsResult reacts only to this code. proceed passes the literal 0, which
     * equals it, so both request paths end in the same case.
     */
    private static final int REQUEST_TAKEPHOTOS = 0;

    /**
     * All three entries are checked and requested together, so a grant of only some of them still
     * counts as not held.
     */
    private static final String[] PERMISSION_TAKEPHOTOS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private AddRentingActivityPermissionsDispatcher() {
    }

    static void takePhotosWithPermissionCheck(AddRentingActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
            target.takePhotos();
        } else {
            // On this path nothing is requested yet: the system dialog appears only if the
            // activity later calls proceed on the request it receives.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
                target.showRationaleForCamera(new AddRentingActivityTakePhotosPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
            }
        }
    }

    static void onRequestPermissionsResult(AddRentingActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTOS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhotos();
                } else {
                    // After a denial, no rationale being wanted sends the activity to its
                    // never-ask-again handler instead of the plain denial handler.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
                        target.onCameraNeverAskAgain();
                    } else {
                        target.onCameraDenied();
                    }
                }
                break;
            // Other request codes are ignored, so results meant for other screens pass through
            // here harmlessly.
            default:
                break;
        }
    }

    private static final class AddRentingActivityTakePhotosPermissionRequest implements PermissionRequest {
        /**
         * A weak reference lets the pending request outlive the activity without holding it in
         * memory; once it is collected, proceed and cancel do nothing.
         */
        private final WeakReference<AddRentingActivity> weakTarget;

        private AddRentingActivityTakePhotosPermissionRequest(AddRentingActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AddRentingActivity target = this.weakTarget.get();
            if(target == null) {
                return;
            } else {
                ActivityCompat.requestPermissions(target, AddRentingActivityPermissionsDispatcher.PERMISSION_TAKEPHOTOS, 0);
            }
        }

        @Override
        public void cancel() {
            AddRentingActivity target = this.weakTarget.get();
            if(target == null) {
                return;
            } else {
                target.onCameraDenied();
            }
        }
    }
}
