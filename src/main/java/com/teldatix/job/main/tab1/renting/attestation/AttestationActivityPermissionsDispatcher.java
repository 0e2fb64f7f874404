/*
 * Routes the photo action through a runtime check for the storage read, storage write and camera
 * permissions under request code 3. takePhotosWithPermissionCheck calls takePhotos directly when
 * all three are held, otherwise offers rationale through a PermissionRequest, or else asks the
 * system. onRequestPermissionsResult maps the system's answer back to takePhotos,
 * onCameraNeverAskAgain or onCameraDenied on the activity.
 */
package com.teldatix.job.main.tab1.renting.attestation;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AttestationActivityPermissionsDispatcher {
    /**
     * Results carrying any other request code fall through to the default case and are ignored.
     */
    private static final int REQUEST_TAKEPHOTOS = 3;

    private static final String[] PERMISSION_TAKEPHOTOS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private AttestationActivityPermissionsDispatcher() {
    }

    static void takePhotosWithPermissionCheck(AttestationActivity target) {
        // All three permissions must be held; one missing permission sends the flow to rationale
        // or a new request.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
            target.takePhotos();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
            target.showRationaleForCamera(new AttestationActivityTakePhotosPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
        }
    }

    static void onRequestPermissionsResult(AttestationActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTOS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhotos();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
                    target.onCameraNeverAskAgain();
                } else {
                    target.onCameraDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class AttestationActivityTakePhotosPermissionRequest implements PermissionRequest {
        /**
         * Holds the activity weakly so a pending request does not keep it alive; proceed and
         * cancel quietly do nothing once it has been collected.
         */
        private final WeakReference<AttestationActivity> weakTarget;

        private AttestationActivityTakePhotosPermissionRequest(AttestationActivity target) {
            this.weakTarget = new WeakReference<AttestationActivity>(target);
        }

        @Override
        public void proceed() {
            AttestationActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
        }

        @Override
        public void cancel() {
            AttestationActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }
    }
}
