/*
 * Mutable fields without logic; each stays null until something sets it.
 */
package app.model;

/**
 * One "medium_ad" of the promo server.
 */
public class MediumAd {
    public String title;
    public String description;
    public String buttonText;
    public String imageUrl;
    public String bannerUrl;
    public String packageName;
}
