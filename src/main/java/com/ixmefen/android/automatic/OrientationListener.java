/*
 * Turns gravity and orientation sensor events into a device orientation and pairs it with the
 * display rotation from ViewUtils. When more than a second has passed since lastUpdate and the
 * pair differs from the last reported one, it sends the pair and display sizes to the tracker and
 * stores it through ViewUtils.
 */
package com.ixmefen.android.automatic;

import com.ixmefen.android.InteractionListener;
import android.content.Context;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.Display;
import android.view.WindowManager;

import com.ixmefen.android.CommonUtils;
import com.ixmefen.android.dependencies.Orientation;

/** Listens for orientation and rotation changes */
public class OrientationListener implements SensorEventListener {
    // Main Protocol Orientations
    public Orientation lastOrientation = null;
    public Orientation lastRotation = null;

    // Currently updating variables
    public Orientation orientation = null;
    public Orientation rotation = null;

    // Last update event
    public long lastUpdate = -1;
    public final Context _context;
    public final WindowManager windowsManager;
    public final Resources resources;

    public OrientationListener(Context c) {
        _context = c;
        windowsManager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        resources = c.getResources();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Starting the clock at the first event makes the first report wait until more than a
        // second of events has passed.
        if(lastUpdate == -1) {
            lastUpdate = System.currentTimeMillis(); // first event if this is true
        }

        int accuracy = event.accuracy;
        try {
            // First  - Handle faceup/facedown
            if(event.sensor.getType() == Sensor.TYPE_GRAVITY) {
                // Up
                if(event.values[2] >= 9) {
                    // Only readings at or beyond 9 or -9 on the third value change the
                    // orientation; readings in between keep the previous one.
                    orientation = Orientation.FACEUP;
                } else if(event.values[2] <= -9) {
                    // Down
                    orientation = Orientation.FACEDOWN;
                }
            } else if(event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                ViewUtils.setLastSensorEvent(event);
                // If second value beyond threshold, then check which one it is
                // Otherwise second value defaults
                if(event.values[1] < -45 && event.values[1]  > -135) {
                    // The branches are checked in order, so the second value wins: -90 gives
                    // PORTRAIT and 90 gives PORTRAITREVERSE whatever the third value is. Only
                    // outside those ranges does the third value decide, e.g. second -30 and third
                    // 60 gives LANDSCAPE. Within ±45 on both values nothing changes.
                    orientation = Orientation.PORTRAIT;
                } else if(event.values[1] > 45 && event.values[1] < 135) {
                    orientation = Orientation.PORTRAITREVERSE;
                } else if(event.values[2] > 45) {
                    // Went beyond threshold here, too.
                    orientation = Orientation.LANDSCAPE;
                } else if(event.values[2] < -45) {
                    orientation = Orientation.LANDSCAPEREVERSE;
                }
            }

            Orientation o = ViewUtils.getDeviceOrientation(_context);
            if(o != null) {
                // A null rotation keeps the last known one.
                rotation = o;
            }

            // Only report once the previous change has settled
            if(isSettled()) {
                // Nothing is reported until both a sensor orientation and a rotation have been
                // seen.
                if(orientation == null || rotation == null) {
                    return;
                }

                // Ignore same orientations
                if(lastOrientation != orientation || lastRotation !=rotation) {
                    Display display = windowsManager.getDefaultDisplay();
                    int usableWidth = display.getWidth();
                    int usableHeight = display.getHeight();
                    int fullWidth = usableWidth;
                    // fullHeight subtracts the status bar height, e.g. a height of 1920 with a
                    // status bar of 63 gives 1857.
                    int fullHeight = usableHeight - ViewUtils.getStatusBarHeight(resources);

                    // send out settle
                    InteractionListener state = ViewUtils.getTracker();
                    state.trackOrientationChange(orientation, rotation, usableWidth,  usableHeight, fullWidth, fullHeight);

                    lastOrientation = orientation;
                    lastRotation = rotation;
                    // Resetting the timer means another report needs a further second. A repeated
                    // pair leaves lastUpdate untouched, so the next changed pair is reported at
                    // once.
                    lastUpdate = System.currentTimeMillis();

                    ViewUtils.setOrientation(lastRotation);
                    ViewUtils.setReverseOrientation(lastOrientation);
                }
            } // end settled check
        } catch (Throwable e) {
            // Errors are reported rather than thrown out of the sensor callback.
            CommonUtils.reportError(e);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    // Event settle window in milliseconds
    // Waits for the rotation.
    public final boolean isSettled() {
        final long delta = System.currentTimeMillis() - lastUpdate;
        // Math.abs also counts a clock that moved back by more than a second as settled.
        return(Math.abs(delta) > 1000);
    }
}
