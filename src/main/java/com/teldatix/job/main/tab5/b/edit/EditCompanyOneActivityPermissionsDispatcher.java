/*
 * Gates the activity's photo-taking behind the storage-read, storage-write and camera permissions.
 * takePhotosWithPermissionCheck runs takePhotos at once when all three are held. Otherwise it
 * either asks the activity to show a rationale, handing it a request object to continue or cancel,
 * or asks the system directly. The system's answer comes back here only if the activity forwards
 * its permission result to onRequestPermissionsResult. That method then takes photos, or reports a
 * plain denial or a never-ask-again state.
 */
package com.teldatix.job.main.tab5.b.edit;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class EditCompanyOneActivityPermissionsDispatcher {
    /**
     * Request code that ties the system's answer back to this check. It must match the case
     * handled in onRequestPermissionsResult.
     */
    private static final int REQUEST_TAKEPHOTOS = 6;
    private static final String[] PERMISSION_TAKEPHOTOS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    private EditCompanyOneActivityPermissionsDispatcher() {
    }

    static void takePhotosWithPermissionCheck(EditCompanyOneActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
            target.takePhotos();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
                target.showRationaleForCamera(new EditCompanyOneActivityTakePhotosPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
            }
        }
    }

    static void onRequestPermissionsResult(EditCompanyOneActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTOS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhotos();
                } else {
                    // After a refusal, no rationale being due means the user chose not to be asked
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

    private static final class EditCompanyOneActivityTakePhotosPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a closed activity alive. Once the
         * activity is gone, proceed and cancel do nothing.
         */
        private final WeakReference<EditCompanyOneActivity> weakTarget;

        private EditCompanyOneActivityTakePhotosPermissionRequest(EditCompanyOneActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            EditCompanyOneActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
        }

        @Override
        public void cancel() {
            EditCompanyOneActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }
    }
}
