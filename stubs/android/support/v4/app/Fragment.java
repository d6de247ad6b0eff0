/*
 * Stands in for the old support library's Fragment (the app is on androidx, and the support library
 * is not on its class path). Glide 3's Glide.with(..) overloads and its SupportRequestManagerFragment
 * name this type; the app never hands Glide such a fragment, so none of its members is ever called.
 */
package android.support.v4.app;

/**
 * Has no members, unlike the support library's Fragment.
 */
public class Fragment {
}
