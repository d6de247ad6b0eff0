/*
 * Stand-in for the square camera library's host activity (the library is not served here): shows
 * the camera fragment CameraFragment, then the taken square photo in EditSavePhotoFragment, which
 * saves it and ends this activity with RESULT_OK and the JPEG file's Uri as the result data.
 */
package com.desmond.squarecamera;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belvavik.passportsizephoto.R;


public class CameraActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);
        // After a restart the fragment manager brings the shown fragment back itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new CameraFragment()).commit();
        }
    }

    // The camera's square picture goes to the save screen; back returns to the camera.
    public void showPhoto(Bitmap square) {
        EditSavePhotoFragment editor = new EditSavePhotoFragment();
        editor.photo = square;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, editor).addToBackStack(null).commit();
    }
}
