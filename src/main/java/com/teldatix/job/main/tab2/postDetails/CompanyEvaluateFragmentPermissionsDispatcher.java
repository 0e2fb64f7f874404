/*
 * Gates the fragment's picture picker behind read-storage, write-storage and camera permissions.
 * takePhotosWithPermissionCheck calls takePhotos when all three are held. Otherwise it shows the
 * fragment's rationale when the system calls for one, or requests the permissions under code 4.
 * onRequestPermissionsResult, fed from the fragment's override, sends a grant to takePhotos and a
 * denial to onCameraDenied or onCameraNeverAskAgain.
 */
package com.teldatix.job.main.tab2.postDetails;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CompanyEvaluateFragmentPermissionsDispatcher {
  /**
   * Results with any other request code fall to the default branch and are ignored.
   */
  private static final int REQUEST_TAKEPHOTOS = 4;

  private static final String[] PERMISSION_TAKEPHOTOS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private CompanyEvaluateFragmentPermissionsDispatcher() {
  }

  static void takePhotosWithPermissionCheck(CompanyEvaluateFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_TAKEPHOTOS)) {
      target.takePhotos();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOS)) {
        target.showRationaleForCamera(new CompanyEvaluateFragmentTakePhotosPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
      }
    }
  }

  static void onRequestPermissionsResult(CompanyEvaluateFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTOS:
      // verifyPermissions requires every result to be granted; one denial out of three takes the
      // else branch.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhotos();
      } else {
        // A denial with no rationale to show is treated as never ask again, so the settings dialog
        // is offered.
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

  private static final class CompanyEvaluateFragmentTakePhotosPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a rationale dialog that outlives the fragment does not keep it alive; proceed
     * and cancel return quietly once it has been collected.
     */
    private final WeakReference<CompanyEvaluateFragment> weakTarget;

    private CompanyEvaluateFragmentTakePhotosPermissionRequest(CompanyEvaluateFragment target) {
      this.weakTarget = new WeakReference<CompanyEvaluateFragment>(target);
    }

    @Override
    public void proceed() {
      CompanyEvaluateFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_TAKEPHOTOS, REQUEST_TAKEPHOTOS);
    }

    @Override
    public void cancel() {
      CompanyEvaluateFragment target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
