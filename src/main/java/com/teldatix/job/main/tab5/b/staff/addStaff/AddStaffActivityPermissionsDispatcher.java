/*
 * Runs the storage and camera permission flow for the photo action of AddStaffActivity.
 * takePhotosWithPermissionCheck calls takePhotos right away when all three permissions are held.
 * Otherwise it shows the rationale or requests them under code 2. onRequestPermissionsResult then
 * sends the reply to takePhotos, onCameraDenied or onCameraNeverAskAgain.
 */
package com.teldatix.job.main.tab5.b.staff.addStaff;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("all")
final class AddStaffActivityPermissionsDispatcher {
  /**
   * All three permissions are checked and requested together, so a missing one blocks the photo
   * action.
   */
  private static final String[] PERMISSION_TAKEPHOTOS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private static final int REQUEST_TAKEPHOTOS = 2;

  private AddStaffActivityPermissionsDispatcher() {
  }

  static void takePhotosWithPermissionCheck(AddStaffActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
      target.takePhotos();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
        target.showRationaleForCamera(new AddStaffActivityTakePhotosPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
      }
    }
  }

  static void onRequestPermissionsResult(AddStaffActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTOS:
      // On denial, a rationale that is no longer offered is treated as a permanent refusal, which
      // leads to the settings dialog.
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
    }
  }

  private static final class AddStaffActivityTakePhotosPermissionRequest implements PermissionRequest {
    /**
     * Held weakly, so a pending rationale dialog does not keep a destroyed activity alive; proceed
     * and cancel do nothing once it is gone.
     */
    private final WeakReference<AddStaffActivity> weakTarget;

    private AddStaffActivityTakePhotosPermissionRequest(AddStaffActivity target) {
      this.weakTarget = new WeakReference<AddStaffActivity>(target);
    }

    @Override
    public void proceed() {
      AddStaffActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
    }

    @Override
    public void cancel() {
      AddStaffActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
