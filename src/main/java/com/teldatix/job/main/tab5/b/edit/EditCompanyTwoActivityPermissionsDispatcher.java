/*
 * Guards photo selection behind the storage and camera permissions for EditCompanyTwoActivity.
 * takePhotosWithPermissionCheck calls takePhotos at once when all permissions are held. Otherwise
 * it shows the activity's rationale or asks the system, and onRequestPermissionsResult sends the
 * answer to takePhotos, onCameraDenied or onCameraNeverAskAgain.
 */
package com.teldatix.job.main.tab5.b.edit;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class EditCompanyTwoActivityPermissionsDispatcher {
  /**
   * All three must be granted before takePhotos is called.
   */
  private static final String[] PERMISSION_TAKEPHOTOS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  /**
   * Only this request code is handled in onRequestPermissionsResult; other codes are ignored.
   */
  private static final int REQUEST_TAKEPHOTOS = 7;

  private EditCompanyTwoActivityPermissionsDispatcher() {
  }

  static void takePhotosWithPermissionCheck(@NonNull EditCompanyTwoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
      target.takePhotos();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
        target.showRationaleForCamera(new EditCompanyTwoActivityTakePhotosPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull EditCompanyTwoActivity target, int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTOS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhotos();
        } else {
          // After a denial, a rationale no longer being offered means "don't ask again" was
          // chosen, so the user is sent toward settings instead.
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

  private static final class EditCompanyTwoActivityTakePhotosPermissionRequest implements PermissionRequest {
    /**
     * A weak reference, so a pending rationale dialog does not keep a destroyed activity alive;
     * both methods do nothing once it has been collected.
     */
    private final WeakReference<EditCompanyTwoActivity> weakTarget;

    private EditCompanyTwoActivityTakePhotosPermissionRequest(EditCompanyTwoActivity target) {
      this.weakTarget = new WeakReference<EditCompanyTwoActivity>(target);
    }

    @Override
    public void proceed() {
      EditCompanyTwoActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
    }

    @Override
    public void cancel() {
      EditCompanyTwoActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
