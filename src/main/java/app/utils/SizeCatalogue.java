/*
 * Builds the fixed lists of sizes the app offers: country photo sizes grouped under localised
 * headings, and portrait print page sizes. Both methods build new collections on every call. Two
 * private factories fix the unit, so each entry reads as width, height, flag, country and
 * description. countrySizes reads its group headings from string resources through the Context,
 * and LinkedHashMap keeps the groups in the order they are put.
 */
package app.utils;

import android.content.Context;

import com.belvavik.passportsizephoto.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The app's size catalogues: country passport/visa photo sizes and print page sizes.
 */
public class SizeCatalogue {

    /**
     * A millimetre entry; the constructor reduces the aspect, so 35 x 45 gives 7:9 and 51 x 51
     * gives 1:1.
     */
    private static PhotoSize mm(int width, int height, String flag, String country, String description) {
        return new PhotoSize(width, height, PhotoSize.TYPE_METRIC, flag, country, description);
    }

    /**
     * A pixel entry, for a size given as a digital image. 420 x 540 reduces by 60 to 7:9, the same
     * aspect as 35 x 45 mm.
     */
    private static PhotoSize px(int width, int height, String flag, String country, String description) {
        return new PhotoSize(width, height, PhotoSize.TYPE_PIXEL, flag, country, description);
    }

    /**
     * Country photo sizes by group, in the order the country dialog lists them (it opens groups 0
     * and 3). Sizes in millimetres, or pixels where a country asks for a digital photo.
     */
    public static LinkedHashMap<String, List<PhotoSize>> countrySizes(Context context) {
        // A new map and new lists are made per call. The inner lists come from Arrays.asList and
        // are fixed-size: add or remove throws UnsupportedOperationException, while set still
        // works.
        LinkedHashMap<String, List<PhotoSize>> groups = new LinkedHashMap<>();
        // The map is keyed by the localised heading text, so two groups whose strings resolve to
        // the same text would leave only the one put last.
        groups.put(context.getString(R.string.group_popular), Arrays.asList(
                mm(51, 51, "flag_us", "United States", "Passport 2 x 2 in"),
                mm(35, 45, "flag_gb", "United Kingdom", "Passport"),
                mm(35, 45, "flag_eu", "Schengen Area", "Visa"),
                mm(35, 45, "flag_in", "India", "Passport"),
                mm(50, 70, "flag_ca", "Canada", "Passport")));
        groups.put(context.getString(R.string.group_europe), Arrays.asList(
                mm(35, 45, "flag_de", "Germany", "Passport"),
                mm(35, 45, "flag_fr", "France", "Passport"),
                mm(35, 45, "flag_it", "Italy", "Passport"),
                mm(35, 45, "flag_nl", "Netherlands", "Passport"),
                mm(35, 45, "flag_ru", "Russia", "Passport")));
        groups.put(context.getString(R.string.group_asia), Arrays.asList(
                mm(33, 48, "flag_cn", "China", "Passport"),
                mm(35, 45, "flag_jp", "Japan", "Passport"),
                mm(35, 50, "flag_my", "Malaysia", "Passport"),
                mm(35, 45, "flag_pk", "Pakistan", "Passport"),
                mm(40, 60, "flag_vn", "Vietnam", "Passport")));
        // A country may appear more than once, in different groups or units. The United States,
        // for example, appears both as 51 x 51 mm and as 600 x 600 px.
        groups.put(context.getString(R.string.group_americas), Arrays.asList(
                px(600, 600, "flag_us", "United States", "Visa / DV lottery (online)"),
                px(420, 540, "flag_ca", "Canada", "Visa (online)"),
                mm(50, 70, "flag_br", "Brazil", "Passport")));
        groups.put(context.getString(R.string.group_oceania_africa), Arrays.asList(
                mm(35, 45, "flag_au", "Australia", "Passport"),
                px(900, 1200, "flag_nz", "New Zealand", "Passport (online)"),
                mm(35, 45, "flag_za", "South Africa", "Passport"),
                mm(35, 45, "flag_ng", "Nigeria", "Passport")));
        return groups;
    }

    /**
     * Print page sizes in millimetres, portrait (PrintPhotoActivity prints 12 px a millimetre).
     */
    public static List<PhotoSize> pageSizes(Context context) {
        // An ArrayList, unlike the country groups, so this list can grow. The empty flag name
        // makes getFlagResId return 0, and the page's name is held in countryName.
        List<PhotoSize> pages = new ArrayList<>();
        pages.add(mm(102, 152, "", "4 x 6 in", "Photo paper"));
        pages.add(mm(127, 178, "", "5 x 7 in", "Photo paper"));
        pages.add(mm(89, 127, "", "3.5 x 5 in", "Photo paper"));
        pages.add(mm(105, 148, "", "A6", "Paper"));
        pages.add(mm(148, 210, "", "A5", "Paper"));
        // Every page has width below height. At 12 px a millimetre, A4 comes to 2520 x 3564 px.
        pages.add(mm(210, 297, "", "A4", "Paper"));
        pages.add(mm(216, 279, "", "Letter", "Paper"));
        return pages;
    }
}
