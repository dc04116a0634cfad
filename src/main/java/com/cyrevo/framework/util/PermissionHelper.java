/*
 * Checks runtime permissions and asks for any that are missing, working with either an Activity or
 * a support Fragment. hasedPermetion returns true only when permissionSet finds every permission
 * granted. Otherwise it starts a request with the given code and returns false, and the answer
 * comes later through the host's permission-result callback. Any other object type gets false and
 * no request is made.
 */
package com.cyrevo.framework.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {

    private static boolean isPermissionGranted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission)
            == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasedPermetion(Object obj, String[] permissions, int code) {
        if (obj instanceof Activity) {
            Activity activity = (Activity) obj;
            if (permissionSet(activity, permissions)) {
                return true;
            } else {
                // The whole array is requested again, including any permissions that were already
                // granted.
                ActivityCompat.requestPermissions(activity, permissions, code);
            }
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            if (permissionSet(fragment.getActivity(), permissions)) {
                return true;
            } else {
                // Going through the fragment sends the result to the fragment's own callback
                // rather than to its activity's.
                fragment.requestPermissions(permissions, code);
            }
        }
        return false;
    }

    /**
     * Returns false at the first permission that is not granted; an empty list returns true.
     */
    public static boolean permissionSet(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (!isPermissionGranted(activity, permission)) {
                return false;
            }
        }
        return true;
    }
}
