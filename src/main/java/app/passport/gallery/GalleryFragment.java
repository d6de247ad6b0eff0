/*
 * Fragment that lists the files in the Passport Photo/Print Image folder under the public DCIM
 * directory whose names end in jpg or jpeg. It shows them newest first in a grid and handles
 * sharing, deleting and print-size dialogs for them. onCreateView finds emptyView and the grid,
 * scans the folder and attaches an adapter, and onResume scans again with a new adapter so that
 * changes made elsewhere appear. Every scan toggles emptyView, so emptyView must be set before any
 * scan runs. Dialog buttons are wired to listener objects that receive this fragment and the image
 * URI.
 */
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

import com.belvavik.passportsizephoto.R;

import app.passport.adapter.ImageGridAdapter;
import app.passport.adapter.PageSizeAdapter;
import androidx.fragment.app.Fragment;
import app.utils.SizeCatalogue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GalleryFragment extends Fragment {

    /**
     * Holds the current scan result, newest first. It is rebuilt on every onCreateView and
     * onResume and read when a deletion decides whether to show emptyView.
     */
    public List<Uri> imageUris;
    public GridView gridView;
    public ImageGridAdapter adapter;
    public TextView emptyView;
    /**
     * Suffixes are matched case-sensitively, so a name ending in Jpg or Jpeg is not listed.
     */
    public String[] extensions = {"jpg", "jpeg", "JPG", "JPEG"};
    /**
     * Size in pixels written into the page size dialog's window attributes.
     */
    public int dialogHeight = 800;
    public int dialogWidth = 600;
    public String shareTitle = "Passport Size Photo";

    @Override
    public void onResume()
    {
        // marks the lifecycle callback as handled for the base fragment
        super.onResume();
        // A fresh scan and a new adapter on each resume, so the grid reflects files created or
        // removed while the fragment was hidden.
        imageUris = listPrintImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString());
        adapter = new ImageGridAdapter(getActivity(),imageUris);
        gridView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // emptyView must be assigned before listPrintImages runs, because the scan shows or hides
        // it.
        View rootview = inflater.inflate(R.layout.fragment_print, container, false);
        emptyView = (TextView) rootview.findViewById(R.id.txt_nopics);
        gridView = (GridView)rootview.findViewById(R.id.gallery_grid);
        // On first display the folder is scanned here and then again in onResume.
        imageUris = listPrintImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString());
        adapter = new ImageGridAdapter(getActivity(),imageUris);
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Truncates toward zero after converting, e.g. 2 inches gives 50.8 and returns 50.
     */
    public int inchesToMillimetres(float inches)
    {
        return (int)(inches*25.4);
    }

    /**
     * Multiplies by ten and truncates, e.g. 4.5 cm returns 45.
     */
    public int toMillimetres(float centimetre)
    {
        return (int)(centimetre*10);
    }

    /**
     * Returns the image URIs in the print folder, newest modification time first. It returns an
     * empty list when the folder is missing, can't be listed or has no matching files.
     */
    public final List<Uri> listPrintImages(String image_dir)
    {
        // Keyed by modification time; a file whose time is taken goes one millisecond later, so
        // files with the same timestamp all stay.
        Map<Long,Uri> imagesWithTimestamp = new HashMap<>();
        // The child path is resolved under the given directory, giving DCIM/Passport Photo/Print
        // Image for the callers here.
        File printDir = new File(image_dir,"/Passport Photo/Print Image");
        if(printDir.isDirectory())
        {
            File []files = printDir.listFiles();
            // listFiles returns null when the directory can't be read, and that case is handled
            // like an empty folder.
            if(files!=null && files.length>0) {
                for (File file : files) {
                    if (file.isDirectory())
                        continue;
                    for (String fileExp : extensions) {
                        // A name can match at most one suffix, since endings in jpg and jpeg
                        // exclude each other, so a file is never added twice.
                        if (file.getAbsolutePath().endsWith(fileExp)) {
                            long time = file.lastModified();
                            // For example, two files both modified at 1000 ms are stored at keys
                            // 1000 and 1001.
                            while (imagesWithTimestamp.containsKey(time))
                                time++;
                            imagesWithTimestamp.put(time, Uri.fromFile(file));
                        }
                    }
                }
            }
        }
        // The empty case shows emptyView and a non-empty result hides it, so emptyView must
        // already be set.
        if(imagesWithTimestamp.size()==0)
        {
            emptyView.setVisibility(View.VISIBLE);
            return new ArrayList<>();
        }
        else
            emptyView.setVisibility(View.GONE);
        // Keys are sorted ascending and read backwards, so the newest file comes first; keys 1000,
        // 1001 and 5000 yield the 5000 file, then 1001, then 1000.
        ArrayList<Long> timestamps = new ArrayList<>(imagesWithTimestamp.keySet());
        Collections.sort(timestamps);
        int size = timestamps.size();
        ArrayList<Uri> sorted = new ArrayList<>();
        for(int i = size-1;i>=0;i--)
        {
            sorted.add(imagesWithTimestamp.get(timestamps.get(i)));
        }
        return sorted;
    }

    /**
     * Shares the image through a chooser as a content URI from the app's FileProvider, whose
     * authority is the package name plus .provider. A read grant lets the receiving app open the
     * file, and the message adds a store listing link built from the package name. Any exception,
     * such as a file outside the provider's configured paths, is only printed.
     */
    @SuppressLint("WrongConstant")
    public void shareImage(Uri uri) {
        try {
            File shareImageFile = new File(uri.getPath());
            String appLink = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
            String shareText = shareTitle + " Created By : " + appLink;
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/*");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            Uri contentUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", shareImageFile);
            sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sendIntent, "Share Image using..."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a cancelable Yes/No dialog. Yes goes to a DeleteClickListener holding this fragment
     * and the URI, No goes to a DialogDismissListener, and pressing back closes the dialog without
     * a choice.
     */
    public final void showDeleteConfirm(Uri imageUri) {
        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(getActivity());
        deleteDialog.setTitle("Delete Image");
        deleteDialog.setMessage("Are you sure you want to delete this Image?");
        deleteDialog.setPositiveButton("Yes", new DeleteClickListener(this, imageUri));
        deleteDialog.setNegativeButton("No", new DialogDismissListener(this));
        deleteDialog.setIcon(R.mipmap.ic_launcher_round);
        deleteDialog.setCancelable(true);
        deleteDialog.create().show();

    }

    /**
     * Static form that forwards to the instance method, for callers that hold only a fragment
     * reference.
     */
    public static void showDeleteConfirm(GalleryFragment fragment, Uri imageUri) {
        fragment.showDeleteConfirm(imageUri);
    }

    /**
     * Deletes the file behind a file-scheme URI and asks the media scanner to rescan that path. It
     * then removes the URI from the adapter and refreshes the grid. A missing file or a failed
     * delete only shows the error toast.
     */
    public void deleteImage(Uri imageUri) {
        File file_to_delete = new File(imageUri.getPath());
        boolean deleted = false;
        if (file_to_delete.exists()) {
            deleted = file_to_delete.delete();
            // The scan request is sent whenever the file existed, even if delete returned false.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file_to_delete)));
            if (deleted)
                Toast
                    .makeText(
                            getActivity(),
                            getResources().getString(R.string.deleted),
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
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.del_error_toast), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Opens the custom size dialog with width and height fields, a unit spinner and OK/Cancel. OK
     * hands the fields, spinner, dialog and URI to a SizeInputClickListener, and Cancel goes to a
     * DismissClickListener.
     */
    public void showCustomSizeDialog(final Uri uri)
    {
        // The array order fixes the spinner positions: 0 pixels, 1 millimetres, 2 centimetres, 3
        // inches.
        final String []units = new String[]{getResources().getString(R.string.pixels),getResources().getString(R.string.milli),getResources().getString(R.string.centi),getResources().getString(R.string.inch)};
        final Dialog customSize = new Dialog(getActivity());
        customSize.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customSize.setContentView(R.layout.custom_ratio_dialog);
        final EditText widthEt = (EditText)customSize.findViewById(R.id.dimen_width);
        final EditText heightEt = (EditText)customSize.findViewById(R.id.dimen_height);
        final Spinner unit_spinner = (Spinner)customSize.findViewById(R.id.unit_spinner);
        ArrayAdapter unitAdapter = new ArrayAdapter<String>(getActivity(),R.layout.unit_list_item,units);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unit_spinner.setAdapter(unitAdapter);
        ((Button) customSize.findViewById(R.id.button_ok)).setOnClickListener(new SizeInputClickListener(this,widthEt,heightEt,unit_spinner,customSize,uri));
        customSize.findViewById(R.id.button_cancel).setOnClickListener(new DismissClickListener(this,customSize));
        customSize.show();
    }

    /**
     * Opens a dialog listing SizeCatalogue.pageSizes through a PageSizeAdapter. Row taps, the
     * footer and the done button each get a listener holding this dialog and the URI; the row
     * listener also gets the adapter so it can resolve the tapped size.
     */
    public void showPagesSizeDialog(final Uri uri)
    {
        final Dialog sizeDialog = new Dialog(getActivity());
        sizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sizeDialog.setContentView(R.layout.pages_ratio_dialog);
        final ListView listView = (ListView)sizeDialog.findViewById(R.id.listview);
        final PageSizeAdapter pageAdapter = new PageSizeAdapter(getActivity(), SizeCatalogue.pageSizes(getActivity()));
        listView.setAdapter(pageAdapter);
        // Set on the window's layout attributes before show() adds the window.
        sizeDialog.getWindow().getAttributes().width = dialogWidth;
        sizeDialog.getWindow().getAttributes().height = dialogHeight;
        sizeDialog.show();
        listView.setOnItemClickListener(new PresetSizeClickListener(this,sizeDialog,uri,pageAdapter));
        sizeDialog.findViewById(R.id.footer).setOnClickListener(new ShowRatioDialogListener(this,sizeDialog,uri));
        sizeDialog.findViewById(R.id.done).setOnClickListener(new RatioDialogOpenListener(this,sizeDialog,uri));
    }
}
