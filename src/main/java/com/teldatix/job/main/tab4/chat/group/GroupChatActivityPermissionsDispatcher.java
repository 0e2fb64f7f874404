/*
 * Gates GroupChatActivity.takePhotos behind the storage and camera permissions using the
 * PermissionsDispatcher helpers. takePhotosWithPermissionCheck either runs takePhotos at once,
 * shows the activity's rationale with a request object, or asks the system directly. The activity
 * must forward its permission results to onRequestPermissionsResult, which matches request code 9
 * and routes the outcome to takePhotos, onCameraDenied or onCameraNeverAskAgain.
 */
package com.teldatix.job.main.tab4.chat.group;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class GroupChatActivityPermissionsDispatcher {
    /**
     * The three permissions are treated as one group: takePhotos runs only when all of them are
     * held or granted.
     */
    private static final String[] PERMISSION_TAKEPHOTOS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Used both when asking and when matching results, so any other request in the activity that
     * used 9 would be routed here too.
     */
    private static final int REQUEST_TAKEPHOTOS = 9;

    private GroupChatActivityPermissionsDispatcher() {
    }

    static void takePhotosWithPermissionCheck(GroupChatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
            target.takePhotos();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
            target.showRationaleForCamera(new GroupChatActivityTakePhotosPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
        }
    }

    static void onRequestPermissionsResult(GroupChatActivity target, int requestCode, int[] grantResults) {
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
            // Other request codes are ignored, so the activity can pass every result through here.
            default:
                break;
        }
    }

    private static final class GroupChatActivityTakePhotosPermissionRequest implements PermissionRequest {
        /**
         * Holding the activity weakly lets the rationale outlive it without keeping it in memory;
         * if the activity is gone, proceed and cancel do nothing.
         */
        private final WeakReference<GroupChatActivity> weakTarget;

        private GroupChatActivityTakePhotosPermissionRequest(GroupChatActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        /**
         * Called when the user accepts the rationale; it repeats the same request with code 9, so
         * the result returns through onRequestPermissionsResult.
         */
        public void proceed() {
            GroupChatActivity target = (GroupChatActivity) this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
            }
        }

        /**
         * Declining the rationale counts as a denial, not as never-ask-again.
         */
        public void cancel() {
            GroupChatActivity target = (GroupChatActivity) this.weakTarget.get();
            if (target != null) {
                target.onCameraDenied();
            }
        }
    }
}
