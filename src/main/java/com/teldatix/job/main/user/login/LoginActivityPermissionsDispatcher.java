/*
 * Decides how to obtain a fixed set of five runtime permissions for the login screen and routes
 * each outcome back to the activity. takePhotosWithPermissionCheck starts the flow and
 * onRequestPermissionsResult finishes it, both using request code 15 and the same permission
 * array. A pending rationale holds the activity only through a weak reference.
 */
package com.teldatix.job.main.user.login;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTOS = 15;

  private static final String[] PERMISSION_TAKEPHOTOS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.RECORD_AUDIO"};

  private LoginActivityPermissionsDispatcher() {
  }

  /**
   * If all five are already granted, takePhotos runs at once. Otherwise the activity shows a
   * rationale when the system asks for one, or the system prompt appears directly.
   */
  static void takePhotosWithPermissionCheck(LoginActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
      target.takePhotos();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
        target.showRationaleForCamera(new LoginActivityTakePhotosPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
      }
    }
  }

  /**
   * A single denied permission counts as failure. After a denial, no rationale means the user
   * chose not to be asked again, while a rationale means a plain denial.
   */
  static void onRequestPermissionsResult(LoginActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTOS:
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
   * Carries the rationale dialog's choice back to the activity; if the activity has already been
   * collected, both proceed and cancel do nothing.
   */
  private static final class LoginActivityTakePhotosPermissionRequest implements PermissionRequest {
    private final WeakReference<LoginActivity> weakTarget;

    private LoginActivityTakePhotosPermissionRequest(LoginActivity target) {
      this.weakTarget = new WeakReference<LoginActivity>(target);
    }

    @Override
    public void proceed() {
      LoginActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
    }

    @Override
    public void cancel() {
      LoginActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
