/*
 * Builds the adapter from SizeCatalogue.countrySizes, with the group titles taken from the map's
 * own key order, and checks it row by row. Every group must have children with a flag drawable,
 * and every child must be selectable. One known metric row and one pixel row are then bound, the
 * second into the first's view as a reused convertView.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavik.passportsizephoto.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.utils.PhotoSize;
import app.utils.SizeCatalogue;

@RunWith(RobolectricTestRunner.class)
public class CountryListAdapterTest {

    @Test
    public void catalogueShowsGroupsAndSizeRows() {
        Application app = RuntimeEnvironment.getApplication();
        LinkedHashMap<String, List<PhotoSize>> groups = SizeCatalogue.countrySizes(app);
        // LinkedHashMap keeps insertion order, so group index g is the catalogue's g-th key; the
        // adapter reads children from the same map.
        CountryListAdapter adapter = new CountryListAdapter(app, new ArrayList<>(groups.keySet()), groups);
        ExpandableListView parent = new ExpandableListView(app);

        // The country dialog opens groups 0 and 3, so there must be at least four.
        assertTrue(adapter.getGroupCount() >= 4);
        TextView group = (TextView) adapter.getGroupView(0, true, null, parent);
        assertEquals("Popular", group.getText().toString());
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            assertTrue(adapter.getChildrenCount(g) > 0);
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                PhotoSize size = (PhotoSize) adapter.getChild(g, c);
                // every flag the catalogue names is a drawable of the app
                assertNotEquals(size.drawableId, 0, size.getFlagResId(app));
                assertTrue(adapter.isChildSelectable(g, c));
            }
        }

        // Child 1 of the first group is the United Kingdom: metric, aspect 7:9, which is 35 x 45
        // mm with both divided by 5.
        PhotoSize uk = (PhotoSize) adapter.getChild(0, 1);
        assertEquals(PhotoSize.TYPE_METRIC, uk.type);
        assertEquals(7, uk.aspectX);
        assertEquals(9, uk.aspectY);
        // A null convertView makes the adapter inflate a fresh row.
        View row = adapter.getChildView(0, 1, false, null, parent);
        assertEquals("United Kingdom", ((TextView) row.findViewById(R.id.country_txt)).getText().toString());
        assertEquals("Passport, 35 x 45 mm", ((TextView) row.findViewById(R.id.size_txt)).getText().toString());
        assertTrue(((ImageView) row.findViewById(R.id.flag_img)).getDrawable() != null);

        // A country that asks for a digital photo is sized in pixels; the row is reused.
        int americas = new ArrayList<>(groups.keySet()).indexOf("Americas");
        PhotoSize online = (PhotoSize) adapter.getChild(americas, 0);
        assertEquals(PhotoSize.TYPE_PIXEL, online.type);
        // The earlier row goes in as convertView; the same object must come back, rebound to the
        // new child's texts rather than a newly inflated row.
        View reused = adapter.getChildView(americas, 0, false, row, parent);
        assertEquals(row, reused);
        assertEquals("United States", ((TextView) reused.findViewById(R.id.country_txt)).getText().toString());
        // Pixel sizes read "px" where metric ones read "mm".
        assertEquals("Visa / DV lottery (online), 600 x 600 px", ((TextView) reused.findViewById(R.id.size_txt)).getText().toString());
    }
}
