/*
 * Gates takePhotos in CreatGroupActivity behind read-storage, write-storage and camera
 * permissions. takePhotosWithPermissionCheck calls takePhotos at once if all three are held, and
 * otherwise shows the activity's rationale or asks the system. The activity forwards the system's
 * answer to onRequestPermissionsResult, which matches request code 5 and leads to takePhotos,
 * onCameraDenied or onCameraNeverAskAgain.
 */
package com.teldatix.job.main.tab4.creatGroup;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CreatGroupActivityPermissionsDispatcher {

  private static final int REQUEST_TAKEPHOTOS = 5;

  private static final String[] PERMISSION_TAKEPHOTOS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private CreatGroupActivityPermissionsDispatcher() {
  }

  static void takePhotosWithPermissionCheck(CreatGroupActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
      target.takePhotos();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
        target.showRationaleForCamera(new CreatGroupActivityTakePhotosPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
      }
    }
  }

  static void onRequestPermissionsResult(CreatGroupActivity target, int requestCode,
                                         int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTOS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhotos();
        } else {
          // After a refusal, no rationale means the user ticked never ask again, so the settings
          // route is offered; otherwise it counts as a plain denial.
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

  private static final class CreatGroupActivityTakePhotosPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep a destroyed activity alive; both
     * callbacks do nothing once it is gone.
     */
    private final WeakReference<CreatGroupActivity> weakTarget;

    private CreatGroupActivityTakePhotosPermissionRequest(CreatGroupActivity target) {
      this.weakTarget = new WeakReference<CreatGroupActivity>(target);
    }

    @Override
    public void proceed() {
      CreatGroupActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
    }

    @Override
    public void cancel() {
      CreatGroupActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
