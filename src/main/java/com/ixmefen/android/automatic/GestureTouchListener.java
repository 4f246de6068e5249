/*
 * Wraps a view's existing touch listener so each touch event first feeds a GestureDetector and a
 * ScaleGestureDetector and is then handed to the saved listener, whose return value decides
 * consumption. The static wrap and restore methods read the current listener through ViewUtils
 * reflection, install or remove a GestureTouchListener, and report errors instead of throwing
 * them. Flings become tracked scroll gestures when the view can scroll and swipe gestures
 * otherwise. Finished pinches on an ImageView become zoom gestures, with size, offset and scale
 * derived from the image matrix. The last down event sits in one static field shared by all
 * instances, and a fresh copy of it goes with each tracked gesture.
 */
package com.ixmefen.android.automatic;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixmefen.android.CommonUtils;
import com.ixmefen.android.dependencies.GestureType;

public class GestureTouchListener implements OnTouchListener {
    /**
     * Gets every event from onTouch and calls back into FlingListener for flings and scrolls.
     */
    public final GestureDetector GestureDetector;
    public final ScaleGestureDetector ScaleGestureDetector;
    public final Context context;
    public final OnTouchListener delegate;

    /**
     * Static, so it is shared by every wrapped view and holds the most recent down or pointer-down
     * from any of them.
     */
    public static MotionEvent lastTouchEvent = null;

    /**
     * Set by ScaleListener during a pinch on an ImageView and cleared by the next first-finger
     * ACTION_DOWN; while it is set, FlingListener tracks nothing.
     */
    public boolean suppressed = false;

    /**
     * Both detectors are bound to the same view; the saved listener may be null, and onTouch then
     * reports events as not consumed.
     */
    public GestureTouchListener(View view, OnTouchListener savedListener) {
        this.context = view.getContext();
        delegate = savedListener;
        GestureDetector = new GestureDetector(context, new FlingListener(view));
        ScaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener(view));
    }

    /**
     * Multiplies the drawable's intrinsic size by the matrix scale entries and rounds each axis,
     * so a 200x100 drawable under scale 1.5 gives 300x150; skew and rotation entries are ignored.
     */
    public static PointF getDisplaySize(ImageView view) {
        float[] matrixValues = getImageMatrixValues(view);
        PointF intrinsicSize = getIntrinsicSize(view);
        float scaledWidth = Math.round(intrinsicSize.x * matrixValues[Matrix.MSCALE_X]);
        float scaledHeight = Math.round(intrinsicSize.y * matrixValues[Matrix.MSCALE_Y]);
        PointF result = new PointF(scaledWidth, scaledHeight);
        return result;
    }

    /**
     * Requires the view to have a drawable; a drawable with no intrinsic size reports -1 on that
     * axis, which then flows into every derived value.
     */
    public static PointF getIntrinsicSize(ImageView view) {
        Drawable drawable = view.getDrawable();
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        PointF size = new PointF(imageWidth, imageHeight);
        return size;
    }

    /**
     * Divides the rounded display size by the intrinsic size, so the result equals the matrix
     * scale up to rounding: a 333-pixel-wide drawable at scale 0.5 displays as 167 and gives
     * 167/333, about 0.5015. A zero intrinsic size gives NaN or infinity, not an exception.
     */
    public static PointF getScaleFactors(ImageView view) {
        PointF displaySize = getDisplaySize(view);
        PointF intrinsicSize = getIntrinsicSize(view);
        float xScale = displaySize.x / intrinsicSize.x;
        float yScale = displaySize.y / intrinsicSize.y;
        PointF result = new PointF(xScale, yScale);
        return result;
    }

    /**
     * The units depend on the view type: drawable pixels for an ImageView, an estimated pixel
     * position for a ListView, and the scroll position for any other view.
     */
    public static PointF getScrollOffset(View view) {
        float xOffset = 0;
        float yOffset = 0;
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            float[] matrixValues = getImageMatrixValues(imageView);
            PointF intrinsicSize = getIntrinsicSize(imageView);
            PointF displaySize = getDisplaySize(imageView);
            // The matrix translation is negated and converted back to drawable pixels, so an image
            // shifted 50 pixels left at display scale 2 gives an x offset of 25.
            xOffset = ((xOffset - matrixValues[Matrix.MTRANS_X]) * intrinsicSize.x) / displaySize.x;
            yOffset = ((yOffset - matrixValues[Matrix.MTRANS_Y]) * intrinsicSize.y) / displaySize.y;
        } else if (view instanceof android.widget.ListView) {
            android.widget.ListView listView = (android.widget.ListView) view;
            View firstItem = listView.getChildAt(0);
            // Assumes every row is as tall as the first visible child: position 3, row height 40
            // and a first child top of -10 give 3 * 40 + 10 = 130.
            yOffset =
                    listView.getFirstVisiblePosition() * firstItem.getHeight() + (yOffset - firstItem.getTop());
        } else {
            View concreteView = view;
            xOffset = concreteView.getScrollX();
            yOffset = concreteView.getScrollY();
        }
        PointF result = new PointF(xOffset, yOffset);
        return result;
    }

    /**
     * True if the view can scroll either way on either axis; FlingListener uses this to choose
     * between scroll and swipe tracking.
     */
    public static boolean canScroll(View view) {
        boolean result = view.canScrollHorizontally(-1) || view.canScrollHorizontally(1);
        result = result || view.canScrollVertically(-1) || view.canScrollVertically(1);
        return result;
    }

    /**
     * Reverses wrapTouchListener by reinstalling the delegate kept by the installed wrapper; that
     * delegate may be null, which leaves the view with no touch listener.
     */
    public static void restoreTouchListener(View view) {
        View concreteView = view;
        try {
            OnTouchListener listener = ViewUtils.getOnTouchListener(concreteView);
            if (listener == null)
                return;
            if (listener instanceof GestureTouchListener) {
                // Only a GestureTouchListener is unwrapped here; other listeners are left in place.
                GestureTouchListener gestureListener = (GestureTouchListener) listener;
                concreteView.setOnTouchListener(gestureListener.delegate);
            }
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }
    }

    /**
     * Unwraps only when overridesOnTouchEvent finds onTouchEvent declared in the group's own class
     * hierarchy below View.
     */
    public static void restoreGroupTouchListener(ViewGroup view) {
        ViewGroup concreteView = view;
        try {
            OnTouchListener listener =
                    ViewUtils.getOnTouchListener(concreteView);
            if (listener == null)
                return;
            if (listener instanceof GestureTouchListener &&
                    ViewUtils.overridesOnTouchEvent(concreteView)) {
                GestureTouchListener gestureListener = (GestureTouchListener) listener;
                concreteView.setOnTouchListener(gestureListener.delegate);
            }
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }
    }

    /**
     * Wraps a view only when it already has a click, long-click, touch or drag listener and no
     * class between its runtime class and View declares onTouchEvent. The previous touch listener,
     * possibly null, becomes the delegate.
     */
    public static void wrapTouchListener(View view) {
        View concreteView = view;
        try {
            OnTouchListener listener = ViewUtils.getOnTouchListener(concreteView);
            // A PassThroughTouchListener may be wrapped again; a GestureTouchListener and other
            // wrapped listeners are left alone to avoid double wrapping.
            if (listener instanceof GestureTouchListener || (listener instanceof WrappedListener &&
                    !(listener instanceof PassThroughTouchListener)))
                return;
            if (!ViewUtils.hasTouchListener(concreteView))
                return;
            if (ViewUtils.overridesOnTouchEvent(concreteView))
                return;
            concreteView.setOnTouchListener(new GestureTouchListener(view, listener));
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }
    }

    /**
     * Wraps a group only when overridesGroupMethod finds onTouchEvent declared on the hosting
     * activity. Direct children that are themselves ViewGroups and not yet wrapped are then
     * wrapped as well; other children are left unchanged.
     */
    public static void wrapGroupTouchListener(ViewGroup view) {
        ViewGroup concreteView = view;
        try {
            OnTouchListener listener =
                    ViewUtils.getOnTouchListener(concreteView);
            if (listener instanceof GestureTouchListener || (listener instanceof WrappedListener &&
                    !(listener instanceof PassThroughTouchListener)))
                return;
            if (!ViewUtils.overridesGroupOnTouchEvent(concreteView))
                return;
            else {
                concreteView.setOnTouchListener(new GestureTouchListener(view, listener));
                // Child groups get a listener bound to the child view, keeping the child's own
                // listener as its delegate.
                for (int i = concreteView.getChildCount() - 1; i >= 0; i--) {
                    // Children are visited from last to first.
                    final View child = concreteView.getChildAt(i);
                    if (child instanceof ViewGroup &&
                            !(ViewUtils.getOnTouchListener(child) instanceof GestureTouchListener))
                        child.setOnTouchListener(new GestureTouchListener(child,
                                ViewUtils.getOnTouchListener(child)));
                }
            }
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }
    }

    /**
     * Feeds both detectors before the delegate sees the event. If the detectors throw, the error
     * is reported; only if reporting also throws is the delegate called at once, or that error
     * rethrown when there is no delegate.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            // getAction equals ACTION_DOWN only for the first finger, so a second finger landing
            // does not clear suppression set by a running pinch.
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                setSuppressed(false);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)
                lastTouchEvent = MotionEvent.obtain(event);
            // The scale detector runs after the gesture detector, so suppression set in onScale
            // takes effect for flings detected on later events.
            GestureDetector.onTouchEvent(event);
            ScaleGestureDetector.onTouchEvent(event);
        } catch (Throwable t) {
            try {
                CommonUtils.reportError(t);
            } catch (Throwable t2) {
                if (delegate == null)
                    throw t2;
                else
                    return delegate.onTouch(view, event);
            }
        }
        if (delegate != null)
            return delegate.onTouch(view, event);
        return false;
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    public void setSuppressed(boolean sup) {
        suppressed = sup;
    }

    /**
     * Turns flings into tracked scroll or swipe gestures for the bound view and sends the latest
     * onScroll distances along with them.
     */
    public class FlingListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Holds the distance of the most recent onScroll step, that is, the movement since the
         * previous scroll callback rather than a total.
         */
        public float lastScrollX;
        public float lastScrollY;
        /**
         * Minimum absolute fling velocity in pixels per second; a swipe needs it together with
         * more than swipeThreshold pixels of travel on the same axis.
         */
        public final int flingThreshold = 100;
        public final int swipeThreshold = 100;
        public final View view;

        public FlingListener(View view) {
            this.view = view;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, final float velocityX,
                               final float velocityY) {
            // Without both events there are no start and end coordinates, so nothing is tracked.
            if (e1 == null || e2 == null)
                return super.onFling(e1, e2, velocityX, velocityY);
            final float startX = e1.getX();
            final float startY = e1.getY();
            final float endX = e2.getX();
            final float endY = e2.getY();
            if (isSuppressed())
                return super.onFling(e1, e2, velocityX, velocityY);
            if (canScroll(view)) {
                // Start point and velocities are captured as final values; the content offset is
                // read only when the runnable runs through the integration service, and errors
                // inside it are reported.
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PointF contentOffset = getViewOffset(view);
                            ViewUtils.getTracker().trackPanGesture(GestureType.SCROLL,
                                    lastScrollX, lastScrollY, contentOffset.x, contentOffset.y, velocityX,
                                    velocityY, startX, startY, getLastTouchEvent(), ViewUtils.getLastSensorEvent());
                        } catch (Throwable t) {
                            CommonUtils.reportError(t);
                        }
                    }
                };
                CommonUtils.getIntegrationService().runOnUiThread(r);
            }
            if (!canScroll(view)) {
                GestureType gesture = null;
                float xDistance = Math.abs(startX - endX);
                float yDistance = Math.abs(startY - endY);
                float xVelocity = Math.abs(velocityX);
                float yVelocity = Math.abs(velocityY);
                // Horizontal wins when both axes qualify: a fling from (400,300) to (150,120) at
                // velocities (-900,-700) moves 250 and 180 pixels, passes both checks on both
                // axes, and is tracked as SWIPE_LEFT.
                boolean horizontalFling = xVelocity > flingThreshold && xDistance > swipeThreshold;
                boolean verticalFling = yVelocity > flingThreshold && yDistance > swipeThreshold;
                if (horizontalFling)
                    gesture = startX > endX ? GestureType.SWIPE_LEFT : GestureType.SWIPE_RIGHT;
                else if (verticalFling)
                    gesture = startY > endY ? GestureType.SWIPE_UP : GestureType.SWIPE_DOWN;
                // Nothing is tracked when neither axis passes both thresholds.
                if (gesture != null)
                    ViewUtils.getTracker().trackSwipeGesture(gesture, lastScrollX,
                            lastScrollY, velocityX, velocityY, startX, startY, getLastTouchEvent(),
                            ViewUtils.getLastSensorEvent());
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, final float distanceX,
                                final float distanceY) {
            lastScrollX = distanceX;
            lastScrollY = distanceY;
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Records whether each scale step enlarged or shrank, suppresses fling tracking during pinches
     * on an ImageView, and reports the pinch when it ends.
     */
    public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        public final View view;
        /**
         * Overwritten by every onScale call, so only the direction of the last step is reported;
         * it stays null if the pinch ends without an onScale.
         */
        public GestureType gesture;

        public ScaleListener(View view) {
            this.view = view;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // A factor of exactly 1 counts as ZOOM_OUT.
            if (detector.getScaleFactor() > 1)
                gesture = GestureType.ZOOM_IN;
            else
                gesture = GestureType.ZOOM_OUT;
            if (view instanceof ImageView)
                setSuppressed(true);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true keeps the detector delivering onScale and onScaleEnd for this
            // gesture.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Only ImageView pinches are tracked, and size, offset and scale are read when the
            // runnable runs, not when the pinch ends.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (view instanceof ImageView) {
                            ImageView view = (ImageView) ScaleListener.this.view;
                            PointF viewSize = getImageSize(view);
                            PointF contentOffset = getViewOffset(ScaleListener.this.view);
                            PointF scale = getImageScale(view);
                            ViewUtils.getTracker().trackPinchGesture(gesture, scale.x,
                                    scale.y, contentOffset.x, contentOffset.y, viewSize.x, viewSize.y,
                                    getLastTouchEvent(), ViewUtils.getLastSensorEvent());
                        }
                    } catch (Throwable t) {
                        CommonUtils.reportError(t);
                    }
                }
            };
            CommonUtils.getIntegrationService().runOnUiThread(r);
        }
    }

    public static PointF getImageSize(ImageView view) {
        return getDisplaySize(view);
    }

    public static PointF getViewOffset(View view) {
        return getScrollOffset(view);
    }

    public static PointF getImageScale(ImageView view) {
        return getScaleFactors(view);
    }

    /**
     * Returns a fresh copy on each call, so each tracked gesture gets its own event object and the
     * stored event itself is never handed out.
     */
    public static MotionEvent getLastTouchEvent() {
        return copyLastTouchEvent();
    }

    /**
     * Reads the nine matrix entries in row-major order, which the Matrix.MSCALE_X and MTRANS_X
     * style constants index.
     */
    public static float[] getImageMatrixValues(ImageView view) {
        float[] matrixValues = new float[9];
        Matrix imageMatrix = view.getImageMatrix();
        imageMatrix.getValues(matrixValues);
        return matrixValues;
    }

    /**
     * Returns null until some wrapped view has seen a down event.
     */
    public static MotionEvent copyLastTouchEvent() {
        MotionEvent copy = null;
        if (lastTouchEvent != null) {
            copy = MotionEvent.obtain(lastTouchEvent);
        }
        return copy;
    }
}
