/*
 * Robolectric tests of the album screen, reached the way the main menu reaches it. JPEGs are
 * written into a DCIM folder and its print subfolder with modification times a minute apart. The
 * grid adapter's items are then compared with the expected newest-first URIs. One test takes the
 * photo options dialog's delete through its confirmation, first with No and then with Yes. The
 * other switches to the prints tab and follows print copies through the page-size list to the
 * intent for the print screen.
 */
package com.belvavik.passportsizephoto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.belvavik.passportsizephoto.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.utils.SizeCatalogue;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Saved JPEGs in DCIM/folder, the first the oldest; returns them newest first. */
    private static List<Uri> save(String folder, String... names) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), folder);
        // mkdirs also creates DCIM when it is missing. Its result is ignored, and a folder that
        // cannot be made shows up as a failure in FileOutputStream.
        dir.mkdirs();
        List<Uri> newestFirst = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            File file = new File(dir, names[i]);
            Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xFF3366CC + i * 0x202020);
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Times rise by 60000 ms per index from a fixed base, so a, b, c get +0, +1 and +2
            // minutes, and the order no longer depends on how fast the files happened to be
            // written.
            file.setLastModified(1700000000000L + i * 60000L);
            // Inserting at index 0 reverses the order of writing, giving c, b, a, the order the
            // album is expected to show.
            newestFirst.add(0, Uri.fromFile(file));
        }
        return newestFirst;
    }

    /** The album as the main menu opens it. */
    private Album_acti openAlbum() {
        // Grants every permission that MainActivity lists, read from the field of a throwaway
        // instance, before the menu is built.
        shadowOf(app).grantPermissions(new MainActivity().permissions);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lin_creration).performClick();
        // The album is built from the very intent the menu started, so whatever the menu puts into
        // that intent reaches the album.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Album_acti.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Album_acti.class, intent).setup().get();
    }

    /**
     * Reads the adapter's items in position order, cast to Uri, for a direct comparison with the
     * lists returned by save.
     */
    private static List<Uri> cells(GridView grid) {
        List<Uri> uris = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            uris.add((Uri) grid.getAdapter().getItem(i));
        }
        return uris;
    }

    /**
     * Idles first, so that loading posted during setup or after a tab change has finished before
     * the grid is read.
     */
    private static GridView grid(Album_acti album) {
        shadowOf(Looper.getMainLooper()).idle();
        return (GridView) album.findViewById(R.id.gallery_grid);
    }

    @Test
    public void photosNewestFirstAndDeleteOnlyAfterConfirming() throws Exception {
        List<Uri> photos = save("Passport Photo", "a.jpg", "b.jpg", "c.jpg");
        // The prints' subfolder is not listed among the photos.
        save("Passport Photo/Print Image", "p1.jpg");
        Album_acti album = openAlbum();
        GridView grid = grid(album);
        // The comparison checks the order as well as the content: c.jpg, b.jpg, a.jpg.
        assertEquals(photos, cells(grid));
        assertEquals(View.GONE, album.findViewById(R.id.txt_nopics).getVisibility());

        // Delete, then No: the photo stays.
        grid.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is No. The file must survive and the grid must still hold all three
        // cells.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertTrue(new File(photos.get(0).getPath()).exists());
        assertEquals(3, grid.getAdapter().getCount());

        // Delete, then Yes: file and cell are gone.
        grid.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(photos.get(0).getPath()).exists());
        // subList(1, 3) is b.jpg then a.jpg, so the two remaining photos keep their newest-first
        // order.
        assertEquals(photos.subList(1, 3), cells(grid));
    }

    @Test
    public void printCopiesOpensThePrintScreenWithThePageSize() throws Exception {
        // Only prints exist here, so the Photos tab shown first is empty and its no-pictures text
        // is visible.
        List<Uri> prints = save("Passport Photo/Print Image", "p1.jpg", "p2.jpg");
        Album_acti album = openAlbum();
        grid(album);
        assertEquals(View.VISIBLE, album.findViewById(R.id.txt_nopics).getVisibility());
        album.findViewById(R.id.tab_prints).performClick();
        GridView grid = grid(album);
        assertEquals(prints, cells(grid));
        // Position 1 of the newest-first prints is p1.jpg, the older one, which matches
        // prints.get(1).
        grid.performItemClick(null, 1, 1);
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.print_copies).performClick();
        // The options dialog closes before the page list opens, so the latest dialog is then the
        // list.
        assertFalse(options.isShowing());
        ListView pages = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Page entry 2 must arrive as the text of the catalogue's third page size under sizeInfo,
        // with the chosen print's URI as the intent data.
        pages.performItemClick(null, 2, 2);
        Intent print = shadowOf(album).getNextStartedActivity();
        assertEquals(PrintPhotoActivity.class.getName(), print.getComponent().getClassName());
        assertEquals(prints.get(1), print.getData());
        assertEquals(SizeCatalogue.pageSizes(album).get(2).toString(), print.getStringExtra("sizeInfo"));
    }
}
