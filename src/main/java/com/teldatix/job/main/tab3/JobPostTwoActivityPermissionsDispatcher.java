/*
 * Gates JobPostTwoActivity's photo capture behind the storage-read, storage-write and camera
 * runtime permissions, using the PermissionsDispatcher library. takePhotosWithPermissionCheck
 * either runs takePhotos at once, hands the activity a PermissionRequest so it can show a
 * rationale, or starts the system request. The activity must forward its permission results here,
 * so that a result with request code 12 turns into takePhotos, onCameraDenied or
 * onCameraNeverAskAgain.
 */
package com.teldatix.job.main.tab3;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class JobPostTwoActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTOS = 12;

  /**
   * All three must be granted before takePhotos runs.
   */
  private static final String[] PERMISSION_TAKEPHOTOS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private JobPostTwoActivityPermissionsDispatcher() {
  }

  static void takePhotosWithPermissionCheck(JobPostTwoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOS)) {
      target.takePhotos();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
        // The request object leaves the choice to the activity's rationale handling: proceed()
        // starts the system request, and cancel() reports a denial.
        target.showRationaleForCamera(new JobPostTwoActivityTakePhotosPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
      }
    }
  }

  static void onRequestPermissionsResult(JobPostTwoActivity target, int requestCode, int[] grantResults) {
    // Results with any other request code are ignored.
    switch (requestCode) {
      case REQUEST_TAKEPHOTOS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhotos();
      } else {
          // After a denial, if the system no longer asks for a rationale, the user has chosen not
          // to be asked again, so the never-ask path runs instead of the plain denied one.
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

  private static final class JobPostTwoActivityTakePhotosPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that whatever keeps this request does not keep a destroyed activity alive;
     * proceed and cancel do nothing once it has been collected.
     */
    private final WeakReference<JobPostTwoActivity> weakTarget;

    private JobPostTwoActivityTakePhotosPermissionRequest(JobPostTwoActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      JobPostTwoActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
    }

    @Override
    public void cancel() {
      JobPostTwoActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
