/*
 * run sleeps, so calling it on the UI thread would freeze the screen for that half second. The
 * redo itself reaches the editor only through the posted EraserRedoRunnable, which reads activity
 * from this task. The progress dialog is owned by the caller and closed here.
 */
package app.listeners;

import android.app.ProgressDialog;

import com.belvavik.passportsizephoto.activity.EraserActivity;

public class EraserRedoTask implements Runnable {

    public final EraserActivity activity;
    public final ProgressDialog progressDialog;

    public EraserRedoTask(EraserActivity eraserActivity, ProgressDialog progressDialog) {
        this.activity = eraserActivity;
        this.progressDialog = progressDialog;
    }

    /**
     * Posts redo to the UI thread, then waits 500 ms with the progress dialog showing. The dialog
     * is dismissed even if the wait fails.
     */
    @Override
    public void run() {
        try {
            this.activity.runOnUiThread(new EraserRedoRunnable(this));
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.progressDialog.dismiss();
    }
}
