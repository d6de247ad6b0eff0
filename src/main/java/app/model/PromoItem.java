/*
 * Like MediumAd without bannerUrl; all fields are public, mutable and start null.
 */
package app.model;

/**
 * One "small_ad" of the promo server, shown in the exit dialog.
 */
public class PromoItem {
    public String title;
    public String description;
    public String buttonText;
    public String imageUrl;
    public String packageName;
}
