/*
 * Runs the background-eraser screen. A load posted one second after creation ends in setupEditor,
 * which builds an EraserView over a preview image. The user then picks one of five tools (auto,
 * erase, restore, lasso, zoom), cycles transparency backgrounds and runs undo or redo on worker
 * threads. On save, the result is cropped, combined with the frame and handed to FeatherActivity.
 * onClick routes the buttons, selectTool keeps highlights, seek bars and panels in step with the
 * chosen tool, and setUpButtonsVisible slides the tool row in and out. Helper listeners share
 * state through public fields and static bitmaps, and frameBitmap, cropWidth and cropHeight must
 * be set before setupEditor or a save runs.
 */
package com.belvavik.passportsizephoto.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavik.passportsizephoto.R;

import app.listeners.BitmapLoadTask;
import app.listeners.CancelDialogClickListener;
import app.listeners.UpButtonsShowListener;
import app.listeners.UpButtonsHideListener;
import app.listeners.EraserBitmapLoader;
import app.listeners.EraserCancelListener;
import app.listeners.EraserDismissListener;
import app.listeners.EraserTutorialEndListener;
import app.listeners.EraserOffsetSeekListener;
import app.listeners.EraserProgressListener;
import app.listeners.EraserRedoTask;
import app.listeners.EraserRadiusSeekListener;
import app.listeners.EraserThresholdSeekListener;
import app.listeners.EraserToolbarListener;
import app.listeners.EraserUiCallback;
import app.listeners.EraserViewStateRunnable;
import app.listeners.EraserUndoTask;
import app.listeners.TutorialFinishClickListener;
import app.listeners.ViewUpdateRunnable;
import app.utils.ImageUtils;
import app.views.EraserView;
import core.editor.app.views.OverlayView;
import core.editor.app.views.ZoomTouchListener;

/**
 * Acts as the click listener that onCreate registers on its own buttons. Every control is a public
 * field so that listeners and tasks built with this activity can reach the views directly.
 */
public class EraserActivity extends Activity implements
        View.OnClickListener {

    /**
     * Stays null until setupEditor creates it. onClick refuses every button except back while it
     * is null, and selectTool dereferences it without a check.
     */
    public EraserView editorView;
    /**
     * Created in setupEditor next to the editor. It holds the frame overlay from makeOverlayBitmap
     * and is visible only while the restore tool is selected.
     */
    public ImageView previewImage;
    /**
     * The three offset bars (erase and restore, auto, lasso) share one EraserOffsetSeekListener.
     * selectTool loads the editor's current offset into the bar that belongs to the chosen tool.
     */
    public SeekBar offsetSeekBar;
    public SeekBar autoOffsetSeekBar;
    public SeekBar lassoOffsetSeekBar;
    public SeekBar radiusSeekBar;
    public SeekBar thresholdSeekBar;
    public TextView headerText;
    public TextView descText;
    public LinearLayout instructionsLayout;
    public LinearLayout offsetSeekPanel;
    public LinearLayout thresholdSeekPanel;
    public LinearLayout lassoCutPanel;
    public RelativeLayout lassoRow;
    public RelativeLayout lassoLayout;
    public RelativeLayout arrowUpLayout;
    public RelativeLayout autoLayout;
    public RelativeLayout colorLayout;
    public RelativeLayout bwLayout;
    public RelativeLayout descLayout;
    public RelativeLayout zoomLayout;
    public RelativeLayout instruction1Layout;
    public RelativeLayout instruction2Layout;
    public RelativeLayout mainLayout;
    public RelativeLayout offsetSeekLayout;
    public RelativeLayout seekContainer;
    public RelativeLayout insideCutLayout;
    public RelativeLayout outsideCutLayout;
    public RelativeLayout autoRow;
    public RelativeLayout eraseRow;
    public RelativeLayout restoreRow;
    public RelativeLayout zoomRow;
    public RelativeLayout upButtonsLayout;
    public RelativeLayout downButtonsLayout;
    public RelativeLayout downLayout;
    public ImageView zoomButton;
    public ImageView eraseButton;
    public ImageView restoreButton;
    public ImageView lassoButton;
    public ImageView autoButton;
    public ImageView undoButton;
    public ImageView upButton;
    public ImageView redoButton;
    public ImageView backButton;
    public ImageView saveButton;
    public ImageView bgButton;
    /**
     * Shows the screen-sized transparency pattern picked by bgStyle; bgBitmap holds the unscaled
     * copy of the same pattern.
     */
    public ImageView backgroundImage;
    public ImageView brushButton;
    public Animation slideUpAnim;
    public Animation slideDownAnim;
    public Animation scaleAnim;
    public Typeface typeface;
    /**
     * Must hold the loaded photo when setupEditor runs. setupEditor recycles it once the editor
     * and the overlay are built, and onDestroy recycles it again if the field is still non-null.
     */
    public Bitmap sourceBitmap = null;
    /**
     * Static, so the value outlives an activity instance and can be read without a reference to
     * one. It is drawn into both overlay canvases and combined with the cut image on save.
     */
    public static Bitmap frameBitmap;
    public static Bitmap bgBitmap;
    /**
     * Overwritten on save, first with the editor's raw result and then with the cropped image
     * combined with frameBitmap.
     */
    public static Bitmap finalBitmap;
    /**
     * Width of the default display in pixels, read in onCreate. It is the width used for
     * background images and for fitting the overlay.
     */
    public int screenWidth;
    /**
     * Both arrays are filled index by index in onCreate: 0 auto, 1 erase, 2 restore, 3 lasso, 4
     * zoom. selectTool relies on this pairing to highlight the background and the highlight view
     * of the same tool.
     */
    public View toolBackgrounds[] = new View[5];
    public View toolHighlights[] = new View[5];
    /**
     * Created in setupEditor, added to main_rel_parent at full size and handed to the editor with
     * setShaderView.
     */
    public OverlayView shaderView;
    /**
     * Rebuilt on each makeOverlayBitmap call from a frame-only bitmap, tiled with REPEAT on both
     * axes.
     */
    public static BitmapShader overlayShader;
    public SharedPreferences prefs;
    /**
     * Loaded from the "needForTut" preference in onCreate. While it is true, tool picks show
     * tutorial hints and the tool row cannot slide down.
     */
    public static boolean needTutorial;
    /**
     * Ranges from 1 to 6. Value N means the next press of the background button shows pattern N;
     * it wraps from 6 back to 1.
     */
    public static int bgStyle = 1;
    /**
     * Target size of the saved image in pixels, and the size of the framed area inside
     * makeOverlayBitmap's padded canvases.
     */
    public static int cropWidth;
    public static int cropHeight;
    /**
     * Cleared by importImage before each load starts.
     */
    public boolean importFailed = false;
    public TextView undoText;
    public TextView redoText;
    /**
     * Screen height minus 120 dp, the height into which backgrounds and overlays are fitted.
     */
    public int cropAreaHeight;

    /**
     * Dispatches on view id. Each tool answers to three ids: the button, its lay1 highlight and
     * its rel row. All three select the same tool, but only a pick from the highlight leaves the
     * tool row open.
     */
    @Override
    public void onClick(View view) {
        RelativeLayout relayoutUp;
        // Until the editor exists, only back works; every other button shows the import warning
        // and does nothing.
        if (this.editorView == null && view.getId() != R.id.btn_back) {
            Toast.makeText(this, getResources().getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.auto_btn:
            case R.id.auto_btn_lay1:
            case R.id.auto_btn_rel:
                // Each tool pick runs the same steps: highlight the tool, give touches to the
                // editor, set its mode and redraw.
                selectTool(R.id.auto_btn_lay);
                this.editorView.setTouchEnabled(true);
                this.mainLayout.setOnTouchListener(null);
                // Each tool except zoom clears mainLayout's touch listener so touches reach the
                // editor.
                this.editorView.setMODE(EraserView.MODE_AUTO);
                this.editorView.invalidate();
                // A pick from the highlight keeps the up buttons open. Any other form asks them to
                // slide down, which setUpButtonsVisible ignores during the tutorial.
                if (view.getId() != R.id.auto_btn_lay1) {
                    setUpButtonsVisible(false);
                }
                // Tutorial step for this tool: hide its pointer hint, show its instruction with
                // the scale animation and stop the row's pulse animation.
                if (needTutorial) {
                    autoLayout.setVisibility(View.GONE);
                    autoLayout.clearAnimation();
                    descText.setText(getResources().getString(R.string.targate_drag));
                    descLayout.setVisibility(View.VISIBLE);
                    descLayout.startAnimation(scaleAnim);
                    instructionsLayout.setVisibility(View.GONE);
                    autoRow.clearAnimation();
                    return;
                }
                return;
            case R.id.btn_back:
                onBackPressed();
                return;
            case R.id.btn_bg:
                // Cycles through the transparency backgrounds
                if (bgStyle == 1) {
                    // Each step shows the pattern for the current style, puts the next pattern on
                    // the button as a preview and keeps an unscaled copy in bgBitmap. Trace: at
                    // style 3 a press shows tbg3, sets the button to tbg4 and moves to 4. At style
                    // 6 it shows plain tbg and wraps to 1.
                    bgStyle = 2;
                    // The old image is detached before the screen-sized bitmap for the new pattern
                    // is loaded and set.
                    backgroundImage.setImageBitmap(null);
                    Bitmap bm1 = ImageUtils.loadScaledBitmap(EraserActivity.this, R.drawable.tbg1, screenWidth, cropAreaHeight);
                    backgroundImage.setImageBitmap(bm1);
                    bgButton.setBackgroundResource(R.drawable.tbg2);
                    bgBitmap = ImageUtils.loadBitmap(this, R.drawable.tbg1);
                    return;
                } else if (bgStyle == 2) {
                    bgStyle = 3;
                    backgroundImage.setImageBitmap(null);
                    Bitmap bm2 = ImageUtils.loadScaledBitmap(EraserActivity.this, R.drawable.tbg2, screenWidth, cropAreaHeight);
                    backgroundImage.setImageBitmap(bm2);
                    bgButton.setBackgroundResource(R.drawable.tbg3);
                    bgBitmap = ImageUtils.loadBitmap(this, R.drawable.tbg2);
                    return;
                } else if (bgStyle == 3) {
                    bgStyle = 4;
                    backgroundImage.setImageBitmap(null);
                    Bitmap bm3 = ImageUtils.loadScaledBitmap(EraserActivity.this, R.drawable.tbg3, screenWidth, cropAreaHeight);
                    backgroundImage.setImageBitmap(bm3);
                    bgButton.setBackgroundResource(R.drawable.tbg4);
                    bgBitmap = ImageUtils.loadBitmap(this, R.drawable.tbg3);
                    return;
                } else if (bgStyle == 4) {
                    bgStyle = 5;
                    backgroundImage.setImageBitmap(null);
                    Bitmap bm4 = ImageUtils.loadScaledBitmap(EraserActivity.this, R.drawable.tbg4, screenWidth, cropAreaHeight);
                    backgroundImage.setImageBitmap(bm4);
                    bgButton.setBackgroundResource(R.drawable.tbg5);
                    bgBitmap = ImageUtils.loadBitmap(this, R.drawable.tbg4);
                    return;
                } else if (bgStyle == 5) {
                    bgStyle = 6;
                    backgroundImage.setImageBitmap(null);
                    Bitmap bm5 = ImageUtils.loadScaledBitmap(EraserActivity.this, R.drawable.tbg5, screenWidth, cropAreaHeight);
                    backgroundImage.setImageBitmap(bm5);
                    bgButton.setBackgroundResource(R.drawable.tbg);
                    bgBitmap = ImageUtils.loadBitmap(this, R.drawable.tbg5);
                    return;
                } else if (bgStyle == 6) {
                    bgStyle = 1;
                    backgroundImage.setImageBitmap(null);
                    Bitmap bm6 = ImageUtils.loadScaledBitmap(EraserActivity.this, R.drawable.tbg, screenWidth, cropAreaHeight);
                    backgroundImage.setImageBitmap(bm6);
                    bgButton.setBackgroundResource(R.drawable.tbg1);
                    bgBitmap = ImageUtils.loadBitmap(this, R.drawable.tbg);
                    return;
                } else {
                    return;
                }
            case R.id.btn_brush:
                if (this.editorView != null) {
                    // Toggles the brush between circle and square; the button then shows the shape
                    // now in use.
                    if (this.editorView.isCircleBrush()) {
                        this.editorView.setCircleBrush(false);
                        this.editorView.invalidate();
                        this.brushButton.setBackgroundResource(R.drawable.ic_square);
                        return;
                    }
                    this.editorView.setCircleBrush(true);
                    this.brushButton.setBackgroundResource(R.drawable.ic_circle);
                    this.editorView.invalidate();
                    return;
                }
                return;
            case R.id.btn_redo:
                // The dialog is indeterminate and cannot be cancelled, so input is blocked while
                // the redo task runs on a new thread. The task receives the dialog.
                ProgressDialog redoDialog = ProgressDialog.show(this, "", this.getString(R.string.redoing) + "...", true);
                redoDialog.setCancelable(false);
                new Thread(new EraserRedoTask(this, redoDialog)).start();
                return;
            case R.id.btn_undo:
                // Same pattern as redo: a blocking dialog, with the undo task on its own thread
                // holding the dialog.
                ProgressDialog undoDialog = ProgressDialog.show(this, "", this.getString(R.string.undoing) + "...", true);
                undoDialog.setCancelable(false);
                new Thread(new EraserUndoTask(this, undoDialog)).start();
                return;
            case R.id.btn_up:
                // Slides the tool row up if it is hidden; a row that is already visible is left
                // alone.
                setUpButtonsVisible(true);
                return;
            case R.id.erase_btn:
            case R.id.erase_btn_lay1:
            case R.id.erase_btn_rel:
                selectTool(R.id.erase_btn_lay);
                this.editorView.setTouchEnabled(true);
                this.mainLayout.setOnTouchListener(null);
                this.editorView.setMODE(EraserView.MODE_ERASE);
                this.editorView.invalidate();
                if (view.getId() != R.id.erase_btn_lay1) {
                    setUpButtonsVisible(false);
                }
                if (needTutorial) {
                    colorLayout.setVisibility(View.GONE);
                    colorLayout.clearAnimation();
                    descText.setText(getResources().getString(R.string.drag_color));
                    descLayout.setVisibility(View.VISIBLE);
                    descLayout.startAnimation(scaleAnim);
                    eraseRow.clearAnimation();
                    return;
                }
                return;
            case R.id.inside_cut_lay:
                // Inside and outside cut only flip which side the editor cuts and reveal the
                // offset bar; the mode stays as it is. Clearing both layouts' animations stops any
                // pulse on the pair.
                this.offsetSeekLayout.setVisibility(View.VISIBLE);
                this.editorView.setInsideCut(true);
                relayoutUp = this.insideCutLayout;
                relayoutUp.clearAnimation();
                this.outsideCutLayout.clearAnimation();
                return;
            case R.id.lasso_btn:
            case R.id.lasso_btn_lay1:
            case R.id.lasso_btn_rel:
                // Lasso reveals the offset bar layout before selectTool switches the panels to the
                // lasso cut choice.
                this.offsetSeekLayout.setVisibility(View.VISIBLE);
                selectTool(R.id.lasso_btn_lay);
                this.editorView.setTouchEnabled(true);
                this.mainLayout.setOnTouchListener(null);
                this.editorView.setMODE(EraserView.MODE_LASSO);
                this.editorView.invalidate();
                if (view.getId() != R.id.lasso_btn_lay1) {
                    setUpButtonsVisible(false);
                }
                if (needTutorial) {
                    lassoLayout.setVisibility(View.GONE);
                    lassoLayout.clearAnimation();
                    descText.setText(getResources().getString(R.string.draw_lasso));
                    descLayout.setVisibility(View.VISIBLE);
                    descLayout.startAnimation(scaleAnim);
                    lassoRow.clearAnimation();
                    return;
                }
                return;
            case R.id.outside_cut_lay:
                this.offsetSeekLayout.setVisibility(View.VISIBLE);
                this.editorView.setInsideCut(false);
                relayoutUp = this.insideCutLayout;
                relayoutUp.clearAnimation();
                this.outsideCutLayout.clearAnimation();
                return;
            case R.id.rel_down:
                setUpButtonsVisible(false);
                return;
            case R.id.restore_btn:
            case R.id.restore_btn_lay1:
            case R.id.restore_btn_rel:
                selectTool(R.id.restore_btn_lay);
                this.editorView.setTouchEnabled(true);
                this.mainLayout.setOnTouchListener(null);
                this.editorView.setMODE(EraserView.MODE_RESTORE);
                this.editorView.invalidate();
                if (view.getId() != R.id.restore_btn_lay1) {
                    setUpButtonsVisible(false);
                }
                if (needTutorial) {
                    bwLayout.setVisibility(View.GONE);
                    bwLayout.clearAnimation();
                    descText.setText(getResources().getString(R.string.drag_bw));
                    descLayout.setVisibility(View.VISIBLE);
                    descLayout.startAnimation(scaleAnim);
                    restoreRow.clearAnimation();
                    return;
                }
                return;
            case R.id.save_image_btn:
                // A null result closes the screen without opening the next one.
                finalBitmap = this.editorView.getFinalBitmap();
                if (finalBitmap == null) {
                    finish();
                    return;
                }
                try {
                    // Strip the 42dp margin drawn around the crop area
                    int padding = ImageUtils.dpToPx(this, 42);
                    // Example: cropWidth 600, cropHeight 800 and padding 84 px (42 dp at density
                    // 2). The result is scaled to 768 x 968, a 600 x 800 region is cut from (84,
                    // 84), and that region is scaled again to exactly 600 x 800.
                    Bitmap resizedBitmap = ImageUtils.scaleBitmap(finalBitmap, EraserActivity.cropWidth + padding + padding, EraserActivity.cropHeight + padding + padding);
                    Bitmap croppedBitmap = Bitmap.createBitmap(resizedBitmap, padding, padding, resizedBitmap.getWidth() - (padding + padding), resizedBitmap.getHeight() - (padding + padding));
                    Bitmap finalCroppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, EraserActivity.cropWidth, EraserActivity.cropHeight, true);
                    // The static field now holds the framed result that is handed on through the
                    // next screen.
                    EraserActivity.finalBitmap = ImageUtils.combineBitmaps(EraserActivity.frameBitmap, finalCroppedBitmap);

                    Intent intent = new Intent(this, FeatherActivity.class);
                    // Request code 224 is the one onActivityResult matches to close this screen on
                    // success.
                    startActivityForResult(intent, 224);
                    return;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_while_saving), Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.zoom_btn:
            case R.id.zoom_btn_lay1:
            case R.id.zoom_btn_rel:
                // Zoom gives touches to a new ZoomTouchListener on mainLayout and turns editor
                // touch off, so gestures act on the layout instead of painting.
                this.editorView.setTouchEnabled(false);
                ZoomTouchListener zoomListener = new ZoomTouchListener();
                this.mainLayout.setOnTouchListener(zoomListener);
                selectTool(R.id.zoom_btn_lay);
                this.editorView.setMODE(EraserView.MODE_ZOOM);
                this.editorView.invalidate();
                if (view.getId() != R.id.zoom_btn_lay1) {
                    setUpButtonsVisible(false);
                }
                if (needTutorial) {
                    zoomLayout.setVisibility(View.GONE);
                    zoomLayout.clearAnimation();
                    descText.setText(getResources().getString(R.string.zoom_pinch));
                    descLayout.setVisibility(View.VISIBLE);
                    descLayout.startAnimation(scaleAnim);
                    zoomRow.clearAnimation();
                    // In the tutorial, the zoom listener's tapListener is set to
                    // EraserTutorialEndListener for this activity.
                    zoomListener.tapListener = new EraserTutorialEndListener(this);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Binds views and listeners, reads the tutorial flag, measures the screen and posts the image
     * load. editorView stays null until setupEditor runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title must be removed before setContentView; Android rejects requestWindowFeature
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_eraser);
        this.slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        this.slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        this.scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim);
        this.arrowUpLayout = findViewById(R.id.rel_arrow_up);
        this.autoLayout = findViewById(R.id.rel_auto);
        this.colorLayout = findViewById(R.id.rel_color);
        this.bwLayout = findViewById(R.id.rel_bw);
        this.lassoLayout = findViewById(R.id.rel_lasso);
        this.zoomLayout = findViewById(R.id.rel_zoom);
        this.descLayout = findViewById(R.id.rel_desc);
        this.instructionsLayout = findViewById(R.id.rel_instr);
        this.instruction1Layout = findViewById(R.id.rel_instr1);
        this.instruction2Layout = findViewById(R.id.rel_instr2);
        this.offsetSeekLayout = findViewById(R.id.offset_seekbar_lay);
        this.seekContainer = findViewById(R.id.rel_seek_container);
        this.autoRow = findViewById(R.id.auto_btn_rel);
        this.eraseRow = findViewById(R.id.erase_btn_rel);
        this.restoreRow = findViewById(R.id.restore_btn_rel);
        this.lassoRow = findViewById(R.id.lasso_btn_rel);
        this.zoomRow = findViewById(R.id.zoom_btn_rel);
        this.headerText = findViewById(R.id.headertext);
        this.descText = findViewById(R.id.txt_desc);
        this.mainLayout = findViewById(R.id.main_rel);
        this.thresholdSeekPanel = findViewById(R.id.lay_threshold_seek);
        this.offsetSeekPanel = findViewById(R.id.lay_offset_seek);
        this.lassoCutPanel = findViewById(R.id.lay_lasso_cut);
        this.insideCutLayout = findViewById(R.id.inside_cut_lay);
        this.outsideCutLayout = findViewById(R.id.outside_cut_lay);
        this.undoButton = (ImageButton) findViewById(R.id.btn_undo);
        this.redoButton = (ImageButton) findViewById(R.id.btn_redo);
        this.upButton = (ImageButton) findViewById(R.id.btn_up);
        this.upButtonsLayout = findViewById(R.id.rel_up_btns);
        this.downButtonsLayout = findViewById(R.id.rel_down_btns);
        this.downLayout = findViewById(R.id.rel_down);
        this.autoButton = (ImageButton) findViewById(R.id.auto_btn);
        this.eraseButton = (ImageButton) findViewById(R.id.erase_btn);
        this.restoreButton = (ImageButton) findViewById(R.id.restore_btn);
        this.lassoButton = (ImageButton) findViewById(R.id.lasso_btn);
        this.zoomButton = (ImageButton) findViewById(R.id.zoom_btn);
        this.backButton = (ImageButton) findViewById(R.id.btn_back);
        this.saveButton = (ImageButton) findViewById(R.id.save_image_btn);
        this.bgButton = (ImageButton) findViewById(R.id.btn_bg);
        this.brushButton = findViewById(R.id.btn_brush);
        this.backgroundImage = findViewById(R.id.tbg_img);
        this.undoText = findViewById(R.id.txt_undo);
        this.redoText = findViewById(R.id.txt_redo);

        upButton.setOnClickListener(this);
        downLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        // Undo and redo start disabled; updateViewOnUi is the method here that can later set a
        // button's enabled state.
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        saveButton.setOnClickListener(this);
        bgButton.setOnClickListener(this);
        eraseButton.setOnClickListener(this);
        autoButton.setOnClickListener(this);
        lassoButton.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        insideCutLayout.setOnClickListener(this);
        outsideCutLayout.setOnClickListener(this);

        // The order here fixes the tool index that toolHighlights must match.
        this.toolBackgrounds[0] = findViewById(R.id.auto_btn_lay);
        this.toolBackgrounds[1] = findViewById(R.id.erase_btn_lay);
        this.toolBackgrounds[2] = findViewById(R.id.restore_btn_lay);
        this.toolBackgrounds[3] = findViewById(R.id.lasso_btn_lay);
        this.toolBackgrounds[4] = findViewById(R.id.zoom_btn_lay);

        this.toolHighlights[0] = findViewById(R.id.auto_btn_lay1);
        this.toolHighlights[1] = findViewById(R.id.erase_btn_lay1);
        this.toolHighlights[2] = findViewById(R.id.restore_btn_lay1);
        this.toolHighlights[3] = findViewById(R.id.lasso_btn_lay1);
        this.toolHighlights[4] = findViewById(R.id.zoom_btn_lay1);

        this.offsetSeekBar = findViewById(R.id.offset_seekbar);
        this.autoOffsetSeekBar = findViewById(R.id.offset_seekbar1);
        this.lassoOffsetSeekBar = findViewById(R.id.offset_seekbar2);

        // One listener instance serves all three offset bars.
        EraserOffsetSeekListener eraserOffsetSeekListener = new EraserOffsetSeekListener(this);
        this.offsetSeekBar.setOnSeekBarChangeListener(eraserOffsetSeekListener);
        this.autoOffsetSeekBar.setOnSeekBarChangeListener(eraserOffsetSeekListener);
        this.lassoOffsetSeekBar.setOnSeekBarChangeListener(eraserOffsetSeekListener);

        this.radiusSeekBar = findViewById(R.id.radius_seekbar);
        this.radiusSeekBar.setOnSeekBarChangeListener(new EraserRadiusSeekListener(this));

        this.thresholdSeekBar = findViewById(R.id.threshold_seekbar);
        this.thresholdSeekBar.setOnSeekBarChangeListener(new EraserThresholdSeekListener(this));

        ((TextView) findViewById(R.id.headertext)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_offset)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_offset1)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_offset2)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_radius)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_threshold)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_inside)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_outside)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_erase)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_auto)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_lasso)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_restore)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_zoom)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_erase1)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_auto1)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_lasso1)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_restore1)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.txt_zoom1)).setTypeface(this.typeface);

        // The flag defaults to true, so the tutorial runs until something stores false under
        // "needForTut".
        this.prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        needTutorial = this.prefs.getBoolean("needForTut", true);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenHeight = displaymetrics.heightPixels;
        this.screenWidth = displaymetrics.widthPixels;
        // Example: a 1920 px tall screen at density 3 loses 360 px for 120 dp, so cropAreaHeight
        // is 1560.
        this.cropAreaHeight = (screenHeight - ImageUtils.dpToPx(this, 120));

        // The static style could keep a value from an earlier instance, so it is reset to match
        // the plain background the layout starts with.
        bgStyle = 1;

        // The loader runs on the UI thread one second after creation, posted through mainLayout.
        this.mainLayout.postDelayed(new EraserBitmapLoader(this), 1000);

        // Tutorial start: the tool row is hidden, the arrow hint pulses, and the tools,
        // highlights, back and save buttons are disabled.
        if (needTutorial) {
            upButtonsLayout.setVisibility(View.GONE);
            downButtonsLayout.setVisibility(View.VISIBLE);
            arrowUpLayout.setVisibility(View.VISIBLE);
            arrowUpLayout.startAnimation(scaleAnim);
            this.autoButton.setEnabled(false);
            this.eraseButton.setEnabled(false);
            this.restoreButton.setEnabled(false);
            this.lassoButton.setEnabled(false);
            this.zoomButton.setEnabled(false);
            this.upButtonsLayout.setEnabled(false);
            this.backButton.setEnabled(false);
            this.saveButton.setEnabled(false);
            findViewById(R.id.erase_btn_lay1).setEnabled(false);
            findViewById(R.id.auto_btn_lay1).setEnabled(false);
            findViewById(R.id.lasso_btn_lay1).setEnabled(false);
            findViewById(R.id.restore_btn_lay1).setEnabled(false);
            findViewById(R.id.zoom_btn_lay1).setEnabled(false);
        }
    }

    /**
     * Builds the restore-mode preview: the frame on a transparent canvas padded by 42 dp per side,
     * with a green box at alpha 80 of 255 over the crop area. Only the argument's config is used.
     * It also rebuilds overlayShader from a frame-only copy. Example: a 600 x 800 crop with 84 px
     * margins gives 768 x 968 canvases before fitting.
     */
    public Bitmap makeOverlayBitmap(Bitmap bitmap) {
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAlpha(80);

        int margin = ImageUtils.dpToPx(this, 42);
        Bitmap temp = Bitmap.createBitmap(cropWidth + margin + margin, cropHeight + margin + margin, bitmap.getConfig());
        Canvas canvas = new Canvas(temp);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawBitmap(frameBitmap, margin, margin, null);
        // The tint covers exactly the cropWidth x cropHeight frame area and leaves the margins
        // clear.
        canvas.drawRect(margin, margin, margin + cropWidth, margin + cropHeight, paint);

        Bitmap shader = Bitmap.createBitmap(cropWidth + margin + margin, cropHeight + margin + margin, bitmap.getConfig());
        Canvas shaderCanvas = new Canvas(shader);
        shaderCanvas.drawColor(Color.TRANSPARENT);
        shaderCanvas.drawBitmap(frameBitmap, margin, margin, null);

        // Both images are fitted into screenWidth x cropAreaHeight as BitmapLoadTask fits the
        // padded photo, so they line up with each other and with the editor's bitmap.
        overlayShader = new BitmapShader(ImageUtils.fitBitmap(shader, screenWidth, cropAreaHeight), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return ImageUtils.fitBitmap(temp, screenWidth, cropAreaHeight);
    }

    /**
     * Can be called from a worker thread; the state is applied by EraserViewStateRunnable on the
     * UI thread.
     */
    public void showTutorialStep(int state) {
        this.runOnUiThread(new EraserViewStateRunnable(this, state));
    }

    /**
     * Posts an update of one toolbar button and its counter label to the UI thread. The parameter
     * order here differs from the runnable's constructor, so keep the arguments matched by
     * meaning.
     */
    public void updateViewOnUi(TextView countLabel, int count, ImageView imageView, int drawableResId, boolean isEnabled) {
        this.runOnUiThread(new ViewUpdateRunnable(this, imageView, drawableResId, isEnabled, countLabel, count));
    }

    /**
     * Showing works at any time. Hiding is skipped during the tutorial and when the row is not
     * visible.
     */
    public final void setUpButtonsVisible(boolean show) {
        if (show) {
            if (upButtonsLayout.getVisibility() != View.VISIBLE) {
                upButtonsLayout.setVisibility(View.VISIBLE);
                upButtonsLayout.startAnimation(slideUpAnim);
                // The shared animation object gets a new listener on each show.
                slideUpAnim.setAnimationListener(new UpButtonsShowListener(this));
            }
        } else {
            if (!needTutorial) {
                if (upButtonsLayout.getVisibility() == View.VISIBLE) {
                    // Visibility is not changed here; only the slide-down animation is started and
                    // its listener attached.
                    upButtonsLayout.startAnimation(slideDownAnim);
                    slideDownAnim.setAnimationListener(new UpButtonsHideListener(this));
                }
            }
        }
    }

    /**
     * Expects one of the five *_btn_lay ids. Any other id clears every highlight, leaves the
     * panels as they are, hides the preview and still rescales the editor.
     */
    public void selectTool(int i) {
        for (int j = 0; j < this.toolBackgrounds.length; j++) {
            if (this.toolBackgrounds[j].getId() == i) {
                this.toolBackgrounds[j].setBackgroundResource(R.drawable.crop_buttons1);
                this.toolHighlights[j].setBackgroundResource(R.drawable.crop_buttons1);
            } else {
                this.toolBackgrounds[j].setBackgroundResource(R.drawable.crop_buttons);
                this.toolHighlights[j].setBackgroundColor(Color.TRANSPARENT);
            }
        }
        if (i == R.id.erase_btn_lay) {
            // Progress is the editor offset plus 150, so an offset of 0 shows as 150 and -150 as
            // 0.
            this.offsetSeekBar.setProgress(this.editorView.getOffset() + 150);
            this.offsetSeekPanel.setVisibility(View.VISIBLE);
            this.thresholdSeekPanel.setVisibility(View.GONE);
            this.lassoCutPanel.setVisibility(View.GONE);
            this.headerText.setText(getResources().getString(R.string.erase));
        }
        if (i == R.id.auto_btn_lay) {
            this.autoOffsetSeekBar.setProgress(this.editorView.getOffset() + 150);
            this.offsetSeekPanel.setVisibility(View.GONE);
            this.thresholdSeekPanel.setVisibility(View.VISIBLE);
            this.lassoCutPanel.setVisibility(View.GONE);
            this.headerText.setText(getResources().getString(R.string.auto));
        }
        if (i == R.id.lasso_btn_lay) {
            this.lassoOffsetSeekBar.setProgress(this.editorView.getOffset() + 150);
            this.offsetSeekPanel.setVisibility(View.GONE);
            this.thresholdSeekPanel.setVisibility(View.GONE);
            this.lassoCutPanel.setVisibility(View.VISIBLE);
            this.headerText.setText(getResources().getString(R.string.lasso));
        }
        if (i == R.id.restore_btn_lay) {
            this.offsetSeekBar.setProgress(this.editorView.getOffset() + 150);
            this.offsetSeekPanel.setVisibility(View.VISIBLE);
            this.thresholdSeekPanel.setVisibility(View.GONE);
            this.lassoCutPanel.setVisibility(View.GONE);
            this.headerText.setText(getResources().getString(R.string.restore));
        }
        if (i == R.id.zoom_btn_lay) {
            this.offsetSeekPanel.setVisibility(View.GONE);
            this.thresholdSeekPanel.setVisibility(View.GONE);
            this.lassoCutPanel.setVisibility(View.GONE);
            this.headerText.setText(getResources().getString(R.string.zoom));
        }
        // The frame preview under the editor is visible only while restoring.
        if (i == R.id.restore_btn_lay) {
            this.previewImage.setVisibility(View.VISIBLE);
        } else {
            this.previewImage.setVisibility(View.GONE);
        }
        // Except in zoom, the editor gets mainLayout's current horizontal scale so its drawing
        // keeps pace with the zoom applied to the layout.
        if (i != R.id.zoom_btn_lay) {
            this.editorView.setScale(this.mainLayout.getScaleX());
        }
    }

    /**
     * importFailed is cleared before the dialog opens. The load runs on its own thread, and the
     * dismiss listener handles what follows.
     */
    public void importImage() {
        this.importFailed = false;
        ProgressDialog dialog = ProgressDialog.show(this, "",
                getResources().getString(R.string.importing_image), true);
        dialog.setCancelable(false);
        new Thread(new BitmapLoadTask(this, dialog)).start();
        dialog.setOnDismissListener(new EraserDismissListener(this));
    }

    /**
     * Needs sourceBitmap, frameBitmap, cropWidth and cropHeight set beforehand. It builds the
     * editor and the preview, and sourceBitmap must not be used after this method.
     */
    public void setupEditor() {
        editorView = new EraserView(this);
        previewImage = new ImageView(this);
        this.editorView.setImageBitmap(sourceBitmap);
        // makeOverlayBitmap also rebuilds overlayShader, which the overlay view can use once it is
        // attached.
        this.previewImage.setImageBitmap(makeOverlayBitmap(sourceBitmap));

        // The editor starts in zoom mode with touch off and no tool highlighted, until the user
        // picks one.
        this.editorView.setTouchEnabled(false);
        this.editorView.setMODE(EraserView.MODE_ZOOM);
        this.editorView.invalidate();
        // Default control values: offset bar 225, which by selectTool's mapping matches an offset
        // of 75; brush radius 18; threshold 20.
        this.offsetSeekBar.setProgress(225);

        this.radiusSeekBar.setProgress(18);
        this.thresholdSeekBar.setProgress(20);

        RelativeLayout relativeLayout = findViewById(R.id.main_rel_parent);

        LayoutParams layoutParams = (LayoutParams) relativeLayout.getLayoutParams();
        // The overlay view fills main_rel_parent and is linked to the editor before the editor is
        // added to mainLayout.
        shaderView = new OverlayView(this);
        shaderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        relativeLayout.addView(shaderView);

        editorView.setShaderView(shaderView);
        // Any earlier content and zoom are cleared. The preview is added first, so the editor
        // draws above it.
        mainLayout.removeAllViews();
        mainLayout.setScaleX(1f);
        mainLayout.setScaleY(1f);
        mainLayout.addView(previewImage);
        mainLayout.addView(editorView);
        // The parent's own layout params are set again unchanged, which requests a new layout pass
        // with the added views.
        relativeLayout.setLayoutParams(layoutParams);

        editorView.invalidate();
        previewImage.setVisibility(View.GONE);

        this.editorView.setUndoRedoListener(new EraserToolbarListener(this));
        // Recycled here because the editor and the preview have already been built from it; the
        // field still refers to the recycled bitmap.
        sourceBitmap.recycle();

        // The tutorial and normal use get different action listeners on the editor.
        if (needTutorial) {
            editorView.setActionListener(new EraserProgressListener(this));
        } else {
            editorView.setActionListener(new EraserUiCallback(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from the screen started on save is passed to this activity's caller,
        // and this screen closes.
        if (resultCode == RESULT_OK && requestCode == 224) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Asks before leaving. In the tutorial, skip goes to TutorialFinishClickListener and continue
     * only closes the dialog; otherwise it confirms exiting the cut page.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder;
        if (needTutorial) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog)
                    .setTitle(getResources().getString(R.string.tut_ext_title))
                    .setIcon(R.mipmap.ic_launcher)
                    .setMessage(getResources().getString(R.string.tut_ext_msg))
                    .setPositiveButton(getResources().getString(R.string.skip), new TutorialFinishClickListener(this))
                    .setNegativeButton(getResources().getString(R.string.cont), null);
        } else {
            // The "yes" label sits on the negative button and runs EraserCancelListener; "no" is
            // on the positive button.
            builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog)
                    .setTitle(getResources().getString(R.string.alert))
                    .setIcon(R.mipmap.ic_launcher)
                    .setMessage(getResources().getString(R.string.exit_cut_page))
                    .setNegativeButton(getResources().getString(R.string.yes), new EraserCancelListener(this))
                    .setPositiveButton(getResources().getString(R.string.no), new CancelDialogClickListener(this));
        }
        AlertDialog dialog = builder.create();
        // The window animation must be set on the created dialog before show for it to apply.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        dialog.show();
    }

    /**
     * Releases the source bitmap and closes any editor progress dialog that is still showing
     * before the activity goes away.
     */
    @Override
    public void onDestroy() {
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }

        // Being destroyed without finishing, as on a configuration change, would otherwise leave
        // the editor's dialog attached to a dead window.
        if (!isFinishing() && this.editorView != null && this.editorView.progressDialog != null) {
            if (this.editorView.progressDialog.isShowing()) {
                this.editorView.progressDialog.dismiss();
            }
        }

        super.onDestroy();
    }
}
