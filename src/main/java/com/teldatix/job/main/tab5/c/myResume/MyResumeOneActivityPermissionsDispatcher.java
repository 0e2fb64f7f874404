/*
 * Runs the camera-and-storage permission check that guards MyResumeOneActivity.takePhotos.
 * takePhotosWithPermissionCheck either calls takePhotos at once, shows a rationale, or asks the
 * system. The activity must forward its permission results to onRequestPermissionsResult, which
 * then calls takePhotos or one of the denial callbacks. Request code 18 ties each request to its
 * result.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MyResumeOneActivityPermissionsDispatcher {
    private static final int REQUEST_TAKEPHOTOS = 18;
    private static final String[] PERMISSION_TAKEPHOTOS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private MyResumeOneActivityPermissionsDispatcher() {
    }

    static void takePhotosWithPermissionCheck(MyResumeOneActivity target) {
        // All three permissions must already be held; otherwise the rationale is shown only when
        // the system asks for an explanation, and in the remaining case the dialog is requested
        // directly.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
            target.takePhotos();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
            target.showRationaleForCamera(new MyResumeOneActivityTakePhotosPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, 18);
        }
    }

    static void onRequestPermissionsResult(MyResumeOneActivity target, int requestCode, int[] grantResults) {
        // Results with any other request code belong to other flows and are ignored.
        if (requestCode != 18) {
            return;
        }

        // takePhotos runs only if every permission was granted. After a denial, a false rationale
        // answer means the user chose never to be asked again.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.takePhotos();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
            target.onCameraNeverAskAgain();
        } else {
            target.onCameraDenied();
        }
    }

    private static final class MyResumeOneActivityTakePhotosPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a finished activity alive; once the
         * activity is gone, proceed and cancel both do nothing.
         */
        private final WeakReference<MyResumeOneActivity> weakTarget;

        private MyResumeOneActivityTakePhotosPermissionRequest(MyResumeOneActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MyResumeOneActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, MyResumeOneActivityPermissionsDispatcher.PERMISSION_TAKEPHOTOS, 18);
            }

        }

        @Override
        public void cancel() {
            MyResumeOneActivity target = this.weakTarget.get();
            if (target != null) {
                target.onCameraDenied();
            }

        }
    }
}
