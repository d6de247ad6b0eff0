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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.common.dialog.DialogHelper;
import app.passport.adapter.ImageGridAdapter;
import app.passport.adapter.PageSizeAdapter;

import app.utils.SizeCatalogue;

import com.belvavik.passportsizephoto.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the photos saved in the "Passport Photo" folder under DCIM in a grid, newest first, and
 * opens the share, delete and print-size dialogs for them.
 */
public class PhotoGalleryFragment extends Fragment {

    public  TextView emptyView;
    public  GridView gridView;
    public  ImageGridAdapter photoAdapter;
    public  List<Uri> photos;

    // When scanning media, ensure to check for these extensions
    public  String[] imageExtensions = {"jpg", "jpeg", "JPG", "JPEG"};
    public int dialogHeight = 800; // Page size dialog height in pixels
    public int dialogWidth = 600;  // Page size dialog width in pixels
    public String appName = "Passport Size Photo";

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstance) {
        View layout = inflater.inflate(R.layout.fragment_single, container, false);

        // emptyView must be assigned before scanPhotos runs, because scanPhotos shows or hides it.
        emptyView = layout.findViewById(R.id.txt_nopics);

        gridView = layout.findViewById(R.id.gallery_grid);

        photos = scanPhotos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()); //Scan the saved photos in DCIM

        photoAdapter = new ImageGridAdapter(getActivity(), photos);
        gridView.setAdapter(photoAdapter);
        gridView.setOnItemClickListener(new ImageItemClickListener(this));

        // The "No Pics" text shows only when the scan returned nothing.
        emptyView.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);

        return layout;
    }

    @Override
    public void onResume() {
        super.onResume(); // sets the base class flag

        // Rescans the disk and replaces the adapter each time this runs, so files added or removed
        // since the view was built appear. gridView must already exist here.
        photos = scanPhotos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()); //Scan the saved photos in DCIM

        photoAdapter = new ImageGridAdapter(getActivity(), photos);
        gridView.setAdapter(photoAdapter);
    }


    /* Scans the "Passport Photo" folder under rootPath for images and returns them newest first */
    public final List<Uri> scanPhotos(String rootPath) {
        // Keyed by last-modified time; a file whose time is taken goes one millisecond later, so
        // files with the same timestamp all stay.
        HashMap<Long, Uri> files = new HashMap<Long, Uri>();
        
        // Only the "Passport Photo" folder is scanned
        File parentFile = new File(rootPath,"/Passport Photo");
        if (parentFile.isDirectory()) {
            File[] mediaFiles = parentFile.listFiles();
            if (mediaFiles != null && mediaFiles.length > 0) {
                for (File childFile : mediaFiles) {
                    if (childFile.isDirectory()) {
                    } else {
                        // The suffix match is case-sensitive, so only the four listed spellings
                        // count; a name ending in ".Jpg" is skipped.
                        for (String ext : imageExtensions) { //Look for image extensions
                            if (childFile.getAbsolutePath().endsWith(ext)) {
                                /* If the media file ends with the image extension, store it in files */
                                long time = childFile.lastModified();
                                while (files.containsKey(time))
                                    time++;
                                files.put(time, Uri.fromFile(childFile));
                            }
                        }
                    }
                }
            }
        }

        /* Recall that we are assigning a long value, indicating the date modified for each media, to the file path */
        List<Uri> paths = new ArrayList<Uri>();
        if(files.size()==0) {
            /* Show the "No Pics" message and return an empty list */
            emptyView.setVisibility(View.VISIBLE);
            return paths;
        }else{
            emptyView.setVisibility(View.GONE);
        }
        List<Long> keys = new ArrayList<Long>(files.keySet()); //Extract the keys from this HashMap
        Collections.sort(keys); //Sort the keys in ascending order
        int pathCount = keys.size(); //Initialize the size
        for (int i = pathCount - 1; i >= 0; i--) {
            paths.add(files.get(keys.get(i))); //To sort the paths in descending order, we start at the last key
            //to access the first path of the keys array. Thus, we populate the empty paths starting at [0] and progressively accessing the
            //last key [size() - 1] to the first key [0].
        }
        return paths; //Return the photos, newest first
    }

    /* SHARE IMAGE FROM GALLERY */
    @SuppressLint("WrongConstant")
    public void sharePhoto(Uri imgPath) {
        // Any failure here, including a path FileProvider cannot map, is only logged and the user
        // sees no message.
        try {
            File photoFile = new File(imgPath.getPath());
            String packageName = getActivity().getPackageName();
            String appLink = "https://play.google.com/store/apps/details?id=" + packageName;
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, appName + " Created By : " + appLink);
            // The authority has to be "<package>.provider" as declared for this app, otherwise
            // getUriForFile throws and nothing is shared.
            Uri imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", photoFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the receiving app read the content URI without a storage permission of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share Image using..."));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* DELETE IMAGE FROM GALLERY */
    public final void showDeleteConfirmation(Uri imgPath) {

        // "Yes" hands imgPath to DeleteConfirmListener and "No" only dismisses, so nothing is
        // deleted before the user confirms.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("Delete Image");
        alertDialogBuilder.setMessage("Are you sure you want to delete this Image?");
        alertDialogBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this, imgPath));
        alertDialogBuilder.setNegativeButton("No", new DismissDialogListener(this));
        alertDialogBuilder.setIcon(R.mipmap.ic_launcher_round);
        alertDialogBuilder.setCancelable(true);
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();

    }

    /**
     * A static entry point, so listeners that hold the fragment can open the confirmation.
     */
    public static void showDeleteConfirmationFor(PhotoGalleryFragment instance, Uri imgPath) {
        instance.showDeleteConfirmation(imgPath);
    }

    public void deletePhoto(Uri imgPath) {
        /* Delete the file, notify the media scanner and remove the photo from the grid's adapter. */
        boolean deleted = false;
        // imgPath must be a file URI, because its path is used directly as a file system path.
        File file = new File(imgPath.getPath());
        if (file.exists())
        {
            deleted = file.delete();
            // Tells the media scanner about the path so media listings drop the removed file.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            if (deleted)
                Toast.makeText(getActivity(),getResources().getString(R.string.deleted),Toast.LENGTH_SHORT).show();
        }

        // deleted stays false when the file was already missing, which leads to the error toast
        // below.
        if (deleted) {
            photoAdapter.remove(imgPath);
            photoAdapter.notifyDataSetChanged();
            if (photos.size()==0){
                emptyView.setVisibility(View.VISIBLE);
            }else{
                emptyView.setVisibility(View.GONE);
            }
        }
        else{
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.del_error_toast), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 25.4 mm per inch, truncated to a whole number: 1.5 in gives 38 (from 38.1) and 2 in gives 50
     * (from 50.8).
     */
    public int inchesToMillimetres(float value)
    {
        return (int)(value * 25.4);
    }

    /**
     * Centimetres to millimetres, truncated: 4.5 gives 45 and 3.57 gives 35.
     */
    public int cmToMm(float value)
    {
        return (int)(value * 10);
    }

    // It pops up the Custom Size Dialog Box and
    // Set all the values to the Dialog Controls
    public void showCustomRatioDialog(Uri imageUri){
        // The findViewById lookups below rely on findDialogView having given the dialog this
        // layout, so this call must come first.
        Dialog customSizeDialog = new Dialog(getActivity());
        EditText widthInput = (EditText) DialogHelper.findDialogView(customSizeDialog,Window.FEATURE_NO_TITLE,R.layout.custom_ratio_dialog,R.id.dimen_width);
        EditText heightInput = (EditText) customSizeDialog.findViewById(R.id.dimen_height);
        Spinner unitSpinner = customSizeDialog.findViewById(R.id.unit_spinner);

        // This order fixes the spinner positions: 0 pixels, 1 millimetres, 2 centimetres, 3
        // inches. The size listeners branch on these positions.
        String[] units = new String[]{getResources().getString(R.string.pixels), getResources().getString(R.string.milli), getResources().getString(R.string.centi), getResources().getString(R.string.inch)};
        ArrayAdapter<String> unitAdapter = new ArrayAdapter<>(getActivity(), R.layout.unit_list_item, units);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(unitAdapter);

        Button okBtn = customSizeDialog.findViewById(R.id.button_ok);
        okBtn.setOnClickListener(new CustomSizeListener(this, widthInput, heightInput, unitSpinner, customSizeDialog, imageUri));

        View cancelBtn = customSizeDialog.findViewById(R.id.button_cancel);
        cancelBtn.setOnClickListener(new DismissViewListener(this, customSizeDialog));

        customSizeDialog.show();
    }

    public void showPageSizeDialog(Uri imageUri){
        Dialog pagesDialog = new Dialog(getActivity());
        ListView listView = (ListView) DialogHelper.findDialogView(pagesDialog,Window.FEATURE_NO_TITLE,R.layout.pages_ratio_dialog,R.id.listview);
        PageSizeAdapter presetAdapter = new PageSizeAdapter(getActivity(), SizeCatalogue.pageSizes(getActivity()));
        listView.setAdapter(presetAdapter);

        // The dialog is set to 600 by 800 pixels on the window attributes before show().
        pagesDialog.getWindow().getAttributes().width = dialogWidth;
        pagesDialog.getWindow().getAttributes().height = dialogHeight;
        pagesDialog.show();
        // The listeners are attached after show(); findDialogView has already given the dialog its
        // views.
        listView.setOnItemClickListener(new PrintSizeItemClickListener(this, pagesDialog, imageUri, presetAdapter));

        pagesDialog.findViewById(R.id.footer).setOnClickListener(new CustomRatioListener(this, pagesDialog, imageUri));

        pagesDialog.findViewById(R.id.done).setOnClickListener(new DismissAndShowRatioListener(this, pagesDialog, imageUri));
    }
}
