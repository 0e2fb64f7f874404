/*
 * Runs the storage-and-camera permission check before FriendChatActivity takes photos, and routes
 * the system's answer back. All three permissions must be held for takePhotos to run at once.
 * Otherwise the activity shows a rationale through a request object, or the system is asked with
 * request code 8. The result handler then calls takePhotos, onCameraNeverAskAgain or
 * onCameraDenied.
 */
package com.teldatix.job.main.tab4.chat.friend;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FriendChatActivityPermissionsDispatcher {
    private static final int REQUEST_TAKEPHOTOS = 8;

    /**
     * Checked as one group: if any of the three is missing, the whole set is requested again.
     */
    private static final String[] PERMISSION_TAKEPHOTOS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private FriendChatActivityPermissionsDispatcher() {
    }

    static void takePhotosWithPermissionCheck(FriendChatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
            //具有权限  直接可以使用
            target.takePhotos();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
            //提示用户
            target.showRationaleForCamera(new FriendChatActivityPermissionsDispatcher.FriendChatActivityTakePhotosPermissionRequest(target));
        } else {
            //申请权限
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
        }
    }

    static void onRequestPermissionsResult(FriendChatActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_TAKEPHOTOS:
                if (PermissionUtils.verifyPermissions(grantResults)){
                    target.takePhotos();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
                    target.onCameraNeverAskAgain();
                } else {
                    target.onCameraDenied();//用户拒绝授权
                }
            // The case has no break and falls into this empty default, so nothing further runs.
            // Any other request code is ignored.
            default:
        }
    }

    private static final class FriendChatActivityTakePhotosPermissionRequest implements PermissionRequest {
        /**
         * Held weakly, so proceed and cancel quietly do nothing if the activity has already been
         * collected.
         */
        private final WeakReference<FriendChatActivity> weakTarget;

        private FriendChatActivityTakePhotosPermissionRequest(FriendChatActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            FriendChatActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);//请求权限
            }
        }

        @Override
        public void cancel() {
            FriendChatActivity target = this.weakTarget.get();
            if (target != null) {
                target.onCameraDenied();
            }
        }
    }
}
