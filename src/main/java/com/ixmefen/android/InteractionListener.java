/*
 * Callback contract for interface and device activity: taps on views, seek bar and rating changes,
 * list item selection, and pan, pinch and swipe gestures with raw positions and velocities. It
 * also covers orientation and screen size changes, Wi-Fi status and object tracking. EventTracker
 * implements each callback by building an event and queuing it, and it also inherits the DataApi
 * methods.
 */
package com.ixmefen.android;

import android.app.Activity;
import android.hardware.SensorEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.SeekBar;

import com.ixmefen.android.dependencies.GestureType;
import com.ixmefen.android.dependencies.Orientation;

public interface InteractionListener extends DataApi {
	/**
	 * Accepts any view; the implementation chooses the event type from the view's class.
	 */
	void trackViewInteraction(final View view, final MotionEvent motionEvent, final SensorEvent sensorEvent, final TriggerType triggerType);
	
	void setEventDelay(final long value);
	
	/**
	 * The float arguments are positional and each is written under a fixed parameter key, so
	 * swapping them changes what is recorded.
	 */
	void trackPanGesture(final GestureType gestureType, final float x, final float y, final float startX, final float z, final float velocityX, final float startY, final float velocityY, final float endX, final MotionEvent motionEvent, final SensorEvent sensorEvent);
	
	void recordScreenMetrics(final Activity activity);
	
	void trackSeekBar(final SeekBar seekBar, final MotionEvent motionEvent, final SensorEvent sensorEvent, final TriggerType triggerType);
	
	void trackPinchGesture(final GestureType gestureType, final float startY, final float endY, final float startX, final float midX, final float velocityX, final float midY, final MotionEvent motionEvent, final SensorEvent sensorEvent);
	
	void trackOrientationChange(final Orientation previousOrientation, final Orientation currentOrientation, final int screenWidth, final int screenHeight, final int viewWidth, final int viewHeight);
	
	void trackWifiStatus(final String message, final boolean isEnabled, final String id, final TriggerType triggerType);
	
	void trackViewClick(final View view, final TriggerType triggerType);
	
	void trackRatingChange(final RatingBar ratingBar, final MotionEvent motionEvent, final SensorEvent sensorEvent, final TriggerType triggerType);
	
	void trackObject(final Object object, final TriggerType triggerType);
	
	void trackItemSelection(final AdapterView<?> containerView, final View clickedView, final int position, final long id, final MotionEvent motionEvent, final SensorEvent sensorEvent, final TriggerType triggerType);
	
	void trackSwipeGesture(final GestureType gestureType, final float startX, final float endX, final float startY, final float endY, final float velocityX, final float velocityY, final MotionEvent motionEvent, final SensorEvent sensorEvent);
}
