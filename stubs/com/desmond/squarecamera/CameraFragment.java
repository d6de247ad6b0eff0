/*
 * Stand-in for the square camera library's camera fragment (the library is not served here),
 * written from its callers PreviewLayoutListener (preview measuring), SwapCameraClickListener
 * (switch camera), FlashClickListener (flash) and CaptureClickListener (capture): shows the
 * camera's preview with covers leaving a centre square, and hands the picture's centre square to
 * the host, which shows it in EditSavePhotoFragment.
 */
package com.desmond.squarecamera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvavik.passportsizephoto.R;

import java.io.IOException;
import java.util.List;

public class CameraFragment extends Fragment implements SurfaceHolder.Callback, Camera.PictureCallback {

    public ImageParameters imageParameters = new ImageParameters();
    public int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    public String flashMode = Camera.Parameters.FLASH_MODE_AUTO;
    public Camera camera;
    public boolean surfaceReady;
    public SurfaceView previewView;
    public ImageView flashIcon;
    public TextView flashText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imageParameters = savedInstanceState.getParcelable("image_parameters");
            cameraId = savedInstanceState.getInt("camera_id");
            flashMode = savedInstanceState.getString("flash_mode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.camera_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        previewView = view.findViewById(R.id.camera_preview_view);
        previewView.getHolder().addCallback(this);
        previewView.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(this, view.findViewById(R.id.cover_top_view), view.findViewById(R.id.cover_bottom_view)));
        view.findViewById(R.id.change_camera).setOnClickListener(new SwapCameraClickListener(this));
        view.findViewById(R.id.flash).setOnClickListener(new FlashClickListener(this));
        view.findViewById(R.id.capture_image_button).setOnClickListener(new CaptureClickListener(this));
        flashIcon = view.findViewById(R.id.flash_icon);
        flashText = view.findViewById(R.id.auto_flash_icon);
        showFlashMode(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        restartCamera(this);
    }

    @Override
    public void onPause() {
        stopCamera(this);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("image_parameters", imageParameters);
        outState.putInt("camera_id", cameraId);
        outState.putString("flash_mode", flashMode);
    }

    // The preview can only be shown once the surface exists, which may come before or after the
    // camera is opened.
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public void startPreview() {
        try {
            camera.setPreviewDisplay(previewView.getHolder());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        camera.startPreview();
    }

    // Degrees the sensor's picture turns to stand as the screen shows it.
    public int pictureRotation(Camera.CameraInfo info) {
        int screen = 90 * getActivity().getWindowManager().getDefaultDisplay().getRotation();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + screen) % 360;
        }
        return (info.orientation - screen + 360) % 360;
    }

    // The preview shows the centre square between the covers, so the upright picture keeps its
    // centre square.
    @Override
    public void onPictureTaken(byte[] data, Camera taken) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
        Matrix matrix = new Matrix();
        matrix.postRotate(pictureRotation(info));
        Bitmap upright = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
        int side = Math.min(upright.getWidth(), upright.getHeight());
        Bitmap square = Bitmap.createBitmap(upright, (upright.getWidth() - side) / 2, (upright.getHeight() - side) / 2, side, side);
        ((CameraActivity) getActivity()).showPhoto(square);
    }

    static ImageParameters getImageParameters(CameraFragment fragment) {
        return fragment.imageParameters;
    }

    static View getPreviewView(CameraFragment fragment) {
        return fragment.previewView;
    }

    // A tall preview is covered above and below, a wide one left and right.
    static void resizeCovers(CameraFragment fragment, View topCover, View bottomCover) {
        ImageParameters params = fragment.imageParameters;
        if (params.previewHeight > params.previewWidth) {
            topCover.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, params.coverHeight, Gravity.TOP));
            bottomCover.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, params.coverHeight, Gravity.BOTTOM));
        } else {
            topCover.setLayoutParams(new FrameLayout.LayoutParams(params.coverWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));
            bottomCover.setLayoutParams(new FrameLayout.LayoutParams(params.coverWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        }
    }

    static void takePicture(CameraFragment fragment) {
        fragment.camera.takePicture(null, null, fragment);
    }

    static int getCameraId(CameraFragment fragment) {
        return fragment.cameraId;
    }

    // Stops the preview and lets the camera go.
    static void stopCamera(CameraFragment fragment) {
        if (fragment.camera != null) {
            fragment.camera.stopPreview();
            fragment.camera.release();
            fragment.camera = null;
        }
    }

    // The first camera facing the other way, or the current one when there is none.
    static int getOtherCameraId(CameraFragment fragment) {
        Camera.CameraInfo current = new Camera.CameraInfo();
        Camera.getCameraInfo(fragment.cameraId, current);
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing != current.facing) {
                return id;
            }
        }
        return fragment.cameraId;
    }

    static void setCameraId(CameraFragment fragment, int id) {
        fragment.cameraId = id;
    }

    // Opens the chosen camera afresh, letting the previous one go.
    static void restartCamera(CameraFragment fragment) {
        stopCamera(fragment);
        fragment.camera = Camera.open(fragment.cameraId);
        applyCameraSettings(fragment);
        if (fragment.surfaceReady) {
            fragment.startPreview();
        }
    }

    static String getFlashMode(CameraFragment fragment) {
        return fragment.flashMode;
    }

    static void setFlashMode(CameraFragment fragment, String mode) {
        fragment.flashMode = mode;
    }

    // Shows the flash mode on the flash button: its colour and its word.
    static void showFlashMode(CameraFragment fragment) {
        String mode = fragment.flashMode;
        if (Camera.Parameters.FLASH_MODE_ON.equalsIgnoreCase(mode)) {
            fragment.flashIcon.setImageResource(R.drawable.camera_flash_on);
        } else if (Camera.Parameters.FLASH_MODE_OFF.equalsIgnoreCase(mode)) {
            fragment.flashIcon.setImageResource(R.drawable.camera_flash_off);
        } else {
            fragment.flashIcon.setImageResource(R.drawable.camera_flash_auto);
        }
        fragment.flashText.setText(mode);
    }

    // Turns the preview upright and applies the flash mode, where the camera has that mode (front
    // cameras mostly have no flash; the mode is kept for the next camera).
    static void applyCameraSettings(CameraFragment fragment) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(fragment.cameraId, info);
        int rotation = fragment.pictureRotation(info);
        // The front camera's preview is mirrored, so it turns the other way.
        fragment.camera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - rotation) % 360 : rotation);
        Camera.Parameters parameters = fragment.camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(fragment.flashMode)) {
            parameters.setFlashMode(fragment.flashMode);
        }
        fragment.camera.setParameters(parameters);
    }
}
