/*
 * Stands in for the permission check of the runtime-permissions helper library (nabinbhandari
 * Android-Permissions, not served here). All granted: handler.onGranted(). Otherwise the missing
 * ones are requested from the Activity (the system's dialog) and handler.onDenied(context,
 * missing) is called.
 */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class Permissions {

    /** Request code of the system permission request. */
    private static final int REQUEST_CODE = 6739;

    public static void check(Context context, String[] permissions, String rationale, Object options, PermissionHandler handler) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.onGranted();
            return;
        }
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        }
        // This calls onDenied at once, before the user answers the dialog, and never uses
        // rationale or options; the library reports only after the answer.
        handler.onDenied(context, denied);
    }
}
