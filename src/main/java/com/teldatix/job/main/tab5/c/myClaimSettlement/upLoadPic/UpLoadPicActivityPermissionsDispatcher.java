/*
 * Routes the storage and camera permission checks for UpLoadPicActivity.
 * takePhotosWithPermissionCheck calls takePhotos at once when all three permissions are held,
 * shows the rationale when the system advises it, or otherwise asks the system. The answer returns
 * through onRequestPermissionsResult under REQUEST_TAKEPHOTOS.
 */
package com.teldatix.job.main.tab5.c.myClaimSettlement.upLoadPic;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UpLoadPicActivityPermissionsDispatcher {
    private static final int REQUEST_TAKEPHOTOS = 24;

    private static final String[] PERMISSION_TAKEPHOTOS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private UpLoadPicActivityPermissionsDispatcher() {
    }

    static void takePhotosWithPermissionCheck(UpLoadPicActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
            target.takePhotos();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
            target.showRationaleForCamera(new UpLoadPicActivityTakePhotosPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
        }
    }

    static void onRequestPermissionsResult(UpLoadPicActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTOS:
                // takePhotos needs every result granted; after a denial, a false rationale flag is
                // read as never-ask-again.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhotos();
                } else {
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
     * Holds the activity weakly so a rationale dialog that outlives it does not keep it in memory;
     * both actions do nothing once it is gone.
     */
    private static final class UpLoadPicActivityTakePhotosPermissionRequest implements PermissionRequest {
        private final WeakReference<UpLoadPicActivity> weakTarget;

        private UpLoadPicActivityTakePhotosPermissionRequest(UpLoadPicActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            UpLoadPicActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
            }
        }

        @Override
        public void cancel() {
            UpLoadPicActivity target = this.weakTarget.get();
            if (target != null) {
                target.onCameraDenied();
            }
        }
    }
}
