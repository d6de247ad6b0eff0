/*
 * Stands in for the permission result handler of the runtime-permissions helper library
 * (nabinbhandari Android-Permissions, not served here): a() when every permission is granted,
 * b(context, denied) otherwise.
 */
package c.f.a.a;

import android.content.Context;

import java.util.ArrayList;

public abstract class a_2 {

    public abstract void a();

    public abstract void b(Context context, ArrayList<String> deniedPermissions);
}
