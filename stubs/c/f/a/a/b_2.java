/*
 * Stands in for the permission check of the runtime-permissions helper library (nabinbhandari
 * Android-Permissions, not served here). All granted: handler.a(). Otherwise the missing ones are
 * requested from the Activity (the system's dialog) and handler.b(context, missing) is called.
 */
package c.f.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class b_2 {

    /** Request code of the system permission request. */
    private static final int REQUEST_CODE = 6739;

    public static void a(Context context, String[] permissions, String rationale, Object options, a_2 handler) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.a();
            return;
        }
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        }
        handler.b(context, denied);
    }
}
