/*
 * Robolectric tests that drive CameraActivity through its screens as a user would, with a back and
 * a front camera registered, checking the camera, the views and the activity result. Each test
 * calls start() and then finds the live CameraFragment in the fragment container. The capture test
 * swaps in a camera shadow that feeds a drawn JPEG to the picture callback, so the saved file's
 * size and pixel colours can be traced back to that drawing.
 */
package com.desmond.squarecamera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.belvavik.passportsizephoto.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /** Robolectric's camera hands over an empty picture; this one hands over the JPEG a test drew. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * Set by a test before it clicks capture; static because Robolectric makes the shadow
         * itself, so only a class field can reach it.
         */
        static byte[] jpeg;
        @RealObject Camera real;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback callback) {
            // The shutter and raw callbacks are skipped, and the JPEG callback runs at once,
            // inside the capture click.
            callback.onPictureTaken(jpeg, real);
        }
    }

    /**
     * Back is id 0 and front is id 1, so the fragment's starting id (CAMERA_FACING_BACK) opens the
     * back camera and getOtherCameraId picks 1.
     */
    @Before
    public void addCameras() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
    }

    private static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    private static CameraActivity start() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // Runs the work that start-up left queued on the main thread before a test reads views or
        // the camera.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static CameraFragment cameraFragment(CameraActivity activity) {
        // Valid only while the camera screen is shown; once showPhoto has replaced it, this cast
        // fails.
        return (CameraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void coversLeaveASquareAndFlashCyclesAutoOnOffAuto() {
        CameraActivity activity = start();
        View preview = activity.findViewById(R.id.camera_preview_view);
        int covered = activity.findViewById(R.id.cover_top_view).getHeight() + activity.findViewById(R.id.cover_bottom_view).getHeight();
        assertTrue(preview.getHeight() > preview.getWidth());
        // Each cover is expected to take half the extra height, rounded down: 800 by 480 gives 160
        // + 160 = 320, and an extra of 321 also gives 320.
        assertEquals((preview.getHeight() - preview.getWidth()) / 2 * 2, covered);

        CameraFragment fragment = cameraFragment(activity);
        // applyCameraSettings sets a flash mode only if the camera lists it, so the modes are
        // listed before any click.
        shadowOf(fragment.camera.getParameters()).setSupportedFlashModes("auto", "on", "off");
        TextView word = activity.findViewById(R.id.auto_flash_icon);
        assertEquals("auto", word.getText().toString());
        for (String mode : new String[] {"on", "off", "auto"}) {
            activity.findViewById(R.id.flash).performClick();
            assertEquals(mode, word.getText().toString());
            assertEquals(mode, fragment.camera.getParameters().getFlashMode());
        }
    }

    @Test
    public void switchGoesToTheOtherCameraAndBack() {
        CameraActivity activity = start();
        CameraFragment fragment = cameraFragment(activity);
        Camera back = fragment.camera;
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        activity.findViewById(R.id.change_camera).performClick();
        Camera front = fragment.camera;
        // One click opens the other-facing camera, id 1, and must have released the back one.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(back).isReleased());

        activity.findViewById(R.id.change_camera).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(front).isReleased());
        // Coming back to id 0 opens a new Camera object, since restartCamera always opens afresh.
        assertNotSame(back, fragment.camera);
    }

    @Test
    @Config(shadows = PictureCamera.class)
    public void captureThenSaveReturnsTheUprightCentreSquareAsJpeg() throws Exception {
        // A landscape sensor picture: red and blue ends, a yellow band along its top.
        Bitmap picture = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.GREEN);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 20, 120, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(140, 0, 160, 120, paint);
        paint.setColor(Color.YELLOW);
        canvas.drawRect(20, 0, 140, 10, paint);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        PictureCamera.jpeg = jpeg.toByteArray();

        CameraActivity activity = start();
        // The click reaches onPictureTaken through the shadow, which commits the save screen; that
        // commit runs only when the main looper is idled.
        activity.findViewById(R.id.capture_image_button).performClick();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.save_photo).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri uri = shadowOf(activity).getResultIntent().getData();
        try (FileInputStream in = new FileInputStream(uri.getPath())) {
            // A JPEG file starts with the bytes FF D8, so this checks the format and not only that
            // a file exists.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        Bitmap saved = BitmapFactory.decodeFile(uri.getPath());
        // Back orientation 90 with the screen unrotated gives a 90 degree turn: 160 by 120 becomes
        // 120 by 160, and the centre square keeps rows 20 to 139, cutting off both 20-pixel ends.
        assertEquals(120, saved.getWidth());
        assertEquals(120, saved.getHeight());
        // Turned upright (the top band now at the right) with the red and blue ends cut off.
        assertNear(Color.GREEN, saved.getPixel(60, 4));
        assertNear(Color.GREEN, saved.getPixel(60, 115));
        assertNear(Color.GREEN, saved.getPixel(4, 60));
        // The 10-pixel yellow top band ends up in the last 10 columns after the clockwise turn.
        assertNear(Color.YELLOW, saved.getPixel(115, 60));
    }

    /**
     * Compares red, green and blue only, allowing up to 47 per channel because even quality-100
     * JPEG shifts colours; a failure shows the actual colour in hex.
     */
    private static void assertNear(int expected, int actual) {
        int diff = Math.max(Math.abs(Color.red(expected) - Color.red(actual)),
                Math.max(Math.abs(Color.green(expected) - Color.green(actual)), Math.abs(Color.blue(expected) - Color.blue(actual))));
        assertTrue(Integer.toHexString(actual), diff < 48);
    }
}
