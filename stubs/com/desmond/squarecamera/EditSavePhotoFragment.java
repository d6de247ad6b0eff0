/*
 * Stand-in for the square camera library's edit/save fragment (the library is not served here),
 * written from its caller SavePhotoClickListener (the save click, savePhoto): shows the square
 * photo the camera fragment took and saves it as a JPEG in the app's cache folder, handing the
 * file's Uri back to the caller of the camera activity.
 */
package com.desmond.squarecamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.belvavik.passportsizephoto.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EditSavePhotoFragment extends Fragment {

    public Bitmap photo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.camera_save_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((ImageView) view.findViewById(R.id.photo)).setImageBitmap(photo);
        view.findViewById(R.id.save_photo).setOnClickListener(new SavePhotoClickListener(this));
    }

    // The photo is only the input of the editing screens, which save the finished one themselves,
    // so it goes to the cache folder.
    static void savePhoto(EditSavePhotoFragment fragment) {
        Activity host = fragment.getActivity();
        File file = new File(host.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            fragment.photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        host.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        host.finish();
    }
}
