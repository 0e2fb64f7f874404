/*
 * Gates the photo flow on read-storage, write-storage and camera permissions.
 * takePhotosWithPermissionCheck runs takePhotos at once when all three are held; otherwise it
 * either shows the activity's rationale or asks the system directly with request code 25. The
 * activity forwards the system result back here, and this class then routes it to takePhotos,
 * onCameraNeverAskAgain or onCameraDenied.
 */
package com.teldatix.job.main.user.register.perfect.updataIdcard;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UpdataIdcardActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTOS = 25;

  private static final String[] PERMISSION_TAKEPHOTOS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private UpdataIdcardActivityPermissionsDispatcher() {
  }

  static void takePhotosWithPermissionCheck(UpdataIdcardActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
      target.takePhotos();
    } else {
      // When a rationale is due, the request waits until the user answers the rationale dialog,
      // which drives proceed or cancel on the nested request object.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
        target.showRationaleForCamera(new UpdataIdcardActivityTakePhotosPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
      }
    }
  }

  static void onRequestPermissionsResult(UpdataIdcardActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTOS:
      // Every grant result must be granted. If even one of the three permissions is denied,
      // takePhotos is not called.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhotos();
      } else {
        // After a denial, a false rationale flag means the system will not prompt again, so the
        // user is sent to the settings prompt instead of getting only a toast.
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

  private static final class UpdataIdcardActivityTakePhotosPermissionRequest implements PermissionRequest {
    /**
     * The activity is held weakly so that a pending rationale dialog does not keep it alive. Both
     * methods do nothing once it has been garbage-collected.
     */
    private final WeakReference<UpdataIdcardActivity> weakTarget;

    private UpdataIdcardActivityTakePhotosPermissionRequest(UpdataIdcardActivity target) {
      this.weakTarget = new WeakReference<UpdataIdcardActivity>(target);
    }

    @Override
    public void proceed() {
      UpdataIdcardActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
    }

    @Override
    public void cancel() {
      UpdataIdcardActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
