/*
 * Runs GroupDataActivity.takePhotos only after a runtime check for two storage permissions.
 * takePhotosWithPermissionCheck calls it at once when both are held; otherwise it hands the
 * activity a rationale request or asks the system directly. The activity must forward its
 * permission results to onRequestPermissionsResult. That method then runs takePhotos, or reports
 * either a plain denial or never-ask-again.
 */
package com.teldatix.job.main.tab4.groupData;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class GroupDataActivityPermissionsDispatcher {
  /**
   * Request code 10 marks this request among permission results; results with other codes fall to
   * the default branch and are ignored.
   */
  private static final int REQUEST_TAKEPHOTOS = 10;

  private static final String[] PERMISSION_TAKEPHOTOS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private GroupDataActivityPermissionsDispatcher() {
  }

  static void takePhotosWithPermissionCheck(GroupDataActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
      target.takePhotos();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
        // The activity decides what happens next by calling proceed or cancel on the request
        // object.
        target.showRationaleForCamera(new GroupDataActivityTakePhotosPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
      }
    }
  }

  static void onRequestPermissionsResult(GroupDataActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTOS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhotos();
      } else {
        // A denial with no rationale to show is treated as the user having chosen not to be asked
        // again.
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

  private static final class GroupDataActivityTakePhotosPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request does not keep a finished activity alive. Once the activity
     * has been collected, proceed and cancel do nothing.
     */
    private final WeakReference<GroupDataActivity> weakTarget;

    private GroupDataActivityTakePhotosPermissionRequest(GroupDataActivity target) {
      this.weakTarget = new WeakReference<GroupDataActivity>(target);
    }

    @Override
    public void proceed() {
      GroupDataActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
    }

    @Override
    public void cancel() {
      GroupDataActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
