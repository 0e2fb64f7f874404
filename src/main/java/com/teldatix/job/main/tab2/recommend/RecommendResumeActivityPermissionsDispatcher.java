/*
 * Gates the activity's takePhotos behind storage and camera permissions.
 * takePhotosWithPermissionCheck runs it at once if all three are held; otherwise it shows a
 * rationale or asks the system using one request code. onRequestPermissionsResult, forwarded from
 * the activity, matches that code and sends the outcome to takePhotos, onCameraNeverAskAgain or
 * onCameraDenied.
 */
package com.teldatix.job.main.tab2.recommend;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RecommendResumeActivityPermissionsDispatcher {

    private RecommendResumeActivityPermissionsDispatcher() {
    }

    /**
     * The same code is used when requesting and when matching results, so it must stay identical
     * in both places.
     */
    private static final int REQUEST_TAKEPHOTOS = 21;

    private static final String[] PERMISSION_TAKEPHOTOS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    static void takePhotosWithPermissionCheck(RecommendResumeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
            target.takePhotos();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
                target.showRationaleForCamera(new RecommendResumeActivityTakePhotosPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
            }
        }
    }

    static void onRequestPermissionsResult(RecommendResumeActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTOS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhotos();
                } else {
                    // After a denial, a false rationale flag counts as a permanent refusal and
                    // leads to the settings prompt; true counts as a plain denial.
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
     * Holds the activity weakly so a pending rationale dialog does not keep a destroyed activity
     * alive; if it has been collected, proceed and cancel do nothing.
     */
    private static final class RecommendResumeActivityTakePhotosPermissionRequest implements PermissionRequest {
        private final WeakReference<RecommendResumeActivity> weakTarget;

        private RecommendResumeActivityTakePhotosPermissionRequest(RecommendResumeActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            RecommendResumeActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
        }

        @Override
        public void cancel() {
            RecommendResumeActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.onCameraDenied();
        }
    }
}
