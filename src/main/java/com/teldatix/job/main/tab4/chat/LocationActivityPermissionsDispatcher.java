/*
 * Decides how the fine-location check for LocationActivity proceeds, and routes the system's
 * answer back. openMapWithPermissionCheck either opens the map directly, hands the activity a
 * request object for a rationale dialog, or asks the system with request code 14.
 * onRequestPermissionsResult then picks openMap, the never-ask-again path or the denial path. The
 * request object holds the activity only weakly.
 */
package com.teldatix.job.main.tab4.chat;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LocationActivityPermissionsDispatcher {
    /**
     * Must equal the code passed to requestPermissions. Otherwise the result switch below ignores
     * the callback.
     */
    private static final int REQUEST_OPENMAP = 14;

    private static final String[] PERMISSION_OPENMAP = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private LocationActivityPermissionsDispatcher() {
    }

    static void openMapWithPermissionCheck(LocationActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENMAP)){
            target.openMap();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENMAP)){
            target.showRationaleForCamera(new LocationActivityPermissionsDispatcher.LocationActivityOpenMapPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENMAP,REQUEST_OPENMAP);
        }
    }

    static void onRequestPermissionsResult(LocationActivity target, int requestCode, int[] grantResults){
        switch (requestCode) {
            case REQUEST_OPENMAP:
                if (PermissionUtils.verifyPermissions(grantResults)){
                    target.openMap();
                }else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENMAP)) {
                    target.onCameraNeverAskAgain();
                } else {
                    target.onCameraDenied();//用户拒绝授权
                }
                break;
        }

    }
    private static final class LocationActivityOpenMapPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so that a pending dialog holding this request does not keep a finished
         * activity alive. Both proceed and cancel do nothing once the activity is collected.
         */
        private final WeakReference<LocationActivity> weakTarget;

        private LocationActivityOpenMapPermissionRequest(LocationActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            LocationActivity target = this.weakTarget.get();
            if (target != null){
                ActivityCompat.requestPermissions(target, PERMISSION_OPENMAP, REQUEST_OPENMAP);//请求权限
            }
        }

        @Override
        public void cancel() {
            LocationActivity target = this.weakTarget.get();
            if(target != null){
                target.onCameraDenied();
            }

        }
    }

}
