/*
 * Routes the fine location permission check for LocationActivity. If the permission is held,
 * openMap runs at once; otherwise the activity's rationale handler or the system prompt is used,
 * tagged with request code 13. onRequestPermissionsResult matches that code and calls openMap on a
 * grant. On a refusal it calls onCameraNeverAskAgain or onCameraDenied, depending on whether a
 * rationale would still be shown.
 */
package com.teldatix.job.main.tab3.punchCard;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LocationActivityPermissionsDispatcher {
  private static final int REQUEST_OPENMAP = 13;
  private static final String[] PERMISSION_OPENMAP = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private LocationActivityPermissionsDispatcher() {
  }

  static void openMapWithPermissionCheck(@NonNull LocationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENMAP)) {
      target.openMap();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENMAP)) {
        target.showRationaleForCamera(new LocationActivityOpenMapPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_OPENMAP, REQUEST_OPENMAP);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull LocationActivity target, int requestCode,
      @NonNull int[] grantResults) {
    // Any other request code is ignored, so results of other requests made by the activity pass
    // through untouched.
    switch (requestCode) {
      case REQUEST_OPENMAP:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openMap();
        } else {
          // After a refusal, a false rationale flag means the user has blocked further prompts.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENMAP)) {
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

  private static final class LocationActivityOpenMapPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep a finished activity alive; proceed
     * and cancel then do nothing.
     */
    private final WeakReference<LocationActivity> weakTarget;

    private LocationActivityOpenMapPermissionRequest(LocationActivity target) {
      this.weakTarget = new WeakReference<LocationActivity>(target);
    }

    @Override
    public void proceed() {
      LocationActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_OPENMAP, REQUEST_OPENMAP);
    }

    @Override
    public void cancel() {
      LocationActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
