/*
 * ServiceAdapter shows name and loads icon with Glide; it does not display packageName.
 */
package app.model;

/**
 * One app of the promo server's "applist"; saved to the preferences as JSON under "service", so
 * the field names are the JSON keys.
 */
public class ServiceItem {
    public String name;
    public String icon;
    public String packageName;
}
