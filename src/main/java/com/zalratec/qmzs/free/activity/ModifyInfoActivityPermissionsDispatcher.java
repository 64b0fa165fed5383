/*
 * Gates the picture actions of ModifyInfoActivity on runtime permissions. Each check calls the
 * action directly when every permission in its set is held; otherwise it requests the set under
 * its own request code. onPermissionResult then runs the action when the grant comes back.
 */
package com.zalratec.qmzs.free.activity;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.jokar.permissiondispatcher.library.PermissionUtils;

final class ModifyInfoActivityPermissionsDispatcher {
    /**
     * onPermissionResult switches on these codes, 0 for storage and 1 for camera.
     */
    private static final int REQUEST_PICKIMAGEFROMALBUM = 0;
    private static final String[] PERMISSION_PICKIMAGEFROMALBUM = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_TAKEPHOTO = 1;
    private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.CAMERA"};
    private ModifyInfoActivityPermissionsDispatcher() {
    }

    static void checkStoragePermission(ModifyInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_PICKIMAGEFROMALBUM)) {
            target.pickImageFromAlbum();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_PICKIMAGEFROMALBUM, REQUEST_PICKIMAGEFROMALBUM);
        }
    }

    static void checkCameraPermission(ModifyInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    /**
     * Codes other than 0 and 1 are ignored. For apps targeting below API 23 the held permissions
     * are checked again, and the method returns if any are missing. The action then runs only if
     * verifyPermissions accepts the grant results.
     */
    static void onPermissionResult(ModifyInfoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PICKIMAGEFROMALBUM:
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_PICKIMAGEFROMALBUM)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.pickImageFromAlbum();
                }
                break;
            case REQUEST_TAKEPHOTO:
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_TAKEPHOTO)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                }
                break;
            default:
                break;
        }
    }
}
