/*
 * Stands in for the permission result handler of the runtime-permissions helper library
 * (nabinbhandari Android-Permissions, not served here): onGranted() when every permission is
 * granted, onDenied(context, denied) otherwise.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {

    public abstract void onGranted();

    /**
     * Abstract here, while the library gives onDenied a default body.
     */
    public abstract void onDenied(Context context, ArrayList<String> deniedPermissions);
}
