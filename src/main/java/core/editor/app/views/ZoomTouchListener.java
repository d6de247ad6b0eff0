/*
 * Turns raw touch events into view transforms through one onTouch switch, whose cases share the
 * public fields as gesture state. ACTION_DOWN records the screen point and the current translation
 * and starts a drag. A second finger switches to a pinch and records the scale and the on-screen
 * finger spacing. ACTION_MOVE then either rescales by the ratio of spacings or translates by the
 * screen offset from the down point, and ACTION_UP reports a tap only if neither happened. Each
 * new ACTION_DOWN resets the flags, so one gesture's state never carries into the next.
 */
package core.editor.app.views;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.views.tutorial.ClickCallback;

/**
 * Moves and zooms the view it is set on: one finger drags it, two fingers pinch-scale it, and a tap
 * that does neither goes to tapListener.
 */
public class ZoomTouchListener implements View.OnTouchListener {

    /**
     * Called from ACTION_UP only when the gesture neither passed the touch slop nor pinched; when
     * null, taps are dropped.
     */
    public ClickCallback tapListener;
    // On unless a caller turns it off; EraserActivity relies on the default.
    public boolean enabled = true;
    public boolean dragging;
    public boolean pinching;
    /**
     * Stays set until the next ACTION_DOWN, so a drag that comes back to its start, or any pinch,
     * still suppresses the tap.
     */
    public boolean moved;
    // Raw (screen) coordinates, so moving the view does not move the reference point with it.
    public float startRawX;
    public float startRawY;
    public float startTranslationX;
    public float startTranslationY;
    public float startSpacing;
    public float startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!enabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                startTranslationX = view.getTranslationX();
                startTranslationY = view.getTranslationY();
                dragging = true;
                pinching = false;
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    // Local coordinates shrink as the view grows, so the spacing times the scale is
                    // the spacing on screen.
                    startScale = view.getScaleX();
                    // Example: fingers 100 apart in local coordinates at scale 1.5 are 150 apart
                    // on screen.
                    startSpacing = spacing(event) * startScale;
                    pinching = true;
                    dragging = false;
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() >= 2 && startSpacing > 0) {
                    // Current local spacing times the current scale is the on-screen spacing, so
                    // the ratio is taken between screen distances and does not feed back on
                    // itself. Example: start at scale 1 with fingers 100 apart, spread them to
                    // 200: 1 * 200 * 1 / 100 = 2.
                    float scale = startScale * spacing(event) * view.getScaleX() / startSpacing;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (dragging) {
                    float dx = event.getRawX() - startRawX;
                    float dy = event.getRawY() - startRawY;
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    // Until either axis passes the platform touch slop the view stays put, so a
                    // jittery tap remains a tap; after that the view follows the full offset from
                    // the down point, slop included.
                    if (Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        moved = true;
                    }
                    if (moved) {
                        view.setTranslationX(startTranslationX + dx);
                        view.setTranslationY(startTranslationY + dy);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the view starts no drag until the next first touch.
                pinching = false;
                dragging = false;
                break;
            // A pinch set moved, and a lifted second finger leaves it set, so ending a pinch never
            // reports a tap.
            case MotionEvent.ACTION_UP:
                if (!moved && tapListener != null) {
                    tapListener.onViewClicked(view);
                }
                dragging = false;
                break;
            default:
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this listener.
        return true;
    }

    /**
     * Straight-line distance between pointers 0 and 1 in the event's coordinates; only called when
     * the event has at least two pointers.
     */
    public static float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
