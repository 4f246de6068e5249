/*
 * Turns the display's rotation into degrees 0, 90, 180 or 270 and hands them to the subclass's
 * onDeviceRotated. attachDisplay stores the display, enables the sensor listener and reports the
 * current rotation at once. Each later orientation event re-reads the display rotation and reports
 * only when it differs from the last one seen. detachDisplay disables the listener and clears the
 * display, after which events are ignored.
 */
package camera;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

/**
 * Tracks the display rotation and reports it in degrees
 */
public abstract class OrientationTracker {

    // Display rotation constants mapped to degrees
    public static final SparseIntArray ROTATION_DEGREES = new SparseIntArray();
    static {
        ROTATION_DEGREES.put(Surface.ROTATION_0, 0);
        ROTATION_DEGREES.put(Surface.ROTATION_90, 90);
        ROTATION_DEGREES.put(Surface.ROTATION_180, 180);
        ROTATION_DEGREES.put(Surface.ROTATION_270, 270);
    }

    public int rotation = 0; // Current display rotation in degrees

    public Display display;

    public final OrientationEventListener orientationListener;

    public OrientationTracker(Context displayContext) {
        orientationListener = new OrientationEventListener(displayContext) {

            // Starts at -1 so the first event reports even if attachDisplay already reported that
            // rotation.
            public int lastRotation = -1;

            @Override
            public final void onOrientationChanged(int orientation) {
                // ORIENTATION_UNKNOWN comes while the device lies flat; a null display means it
                // was detached.
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN || display == null) {
                    return;
                }
                int rotation = display.getRotation();
                if (lastRotation != rotation) {
                    lastRotation = rotation;
                    // Updates the shared rotation field too, e.g. ROTATION_270 becomes 270.
                    onDeviceRotated(OrientationTracker.this.rotation = ROTATION_DEGREES.get(rotation));
                }
            }

        };
    }

    public final void attachDisplay(Display display) {
        this.display = display;
        orientationListener.enable();
        onDeviceRotated(rotation = ROTATION_DEGREES.get(display.getRotation()));
    }

    public final void detachDisplay() {
        orientationListener.disable();
        display = null;
    }

    /**
     * Called with the display rotation in degrees.
     */
    abstract void onDeviceRotated(int rotation);

}
