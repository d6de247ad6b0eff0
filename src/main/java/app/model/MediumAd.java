package app.model;

/**
 * One "medium_ad" of the promo server; the parser keeps none of its values.
 */
public class MediumAd {
}
