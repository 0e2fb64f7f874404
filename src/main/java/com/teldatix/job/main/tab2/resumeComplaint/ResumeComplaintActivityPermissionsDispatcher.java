/*
 * Gates the photo source dialog behind the storage and camera permissions.
 * takePhotosWithPermissionCheck goes straight to takePhotos when all three are held. When they are
 * not, it either asks the activity to show a rationale or requests them directly. The answer
 * returns through onRequestPermissionsResult, which calls one of three activity callbacks
 * depending on the grant and on whether a rationale may still be shown.
 */
package com.teldatix.job.main.tab2.resumeComplaint;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ResumeComplaintActivityPermissionsDispatcher {
  /**
   * The request code used to recognize this permission request when the result comes back.
   */
  private static final int REQUEST_TAKEPHOTOS = 22;

  private static final String[] PERMISSION_TAKEPHOTOS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private ResumeComplaintActivityPermissionsDispatcher() {
  }

  static void takePhotosWithPermissionCheck(ResumeComplaintActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
      target.takePhotos();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
        target.showRationaleForCamera(new ResumeComplaintActivityTakePhotosPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
      }
    }
  }

  static void onRequestPermissionsResult(ResumeComplaintActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTOS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhotos();
        } else {
          // Denied with no rationale allowed means the user chose never to be asked again.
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

  private static final class ResumeComplaintActivityTakePhotosPermissionRequest implements PermissionRequest {
    /**
     * Held weakly, so a pending rationale does not keep a closed activity in memory; if the
     * activity is gone, proceed and cancel do nothing.
     */
    private final WeakReference<ResumeComplaintActivity> weakTarget;

    private ResumeComplaintActivityTakePhotosPermissionRequest(ResumeComplaintActivity target) {
      this.weakTarget = new WeakReference<ResumeComplaintActivity>(target);
    }

    @Override
    public void proceed() {
      ResumeComplaintActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
    }

    @Override
    public void cancel() {
      ResumeComplaintActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
