/*
 * Runtime-permission gate for the photo-taking action of PerfectPersonActivity: it asks for read
 * storage, write storage and camera together under one request code. takePhotosWithPermissionCheck
 * either runs takePhotos at once, hands the activity a PermissionRequest so it can show a
 * rationale, or asks the system. The activity must pass its own permission-result callback into
 * onRequestPermissionsResult, which maps the outcome to takePhotos, onCameraNeverAskAgain or
 * onCameraDenied.
 */
package com.teldatix.job.main.user.register.perfect.person;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PerfectPersonActivityPermissionsDispatcher {
    /**
     * Request code that tags the system dialog; onRequestPermissionsResult ignores any other code.
     */
    private static final int REQUEST_TAKEPHOTOS = 20;

    private static final String[] PERMISSION_TAKEPHOTOS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};

    private PerfectPersonActivityPermissionsDispatcher() {
    }

    static void takePhotosWithPermissionCheck(PerfectPersonActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
            target.takePhotos();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
            // The request object lets the activity's rationale UI choose proceed (ask the system)
            // or cancel (treated as denied).
            target.showRationaleForCamera(new PerfectPersonActivityTakePhotosPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
        }
    }

    static void onRequestPermissionsResult(PerfectPersonActivity target, int requestCode, int[] grantResults) {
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

    private static final class PerfectPersonActivityTakePhotosPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a rationale dialog left open does not keep a finished activity alive;
         * proceed and cancel do nothing once it is collected.
         */
        private final WeakReference<PerfectPersonActivity> weakTarget;

        private PerfectPersonActivityTakePhotosPermissionRequest(PerfectPersonActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            PerfectPersonActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
        }

        @Override
        public void cancel() {
            PerfectPersonActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }
    }
}
