package app.passport.gallery;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.core.content.FileProvider;

import com.belvavik.passportsizephoto.R;

import app.passport.adapter.ImageGridAdapter;
import app.passport.adapter.PageSizeAdapter;
import b.l.a.g;
import b.t.S;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid of saved print images, newest first, with per-image options to print, share, edit or
 * delete.
 */
public class GalleryFragment extends g {

    public List<Uri> imageUris;
    public GridView gridView;
    public ImageGridAdapter adapter;
    public TextView emptyView;
    /**
     * Suffix matching is case-sensitive, so only these four spellings are picked up. For example,
     * "photo.Jpg" is skipped.
     */
    public String[] extensions = {"jpg", "jpeg", "JPG", "JPEG"};
    /**
     * Pixel size of the page-size dialog window, applied before the dialog is shown.
     */
    public int dialogHeight = 800;
    public int dialogWidth = 600;
    public String shareTitle = "Passport Size Photo";

    @Override
    public void A()
    {
        // marks the lifecycle callback as handled for the base fragment
        F = true;
        // Rescans the folder and rebuilds the adapter, so files added or removed elsewhere show up
        // when this runs again.
        imageUris = listPrintImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString());
        adapter = new ImageGridAdapter(g(),imageUris);
        gridView.setAdapter(adapter);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // emptyView must be assigned before listPrintImages runs, because a non-empty scan hides
        // it.
        View rootview = inflater.inflate(R.layout.fragment_print, container, false);
        emptyView = (TextView) rootview.findViewById(R.id.txt_nopics);
        gridView = (GridView)rootview.findViewById(R.id.gallery_grid);
        imageUris = listPrintImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString());
        adapter = new ImageGridAdapter(g(),imageUris);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new GalleryItemClickListener(this));
        if (imageUris.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        return rootview;
    }


    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    /**
     * Truncates toward zero: 2.5 in gives 63.5, which becomes 63 mm.
     */
    public int inchesToMillimetres(float inches)
    {
        return (int)(inches*25.4);
    }

    /**
     * 3.5 cm gives 35 mm. Fractions of a millimetre are dropped.
     */
    public int toMillimetres(float centimetre)
    {
        return (int)(centimetre*10);
    }

    /**
     * Returns an empty list when the folder is missing, unreadable or has no matching files.
     */
    public final List<Uri> listPrintImages(String image_dir)
    {
        // Keyed by modification time, so two files with the same timestamp collapse to one entry.
        // The last one listed wins.
        Map<Long,Uri> imagesWithTimestamp = new HashMap<>();
        File file = new File(image_dir,"/Passport Photo/Print Image");
        if(file.isDirectory())
        {
            File []fileNames = file.listFiles();
            if(fileNames!=null && fileNames.length>0) {
                for (File fName : fileNames) {
                    if (fName.isDirectory())
                        continue;
                    for (String fileExp : extensions) {
                        if (fName.getAbsolutePath().endsWith(fileExp)) {
                            imagesWithTimestamp.put(fName.lastModified(), Uri.fromFile(fName));
                        }
                    }
                }
            }
        }
        // The empty case leaves emptyView untouched. A non-empty result hides it, so emptyView
        // must already be set.
        if(imagesWithTimestamp.size()==0)
        {
            return new ArrayList<>();
        }
        else
            emptyView.setVisibility(View.GONE);
        ArrayList<Long> timestamps = new ArrayList<>(imagesWithTimestamp.keySet());
        // Sorted ascending, then read backwards to get newest first. For example, 100, 300, 200
        // gives 300, 200, 100.
        Collections.sort(timestamps);
        int size = timestamps.size();
        ArrayList<Uri> sorted = new ArrayList<>();
        for(int i = size-1;i>=0;i--)
        {
            sorted.add(imagesWithTimestamp.get(timestamps.get(i)));
        }
        return sorted;
    }

    @SuppressLint("WrongConstant")
    public void shareImage(Uri uri) {
        try {
            File shareImageFile = new File(uri.getPath());
            String appLink = "https://play.google.com/store/apps/details?id=" + g().getPackageName();
            String shareText = shareTitle + " Created By : " + appLink;
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/*");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            // The authority must match the FileProvider declared for this package. A file outside
            // its configured paths throws, and the catch only logs it.
            Uri contentUri = FileProvider.getUriForFile(g(), g().getPackageName() + ".provider", shareImageFile);
            sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the receiving app read the content URI without storage permission.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            a(Intent.createChooser(sendIntent, "Share Image using..."));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Only builds and shows the confirmation. Deletion happens in the confirm button's listener.
     */
    public final void showDeleteConfirm(Uri imageUri) {
        b.b.a.l.a_2 deleteDialog = new b.b.a.l.a_2(g());
        AlertController.a_2 params = deleteDialog.a;
        params.f = "Delete Image";
        params.h = "Are you sure you want to delete this Image?";
        params.i = "Yes";
        params.k = new DeleteClickListener(this, imageUri);
        params.l = "No";
        params.n = new DialogDismissListener(this);
        params.c = R.mipmap.ic_launcher_round;
        params.r = true;
        deleteDialog.a().show();

    }

    /**
     * Static entry point so the option listeners can open the confirmation for a given fragment.
     */
    public static void showDeleteConfirm(GalleryFragment fragment, Uri imageUri) {
        fragment.showDeleteConfirm(imageUri);
    }

    public void deleteImage(Uri imageUri) {
        File file_to_delete = new File(imageUri.getPath());
        boolean deleted = false;
        // A file that no longer exists counts as a failed delete and shows the error toast.
        if (file_to_delete.exists()) {
            deleted = file_to_delete.delete();
            // Broadcast after deleting so the media index drops the file.
            g().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.fromFile(file_to_delete)));
            Toast
                    .makeText(
                            g(),
                            r().getString(R.string.deleted),
                            Toast.LENGTH_SHORT
                    ).show();
        }

        if (deleted) {
            adapter.remove(imageUri);
            adapter.notifyDataSetChanged();
            if (imageUris.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }

        } else {
            Toast.makeText(g(), g().getResources().getString(R.string.del_error_toast), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    public void showCustomSizeDialog(final Uri uri)
    {
        // Order matters: CustomSizeListener reads the selected position as 0 pixels, 1 mm, 2 cm, 3
        // inches.
        final String []units = new String[]{r().getString(R.string.pixels),r().getString(R.string.milli),r().getString(R.string.centi),r().getString(R.string.inch)};
        final Dialog customSize = new Dialog(g());
        customSize.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customSize.setContentView(R.layout.custom_ratio_dialog);
        final EditText widthEt = (EditText)customSize.findViewById(R.id.dimen_width);
        final EditText heightEt = (EditText)customSize.findViewById(R.id.dimen_height);
        final Spinner unit_spinner = (Spinner)customSize.findViewById(R.id.unit_spinner);
        ArrayAdapter unitAdapter = new ArrayAdapter<String>(g(),R.layout.unit_list_item,units);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unit_spinner.setAdapter(unitAdapter);
        ((Button) customSize.findViewById(R.id.button_ok)).setOnClickListener(new GalleryCustomSizeListener(this,widthEt,heightEt,unit_spinner,customSize,uri));
        customSize.findViewById(R.id.button_cancel).setOnClickListener(new GalleryDismissViewListener(this,customSize));
        customSize.show();
    }

    public void showPagesSizeDialog(final Uri uri)
    {
        final Dialog sizeDialog = new Dialog(g());
        sizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sizeDialog.setContentView(R.layout.pages_ratio_dialog);
        final ListView listView = (ListView)sizeDialog.findViewById(R.id.listview);
        final PageSizeAdapter pageAdapter = new PageSizeAdapter(g(), S.b(g()));
        listView.setAdapter(pageAdapter);
        // Set before show() so the window opens at 600 by 800 pixels.
        sizeDialog.getWindow().getAttributes().width = dialogWidth;
        sizeDialog.getWindow().getAttributes().height = dialogHeight;
        sizeDialog.show();
        listView.setOnItemClickListener(new GalleryPrintSizeItemClickListener(this,sizeDialog,uri,pageAdapter));
        sizeDialog.findViewById(R.id.footer).setOnClickListener(new GalleryCustomRatioListener(this,sizeDialog,uri));
        sizeDialog.findViewById(R.id.done).setOnClickListener(new GalleryDoneListener(this,sizeDialog,uri));
    }
}
