/*
 * Guards the take-photos flow of GroupReportActivity behind storage and camera runtime
 * permissions. takePhotosWithPermissionCheck calls takePhotos at once when all are held, shows the
 * activity's rationale first when the system advises it, or otherwise asks the system directly.
 * The answer returns through onRequestPermissionsResult under the same request code.
 */
package com.teldatix.job.main.tab4.groupReport;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class GroupReportActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTOS = 11;
  /**
   * All three must be granted before takePhotos runs.
   */
  private static final String[] PERMISSION_TAKEPHOTOS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private GroupReportActivityPermissionsDispatcher() {
  }

  static void takePhotosWithPermissionCheck(GroupReportActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
      target.takePhotos();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
      target.showRationaleForCamera(new GroupReportActivityTakePhotosPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
    }
  }

  static void onRequestPermissionsResult(GroupReportActivity target, int requestCode,
      int[] grantResults) {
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
      default:
        break;
    }
  }

  /**
   * Handed to the rationale dialog. The weak reference lets the activity be collected while the
   * dialog waits, and both actions do nothing once it is gone.
   */
  private static final class GroupReportActivityTakePhotosPermissionRequest implements PermissionRequest {
    private final WeakReference<GroupReportActivity> weakTarget;

    private GroupReportActivityTakePhotosPermissionRequest(GroupReportActivity target) {
      this.weakTarget = new WeakReference<GroupReportActivity>(target);
    }

    @Override
    public void proceed() {
      GroupReportActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
    }

    @Override
    public void cancel() {
      GroupReportActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
