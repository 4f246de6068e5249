/*
 * Turns user interface and device callbacks into analytics events and hands each one to a single
 * EventQueue built in the constructor. Widget interactions are routed by view type into typed
 * event objects. Gestures, orientation, call status and Wi-Fi status are instead encoded as
 * key-value parameter strings through UrlParams and wrapped in CustomEvent or ApplicationEvent.
 * The constructor builds the Communicator and CookieStore2 first, then gives them, the store and
 * this tracker as host to the queue. Activity start and stop are forwarded to the queue's resume
 * and pause, and setTrackingActive flushes the KeyValueStore before changing the queue thread.
 */
package com.ixmefen.android;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorEvent;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.ixmefen.android.automatic.ViewUtils;
import com.ixmefen.android.dependencies.ConsentLevel;
import com.ixmefen.android.dependencies.FormInputType;
import com.ixmefen.android.dependencies.GestureType;
import com.ixmefen.android.dependencies.Orientation;
import com.ixmefen.android.events.ApplicationEvent;
import com.ixmefen.android.events.CheckboxEvent;
import com.ixmefen.android.events.CustomEvent;
import com.ixmefen.android.events.FormEvent;
import com.ixmefen.android.events.LoadDocumentEvent;
import com.ixmefen.android.events.ManualEvent;
import com.ixmefen.android.events.RadioEvent;
import com.ixmefen.android.events.SelectEvent;
import com.ixmefen.android.events.TimingEvent;
import com.ixmefen.android.events.TouchEvent;
import com.ixmefen.android.personalization.PersonalizationParams;
import com.ixmefen.android.personalization.PersonalizationItem;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker implements InteractionListener, TrackerHost {
	/**
	 * Created from the RunMode in the constructor; in this class it is only handed to the event
	 * queue.
	 */
	public final Communicator communicator;
	public final EventQueue eventQueue;
	public final KeyValueStore storage;
	/**
	 * Cookie store built over the same KeyValueStore. It is shared with the event queue, returned
	 * by getRecordStore and read by getCsaName.
	 */
	public final CookieStore2 color;
	/**
	 * Decides in isTrackingEnabled whether real-time mode applies, and is exposed through
	 * getSessionState.
	 */
	public final DispatchMode sessionState;
	public final String appId;
	public final String baseUrl;
	public final String randomSuffix;
	
	/**
	 * appId is stored through String.valueOf, so a null value becomes the text "null", while a
	 * null baseUrl fails inside stripTrailingSlashes. The queue is created last, after the
	 * communicator and cookie store it takes as arguments exist.
	 */
	public EventTracker(final DispatchMode sessionState, final RunMode config, final KeyValueStore storage, final CharSequence appId, final CharSequence baseUrl, final Activity mainActivity, final Context context, final boolean isWebView, final boolean isInApp, final String namespace) {
		super();
		CommonUtils.logVersion();
		this.sessionState = sessionState;
		this.communicator = new Communicator(config);
		this.storage = storage;
		this.color = new CookieStore2(storage, isInApp);
		this.appId = String.valueOf(appId);
		this.baseUrl = String.valueOf(stripTrailingSlashes(baseUrl));
		// A fresh four-digit key is drawn for each tracker instance and returned by getCsaUrl; getCsaKey returns the base URL that the
		// requests start with.
		this.randomSuffix = createRandomKey();
		this.eventQueue = new EventQueue(storage, this, this.communicator, this.color, isWebView);
	}
	
	/**
	 * Trims, then strips one slash or backslash at a time and trims again, so mixed endings are
	 * all removed. For "abc/ /", dropping "/" and trimming gives "abc/", and dropping again gives
	 * "abc". Input made only of slashes and spaces becomes an empty string, and null throws
	 * NullPointerException.
	 */
	public static CharSequence stripTrailingSlashes(final CharSequence value) {
		String s = value.toString().trim();
		while (s.endsWith("/") || s.endsWith("\\")) {
			s = s.substring(0, s.length() - 1).trim();
		}
		return s;
	}
	
	/**
	 * Math.random lies in [0,1), so 1 + r*9999 lies in [1,10000) and the floor is 1 to 9999: never
	 * zero and never more than four digits. Shorter results are left-padded, so 42 becomes "0042"
	 * and 9999 stays as is.
	 */
	public static String createRandomKey() {
		String s = String.valueOf((int) Math.floor(1.0D + Math.random() * 9999.0D));
		while (s.length() < 4) {
			s = "0" + s;
		}
		return s;
	}
	
	@Override
    public void trackViewInteraction(View targetView, MotionEvent motionEvent, SensorEvent sensorEvent, TriggerType triggerType) {
		String value = CommonUtils.getViewValue(targetView);
		String label = CommonUtils.getViewLabel(targetView);
		String elementName = CommonUtils.getElementName(targetView);
		String text = CommonUtils.getViewText(targetView);
		String viewId = CommonUtils.getViewId(targetView);
		FormInputType viewInfo = CommonUtils.getViewInfo(targetView);
		if (targetView instanceof RadioButton) {
			// The checked state comes from the integration service rather than from the view
			// itself, and only this branch also passes the view description.
			this.trackRadioSelection(value, label, CommonUtils.getViewDescription(targetView), elementName, text, viewId, CommonUtils.getIntegrationService()
					.isChecked(targetView), motionEvent, sensorEvent, triggerType);
			
		} else if (targetView instanceof CheckBox) {
			this.trackCheckBoxChange(value, label, elementName, text, viewId, CommonUtils.getIntegrationService()
					.isChecked(targetView), motionEvent, sensorEvent, triggerType);
		} else if (targetView instanceof Button) {
			this.trackButtonClick(value, label, elementName, text, viewId, motionEvent, sensorEvent, triggerType);
		} else if (targetView instanceof Spinner) {
			this.trackSelection(value, label, elementName, text, viewId, ((Spinner) targetView).getSelectedItemPosition(), motionEvent, sensorEvent, triggerType);
		} else {
			this.trackElementEvent(value, label, elementName, text, viewId, motionEvent, sensorEvent, viewInfo, triggerType);
		}
	}
	
	@Override
    public void trackPanGesture(GestureType gestureType, float x, float y, float startX, float z, float velocityX, float startY, float velocityY, float endX, MotionEvent motionEvent, SensorEvent sensorEvent) {
		StringBuilder sb = new StringBuilder();
		UrlParams.appendParam(sb, "aE", "L");
		UrlParams.appendLong(sb, "aD", System.currentTimeMillis());
		UrlParams.appendParam(sb, "ap", "pangesture");
		UrlParams.appendParam(sb, "wt", gestureType.getType());
		UrlParams.appendDouble(sb, "wx", x);
		UrlParams.appendDouble(sb, "wy", y);
		UrlParams.appendDouble(sb, "wz", startX);
		UrlParams.appendDouble(sb, "xa", z);
		UrlParams.appendDouble(sb, "wv", velocityX);
		UrlParams.appendDouble(sb, "ww", startY);
		UrlParams.appendDouble(sb, "xc", velocityY);
		UrlParams.appendDouble(sb, "xd", endX);
		UrlParams.appendMotionData(sb, motionEvent, sensorEvent);
		if (ViewUtils.getReverseOrientation() != null) {
			UrlParams.appendParam(sb, "wp", ViewUtils.getReverseOrientation().normalized().getType());
		}
		
		if (ViewUtils.getOrientation() != null) {
			UrlParams.appendParam(sb, "wr", ViewUtils.getOrientation().normalized().getType());
		}
		
		// Gestures are queued as automatic whatever the caller, with the same 0x2000000000L value
		// that pinch and swipe use.
		CustomEvent gestureEvent = new CustomEvent(sb.toString(), TriggerType.AUTOMATIC, 0x2000000000L);
		this.getEventDispatcher().enqueue(gestureEvent);
	}
	
	@Override
    public void recordScreenMetrics(Activity activity) {
		DisplayMetrics deviceMeasurements = new DisplayMetrics();
		DisplayMetrics applicationDimensions = new DisplayMetrics();
		// With no activity, or after a failure reported in the catch, the metrics keep whatever
		// values they held, and those are still stored below.
		if (activity != null) {
			try {
				int height;
				activity.getWindowManager().getDefaultDisplay().getRealMetrics(deviceMeasurements);
				activity.getWindowManager().getDefaultDisplay().getMetrics(applicationDimensions);
				int navigationBarHeight = ViewUtils.getNavigationBarHeight(activity);
				if (deviceMeasurements.heightPixels == applicationDimensions.heightPixels) {
					height = applicationDimensions.heightPixels - navigationBarHeight;
					applicationDimensions.heightPixels = height;
				}
			} catch (Throwable e) {
				CommonUtils.reportError(e);
			}
		}
		
		// All four sizes are stored as decimal strings under fixed keys, so each call overwrites
		// the previous values.
		this.storage.putValue("CelebrusDeviceHeightInPixels", String.valueOf(deviceMeasurements.heightPixels));
		this.storage.putValue("CelebrusDeviceWidthInPixels", String.valueOf(deviceMeasurements.widthPixels));
		this.storage.putValue("CelebrusAppHeightInPixels", String.valueOf(applicationDimensions.heightPixels));
		this.storage.putValue("CelebrusAppWidthInPixels", String.valueOf(applicationDimensions.widthPixels));
	}
	
	@Override
	public String getCsaName() {
		CookieStore2 cookieStore = this.getRecordStore();
		return cookieStore == null ? null : cookieStore.getUvt();
	}
	
	// True in real-time mode, or when the last event was sent within the past 30 seconds.
	public boolean isTrackingEnabled() {
		boolean show = false;
                
       if (this.getSessionState().isRealTime()) {
            show = true;
        } else {
            // -1 means no event has been sent yet.
            long lastEventSentDate = TrackingManager.getLastSentAt();
            if (lastEventSentDate == -1L) {
                show = false;
            } else {
                long currentTimestampMillis = System.currentTimeMillis();
                // Both bounds are checked, so a last-sent time later than the current clock also
                // yields false. With a last send at 1,000,000 ms, a check at 1,030,000 is inside
                // the window and one at 1,030,001 is not.
                if (currentTimestampMillis >= lastEventSentDate && currentTimestampMillis <= lastEventSentDate + 30000L) {
                    show = true;
                }
            }
        }
        return show;
	}
	
    /**
     * Encodes the two call flags under "nc" and "nd" and queues them as an automatic CustomEvent
     * with its own 0x200000000000L value, distinct from the gesture and orientation values.
     */
    public void trackCallStatus(boolean isOnCall, boolean isOnHold) {
		StringBuilder sb = new StringBuilder();
		UrlParams.appendParam(sb, "aE", "L");
		UrlParams.appendLong(sb, "aD", System.currentTimeMillis());
		UrlParams.appendParam(sb, "ap", "callstatus");
		UrlParams.appendBoolean(sb, "nc", isOnCall);
		UrlParams.appendBoolean(sb, "nd", isOnHold);
		CustomEvent callStatusEvent = new CustomEvent(sb.toString(), TriggerType.AUTOMATIC, 0x200000000000L);
		this.getEventDispatcher().enqueue(callStatusEvent);
	}
	
	@Override
    public void trackObject(Object object, TriggerType triggerType) {
		CharSequence formattedValue = CommonUtils.getIntegrationService().formatValue(object);
		if (formattedValue != null && formattedValue.length() > 0) {
			this.trackScreenView(formattedValue, triggerType);
		}
	}
	
    /**
     * Button clicks and every view that trackViewInteraction does not match by type end here.
     * inputType is null-checked before "aT" is added, and the TouchEvent receives it unchanged
     * together with the current time.
     */
    public void trackElementEvent(CharSequence value, CharSequence label, CharSequence elementName, CharSequence text, CharSequence viewId, MotionEvent motionEvent, SensorEvent sensorEvent, FormInputType inputType, TriggerType triggerType) {
		StringBuilder sb = UrlParams.buildParams("C", value, label, elementName, text, viewId, motionEvent, sensorEvent);
		if (inputType != null) {
			UrlParams.appendParam(sb, "aT", inputType.getType());
		}
		
		TouchEvent clickEvent = new TouchEvent(System.currentTimeMillis(), value, label, elementName, text, viewId, motionEvent, sensorEvent, inputType, triggerType);
		this.getEventDispatcher().enqueue(clickEvent);
	}
	
    /**
     * The fields reach the FormEvent as the caller's varargs array; recordFields arrives here with
     * MANUAL.
     */
    public void trackNamedFields(CharSequence value, CharSequence elementName, TriggerType triggerType, NamedValue... fields) {
		FormEvent formEvent = new FormEvent(System.currentTimeMillis(), value, elementName, triggerType, fields);
		this.getEventDispatcher().enqueue(formEvent);
	}
	
	/**
	 * The payload's JSON text becomes the fourth base parameter of an "x" event, with the other
	 * slots null. A null payload throws here before anything is queued, and the caller chooses the
	 * privacy level the ManualEvent carries.
	 */
	public final void sendPayload(JSONObject payload, PrivacyLevel privacyLevel) {
		StringBuilder sb = UrlParams.buildBaseParams("x", null, null, payload.toString(), null, null);
		ManualEvent payloadEvent = new ManualEvent(sb.toString(), privacyLevel);
		this.getEventDispatcher().enqueue(payloadEvent);
	}
	
    /**
     * A single selection is stored as a one-element SelectOption array, so it shares SelectEvent
     * with multi-selections. The third argument names the option and the int is its index. Spinner
     * and adapter positions, seek bar progress and rounded ratings all arrive here.
     */
    public void trackSelection(CharSequence elementType, CharSequence elementValue, CharSequence optionName, CharSequence elementCategory, CharSequence selectedItemId, int selectedItemPosition, MotionEvent motionEvent, SensorEvent sensorEvent, TriggerType triggerType) {
		SelectOption selectOption = new SelectOption(optionName, selectedItemPosition);
		this.trackMultiSelection(elementType, elementValue, elementCategory, selectedItemId, new SelectOption[]{selectOption}, motionEvent, sensorEvent, triggerType);
	}
	
    /**
     * Queues a LoadDocumentEvent with the screen name, the app id and the stored app version.
     */
    public void trackScreenView(CharSequence screenName, TriggerType triggerType) {
		TrackingManager.isNameUnique(screenName);
		LoadDocumentEvent pvEvent = new LoadDocumentEvent(screenName, this.getCsaId(), this.getStorage().getAppVersion(), triggerType);
		this.getEventDispatcher().enqueue(pvEvent);
	}
	
    public void trackRadioSelection(CharSequence groupId, CharSequence groupValue, CharSequence value, CharSequence id, CharSequence category, CharSequence text, boolean checked, MotionEvent motionEvent, SensorEvent sensorEvent, TriggerType triggerType) {
		RadioEvent radioEvent = new RadioEvent(System.currentTimeMillis(), groupId, groupValue, value, id, category, text, checked, motionEvent, sensorEvent, triggerType);
		this.getEventDispatcher().enqueue(radioEvent);
	}
	
	@Override
    public void setTrackingActive(boolean enabled) {
		this.getStorage().flush();
		this.eventQueue.stopThread(enabled);
	}
	
	@Override
    public void trackSeekBar(SeekBar seekBar, MotionEvent motionEvent, SensorEvent sensorEvent, TriggerType triggerType) {
		this.trackSelection(CommonUtils.getViewValue(seekBar), CommonUtils.getViewLabel(seekBar), CommonUtils.getElementName(seekBar), CommonUtils.getViewText(seekBar), CommonUtils.getViewId(seekBar), seekBar.getProgress(), motionEvent, sensorEvent, triggerType);
	}
	
	@Override
    public void trackPinchGesture(GestureType gestureType, float startY, float endY, float startX, float midX, float velocityX, float midY, MotionEvent motionEvent, SensorEvent sensorEvent) {
		StringBuilder sb = new StringBuilder();
		UrlParams.appendParam(sb, "aE", "L");
		UrlParams.appendLong(sb, "aD", System.currentTimeMillis());
		UrlParams.appendParam(sb, "ap", "pinchgesture");
		UrlParams.appendParam(sb, "wt", gestureType.getType());
		UrlParams.appendDouble(sb, "wu", startY);
		UrlParams.appendDouble(sb, "xg", endY);
		UrlParams.appendDouble(sb, "wz", startX);
		UrlParams.appendDouble(sb, "xa", midX);
		UrlParams.appendDouble(sb, "xe", midY);
		UrlParams.appendDouble(sb, "xf", velocityX);
		UrlParams.appendMotionData(sb, motionEvent, sensorEvent);
		if (ViewUtils.getReverseOrientation() != null) {
			UrlParams.appendParam(sb, "wp", ViewUtils.getReverseOrientation().normalized().getType());
		}
		
		if (ViewUtils.getOrientation() != null) {
			UrlParams.appendParam(sb, "wr", ViewUtils.getOrientation().normalized().getType());
		}
		
		CustomEvent gestureEvent = new CustomEvent(sb.toString(), TriggerType.AUTOMATIC, 0x2000000000L);
		this.getEventDispatcher().enqueue(gestureEvent);
	}
	
	@Override
    public void trackOrientationChange(Orientation previousOrientation, Orientation currentOrientation, int screenWidth, int screenHeight, int viewWidth, int viewHeight) {
		StringBuilder sb = new StringBuilder();
		UrlParams.appendParam(sb, "aE", "L");
		UrlParams.appendLong(sb, "aD", System.currentTimeMillis());
		UrlParams.appendParam(sb, "ap", "orientation");
		UrlParams.appendParam(sb, "wp", previousOrientation.normalized().getType());
		UrlParams.appendParam(sb, "wr", currentOrientation.normalized().getType());
		UrlParams.appendLong(sb, "co", screenWidth);
		UrlParams.appendLong(sb, "cn", screenHeight);
		UrlParams.appendLong(sb, "xt", viewWidth);
		UrlParams.appendLong(sb, "xs", viewHeight);
		UrlParams.appendBoolean(sb, "wq", previousOrientation.isLandscape());
		UrlParams.appendParam(sb, "au", this.getStorage().getAppVersion());
		UrlParams.appendParam(sb, "sj", this.getCsaId());
		UrlParams.appendParam(sb, "cf", this.getStorage().getPlatform());
		UrlParams.appendParam(sb, "&vb", ConsentLevel.defaultLevel().getValue());
		CustomEvent orientationEvent = new CustomEvent(sb.toString(), TriggerType.AUTOMATIC, 0x4000000000L);
		this.getEventDispatcher().enqueue(orientationEvent);
	}
	
	@Override
    public void trackWifiStatus(String message, boolean isEnabled, String id, TriggerType triggerType) {
		StringBuilder sb = new StringBuilder();
		UrlParams.appendParam(sb, "aE", "K");
		UrlParams.appendParam(sb, "ap", "wifistatus");
		UrlParams.appendLong(sb, "aD", System.currentTimeMillis());
		UrlParams.appendParam(sb, "mz", message);
		UrlParams.appendBoolean(sb, "nb", isEnabled);
		UrlParams.appendParam(sb, "na", id);
		ApplicationEvent wifiEvent = new ApplicationEvent(sb.toString(), triggerType);
		this.getEventDispatcher().enqueue(wifiEvent);
	}
	
	@Override
    public void recordEvent(CharSequence elementId, CharSequence elementValue, CharSequence elementName, CharSequence elementContent, CharSequence contentType, int index) {
		this.trackSelection(elementId, elementValue, elementName, elementContent, contentType, index, null, null, TriggerType.MANUAL);
	}
	
	@Override
    public void recordLinkEvent(CharSequence idFirstParam, CharSequence titleFirstParam, CharSequence descFirstParam, CharSequence idSecondParam, CharSequence attrFirstParam, String title, String attrSecondParam, String attrThirdParam, String attrFourthParam) {
		String s = "C";
		StringBuilder sb = UrlParams.buildBaseParams(s, idFirstParam, titleFirstParam, descFirstParam, idSecondParam, attrFirstParam);
		UrlParams.appendParam(sb, "uz", title);
		UrlParams.appendParam(sb, "uy", attrSecondParam);
		UrlParams.appendParam(sb, "va", attrThirdParam);
		UrlParams.appendParam(sb, "we", attrFourthParam);
		ApplicationEvent customEvent = new ApplicationEvent(sb.toString(), TriggerType.MANUAL);
		this.getEventDispatcher().enqueue(customEvent);
	}
	
	@Override
    public void recordMessage(CharSequence value) {
		this.trackScreenView(value, TriggerType.MANUAL);
	}
	
	@Override
    public void trackViewClick(View view, TriggerType triggerType) {
		this.trackTouchTarget(CommonUtils.getViewValue(view), CommonUtils.getViewLabel(view), CommonUtils.getElementName(view), CommonUtils.getViewText(view), CommonUtils.getViewId(view), CommonUtils.getViewInfo(view), triggerType);
	}
	
	@Override
    public void trackRatingChange(RatingBar ratingBar, MotionEvent motionEvent, SensorEvent sensorEvent, TriggerType triggerType) {
		this.trackSelection(CommonUtils.getViewValue(ratingBar), CommonUtils.getViewLabel(ratingBar), CommonUtils.getElementName(ratingBar), CommonUtils.getViewText(ratingBar), CommonUtils.getViewId(ratingBar), Math.round(ratingBar.getRating()), motionEvent, sensorEvent, triggerType);
	}
	
	@Override
    public void recordFormSubmit(String formId, String formTitle, String userEmail, String formName) {
		StringBuilder sb = new StringBuilder();
		UrlParams.appendParam(sb, "aE", "f");
		UrlParams.appendLong(sb, "aD", System.currentTimeMillis());
		UrlParams.appendParam(sb, "uz", formId);
		UrlParams.appendParam(sb, "uy", formTitle);
		UrlParams.appendParam(sb, "va", userEmail);
		UrlParams.appendParam(sb, "we", formName);
		ApplicationEvent customEvent = new ApplicationEvent(sb.toString(), TriggerType.MANUAL);
		this.getEventDispatcher().enqueue(customEvent);
	}

	@Override
    public void onActivityStopped(Activity activity) {
		this.eventQueue.onPause(activity);
	}

	@Override
	public void onActivityStarted(Activity mainActivity) {
		this.eventQueue.onResume(mainActivity);
		
	}
	
	@Override
    public void trackItemSelection(AdapterView<?> containerView, View clickedView, int position, long id, MotionEvent motionEvent, SensorEvent sensorEvent, TriggerType triggerType) {
		String value = CommonUtils.getViewValue(containerView);
		String label = CommonUtils.getViewLabel(containerView);
		String text = CommonUtils.getViewText(containerView);
		String viewId = CommonUtils.getViewId(containerView);
		String itemName = CommonUtils.getItemName(containerView, clickedView, position, id);
		this.trackSelection(value, label, itemName, text, viewId, position, motionEvent, sensorEvent, triggerType);
	}
	
	@Override
    public void trackSwipeGesture(GestureType gestureType, float startX, float endX, float startY, float endY, float velocityX, float velocityY, MotionEvent motionEvent, SensorEvent sensorEvent) {
		StringBuilder sb = new StringBuilder();
		UrlParams.appendParam(sb, "aE", "L");
		UrlParams.appendLong(sb, "aD", System.currentTimeMillis());
		UrlParams.appendParam(sb, "ap", "swipegesture");
		UrlParams.appendParam(sb, "wt", gestureType.getType());
		UrlParams.appendDouble(sb, "wx", startX);
		UrlParams.appendDouble(sb, "wy", endX);
		UrlParams.appendDouble(sb, "wv", startY);
		UrlParams.appendDouble(sb, "ww", endY);
		UrlParams.appendDouble(sb, "xc", velocityX);
		UrlParams.appendDouble(sb, "xd", velocityY);
		UrlParams.appendMotionData(sb, motionEvent, sensorEvent);
		if (ViewUtils.getReverseOrientation() != null) {
			UrlParams.appendParam(sb, "wp", ViewUtils.getReverseOrientation().normalized().getType());
		}
		
		if (ViewUtils.getOrientation() != null) {
			UrlParams.appendParam(sb, "wr", ViewUtils.getOrientation().normalized().getType());
		}
		
		CustomEvent gestureEvent = new CustomEvent(sb.toString(), TriggerType.AUTOMATIC, 0x2000000000L);
		this.getEventDispatcher().enqueue(gestureEvent);
	}
	
	@Override
    public void setEventDelay(long value) {
		this.getEventDispatcher().addNavigatorInfo(value);
	}
	
	@Override
    public void recordEventWithPersonalization(String contentId, PersonalizationParams personalization, boolean isDisplayFlag, String contentUrl, String contentSource, String contentType, PersonalizationItem... additionalData) {
		try {
			JSONObject jsonObject = CommonUtils.createContentLoadingEvent(contentId, isDisplayFlag, contentUrl, contentSource, contentType, additionalData);
			if (this.getStorage().getConfig().isMarketingPurpose()) {
				TrackingManager.getPersonalizationEditor().update(personalization, additionalData);
			}
			
			this.sendPayload(jsonObject, PrivacyLevel.ANONYMOUS_DATA_ONLY);
		} catch (JSONException e) {
			TrackingManager.getEventListener().onException(e);
		}
	}
	
	@Override
    public void onViewShown(View view) {
		trackViewInteraction(view, null, null, TriggerType.MANUAL);
	}
	
	@Override
    public String getCsaUrl() {
		return this.randomSuffix;
	}
	
	@Override
    public String getCsaId() {
		return this.appId;
	}
	
	@Override
    public KeyValueStore getStorage() {
		return this.storage;
	}
	
	@Override
    public void recordFields(CharSequence elementId, CharSequence elementValue, NamedValue... fields) {
		this.trackNamedFields(elementId, elementValue, TriggerType.MANUAL, fields);
	}
	
	@Override
    public boolean isAvailable() {
		return true;
	}
	
    /**
     * Reads the queue's lastSyncTime at the moment of the call; this class never writes it.
     */
    public long getLastUploadTime() {
		return this.getEventDispatcher().lastSyncTime.get();
	}
	
	public DispatchMode getSessionState() {
		return this.sessionState;
	}
	
	@Override
    public String getCsaKey() {
		return this.baseUrl;
	}
	
    /**
     * Fixes the input type to BUTTON, so clicks are recorded as generic element events.
     */
    public void trackButtonClick(CharSequence value, CharSequence label, CharSequence elementName, CharSequence text, CharSequence viewId, MotionEvent motionEvent, SensorEvent sensorEvent, TriggerType triggerType) {
		this.trackElementEvent(value, label, elementName, text, viewId, motionEvent, sensorEvent, FormInputType.BUTTON, triggerType);
	}
	
    public void trackCheckBoxChange(CharSequence inputValue, CharSequence inputName, CharSequence inputId, CharSequence elementText, CharSequence relationId, boolean isChecked, MotionEvent motionEvent, SensorEvent sensorEvent, TriggerType triggerType) {
		CheckboxEvent checkEvent = new CheckboxEvent(System.currentTimeMillis(), inputValue, inputName, inputId, elementText, relationId, isChecked, motionEvent, sensorEvent, triggerType);
		this.getEventDispatcher().enqueue(checkEvent);
	}
	
	@Override
    public CookieStore2 getRecordStore() {
		return this.color;
	}
	
    /**
     * The option array is passed to SelectEvent as given, stamped with the current time.
     */
    public void trackMultiSelection(CharSequence elementType, CharSequence elementValue, CharSequence elementId, CharSequence elementCategory, SelectOption[] selectOptions, MotionEvent motionEvent, SensorEvent sensorEvent, TriggerType triggerType) {
		SelectEvent selectEvent = new SelectEvent(System.currentTimeMillis(), elementType, elementValue, elementId, elementCategory, selectOptions, motionEvent, sensorEvent, triggerType);
		this.getEventDispatcher().enqueue(selectEvent);
	}
	
    public void trackTouchTarget(CharSequence value, CharSequence label, CharSequence elementName, CharSequence text, CharSequence viewId, FormInputType viewInfo, TriggerType triggerType) {
		TimingEvent viewEvent = new TimingEvent(System.currentTimeMillis(), value, label, elementName, text, viewId, viewInfo, triggerType);
		this.getEventDispatcher().enqueue(viewEvent);
	}
	
	@Override
    public void onViewHidden(View view) {
		trackViewClick(view, TriggerType.MANUAL);
	}
	
	@Override
    public EventQueue getEventDispatcher() {
		return this.eventQueue;
	}
}
