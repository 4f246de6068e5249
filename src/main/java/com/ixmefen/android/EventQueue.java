package com.ixmefen.android;

import android.app.Activity;

import com.ixmefen.android.events.Event;
import com.ixmefen.android.events.FlaggedEvent;
import com.ixmefen.android.events.LabeledEvent;
import com.ixmefen.android.events.StringEvent;
import com.ixmefen.android.events.TimedEvent;
import com.ixmefen.android.events.ViewEvent;
import com.ixmefen.android.personalization.CallbackStore;
import com.ixmefen.android.personalization.ContentAction;
import com.ixmefen.android.personalization.PersonalizationAction;
import com.ixmefen.android.personalization.PersonalizationCallback;
import com.ixmefen.android.personalization.PersonalizationParams;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thread which uploads events to the CSA.
 */
public class EventQueue implements Runnable {

	public final EventTracker config;
	public final KeyValueStore environment;
	public final CookieStore2 identity;
	public final Vector<Event> events = new Vector<Event>();
	public final Communicator payloadBuilder;
	public final AtomicReference<SessionContext> session = new AtomicReference<SessionContext>();
	public final AtomicReference<Thread> thread = new AtomicReference<Thread>();
	public final AtomicReference<String> pendingPayload = new AtomicReference<String>();
	public final AtomicLong periodicDeadline = new AtomicLong(-1L);
	public final AtomicBoolean sleeping = new AtomicBoolean(false);
	public final AtomicBoolean connected = new AtomicBoolean(false);
	public final AtomicBoolean foreground = new AtomicBoolean(false);
	public final CallbackStore callbackStore = new CallbackStore(50);
	/**
	 * Starts at construction time, so a stream with no upload yet measures its gaps from queue
	 * creation.
	 */
	public final AtomicLong lastSyncTime = new AtomicLong(System.currentTimeMillis());
	/**
	 * Begins equal to the sync time; both move together after each successful config request.
	 */
	public final AtomicLong lastSentTime = new AtomicLong(lastSyncTime.get());
	/**
	 * -1 marks that no realtime connection has been opened yet, so the first check in payloadSent
	 * always passes the timeout test.
	 */
	public final AtomicLong lastSseConnect = new AtomicLong(-1l);
	public final boolean automatic;
	public final ActivityTracker activityTracker;

	/**
	 * Constructor.
	 * 
	 * @param environment
	 *            the application environment
	 * @param config
	 *            config for the thread
	 * @param payloadBuilder
	 *            builder of payloads
	 * @param identity
	 *            state from previous server communications
	 * @param automatic
	 *            true to enable automatic location identification
	 */
	public EventQueue(final KeyValueStore environment, final EventTracker config, final Communicator payloadBuilder, final CookieStore2 identity, boolean automatic) {
		this.config = config;
		this.environment = environment;
		session.set(SessionContext.createEmpty());
		this.payloadBuilder = payloadBuilder;
		this.identity = identity;
		this.automatic = automatic;
		activityTracker = new ActivityTracker();
		// track change of state to foreground
		environment.addListener(new StateListener() {
			@Override
			public void onStateChanged(boolean inForeground) {
				if (inForeground) {
					// Ensure that the threads are still running when it comes to the foreground
					EventQueue.restartQueue(EventQueue.this);
				}
			}
		});
		// track touch events
		if (automatic) {
			environment.setHandler(new PositionListener() {
				@Override
				public void onPosition(double latitude, double longitude) {
					addTouchEvent(latitude, longitude, null);
				}
			});
		}
		// Start the background thread
		startThread();
	}

	/** @return User timezone as number of minutes difference from GMT */
	public static long timezoneOffset() {
		// getOffset includes daylight saving for the current instant, so the result can change
		// twice a year.
		final long systemOffsetMs = TimeZone.getDefault().getOffset(System.currentTimeMillis());
		// Sign is inverted to the browser convention: one hour east of GMT (+3600000 ms) gives
		// -60.
		return - systemOffsetMs / 60000L;
	}

	/** Swaps each pair of adjacent chunks of the given sizes; the remainder is kept as is. */
	public static String rotateChunks(String data, int firstChunkSize, int secondChunkSize) {
		// Example with sizes 2 and 3: "abcdefg" becomes "cdeabfg"; "fg" is shorter than a full
		// pair and stays in place.
		StringBuilder old = new StringBuilder(data);
		StringBuilder str = new StringBuilder();
		int pos = 0;
		int chunkSize = firstChunkSize + secondChunkSize;
		int length = data.length();
		// Only complete pairs are swapped; if the combined size exceeds the length, the string is
		// returned unchanged.
		while (pos + chunkSize <= length) {
			for (int n = 0; n < secondChunkSize; n++)
				str.append(old.charAt(pos + firstChunkSize + n));
			for (int n = 0; n < firstChunkSize; n++)
				str.append(old.charAt(pos + n));
			pos += chunkSize;
		}
		for (int n = pos, end = old.length(); n < end; ++n)
			str.append(old.charAt(n));
		return str.toString();
	}

	/**
	 * Each action runs on its own so one failing action does not stop the rest or the caller.
	 */
	public final void runActions(List<PersonalizationAction> actions) {
		for (PersonalizationAction action : actions) {
			try {
				runAction(action);
			} catch (Throwable e) {
				CommonUtils.reportError(e);
			}
		}
	}

	/**
	 * Any action that is not a ContentAction is cast without a check, so another subtype fails
	 * here with ClassCastException, which runActions reports.
	 */
	public final void runAction(final PersonalizationAction action) {
		if (action instanceof ContentAction) {
			TrackingManager.getEventListener().onDebug("running content action={" + action.toString() + "}");
			runContentAction((ContentAction) action);
		} else {
			TrackingManager.getEventListener().onDebug("running callback action={" + action.toString() + "}");
			// If the action isn't a ContentAction, it must be a PersonalizationCallback.
			final PersonalizationCallback callback = (PersonalizationCallback) action;
			// Callback is valid, save for later execution.
			callbackStore.add(callback);
		}
	}

	/**
	 * Does nothing while personalization is disabled in config; a specific callback takes priority
	 * over the default one.
	 */
	public final void runContentAction(final ContentAction contentAction) {
		if (!environment.getConfig().isMarketingPurpose()) {
			return;
		}
		// Find callback
		final PersonalizationParams callback = TrackingManager.getPersonalizationClient().getCallback(contentAction);
		final PersonalizationParams defaultCallback = TrackingManager.getPersonalizationClient().getDefaultCallback();
		if (callback == null && defaultCallback == null) {
			TrackingManager.getEventListener().onDebug("No callback found for content action={" + contentAction.toString() + "}");
			return;
		}
		// Callback found. Execute it.
		environment.runAsync(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					TrackingManager.getEventListener().onDebug("Callback found for content action={" + contentAction.toString() + "}");
					callback.onContentAction(contentAction);
				} else {
					TrackingManager.getEventListener().onDebug("DefaultCallback found for content action={" + contentAction.toString() + "}");
					defaultCallback.onContentAction(contentAction);
				}
			}
		});
	}

	/** Send configuration request, and process any personalisation in response. */
	public final void sendConfigRequest(boolean closeSession, boolean newSession, long time) throws JSONException {
		try {
			// Blocks the upload thread until the server responds or an IOException is thrown.
			String response = payloadBuilder.fetchConfig(config.getCsaKey(), config.getCsaUrl(), time, session.get().getSessionNumber(), session.get().getSessionKey(), identity.getDbId(), identity.getUvt(), identity.getP3p(), environment.getAppVersion(), environment.getPlatform(), environment.getSessionId(), config.getCsaId(), closeSession, newSession);
			// Only update last sync time now it's succeeded
			lastSyncTime.set(time);
			// Resetting the sent time as well stops exceedsSendGap from firing again straight
			// after a config request.
			lastSentTime.set(lastSyncTime.get());
			processConfiguration(response);
		} catch (IOException e) {
			TrackingManager.getEventListener().onException(e);
			// On a connection failure the loop stops at its next check; a later startThread call
			// such as a return to the foreground starts it again.
			exitThread();
		}
	}

	/** Send payload, and process any personalisation in response. */
	public final void sendPayload(String payload) throws IOException, JSONException {
		// Null or empty payloads are skipped without a network call.
		if (payload == null || payload.length() == 0) {
			return;
		}
		String response = payloadBuilder.sendEvent(config.getCsaKey(), config.getCsaUrl(), config.getLastUploadTime(), encodeBody(payload));
		processConfiguration(response);
	}

	/** Add event to queue. */
	public boolean addTouchEvent(double lat, double lon, String activity) {
		if (!automatic) {
			return false;
		}
		StringBuilder builder = new StringBuilder();
		UrlParams.appendParam(builder, "aE", "e");
		UrlParams.appendLong(builder, "aD", System.currentTimeMillis());
		UrlParams.appendDouble(builder, "uu", lat);
		UrlParams.appendDouble(builder, "ur", lon);
		UrlParams.appendParam(builder, "xb", activity);
		// The same tracked timestamp is read again here, so the event time can differ by a
		// millisecond from the aD parameter.
		enqueue(new StringEvent(System.currentTimeMillis(), builder.toString(), TriggerType.AUTOMATIC, 8589934592L));
		return true;
	}

	/** Stops the background thread */
	public void stopThread(boolean wait) {
		// Clearing the reference is the stop signal; the running loop sees it on its next
		// isCurrentThread check.
		Thread thread = this.thread.getAndSet(null);
		if (!wait) {
			return;
		}
		if (thread != null) {
			try {
				// Returns only after the loop exits, which can take up to one wait period plus any
				// request in progress.
				thread.join();
			} catch (InterruptedException e) {
				// Ignored
			}
		}
	}

	/** Start background thread. Call to ensure running. */
	public final void startThread() {
		// Quick check before creating a Thread; the compareAndSet below settles any race.
		if (thread.get() != null) {
			return;
		}
		Thread thread = new Thread(this);
		if (!this.thread.compareAndSet(null, thread)) {
			// Another thread won the race to start the thread
			return;
		}
		// Thread runs unnaounced in background
		thread.setDaemon(true);
		thread.setName("Celebrus CSA event queue");
		thread.start();
	}

	/** Helper method to allow calling from anonymous inner classes */
	public static void restartQueue(EventQueue queue) {
		queue.startThread();
	}

	/** Mark current thread as not active (when it next loops). */
	public void exitThread() {
		// Clears the reference only when the caller is the active queue thread, so a replacement
		// thread started meanwhile keeps running.
		thread.compareAndSet(Thread.currentThread(), null);
	}

	/** Call when application is started to make sure tracking thread is running */
	public void onResume(Activity activity) {
		activityTracker.addActivity(activity);
		startThread();
	}

	/**
	 * Call when an activity is paused, to stop tracking it.
	 */
	public void onPause(Activity activity) {
		activityTracker.removeActivity(activity);
	}

	public SessionContext getSession() {
		return session.get();
	}

	/** Add event to queue. Event must be ready to send. */
	public void enqueue(Event event) {
		// The listener is told before the session and capacity checks, so rejected and dropped
		// events still count as queued.
		if (event == null) {
			return;
		}
		TrackingManager.getEventListener().onEventQueued();
		SessionContext sess = getSession();
		// An empty session is accepted so that events recorded before the first config can be sent
		// once it arrives.
		if (!sess.isEmpty() && !sess.isValid()) {
			TrackingManager.getEventListener().onEventRejected();
			return;
		}
		boolean dropped = false;
		synchronized (events) {
			// Once the limit is reached new events are dropped; the queue keeps the older ones.
			if (events.size() < TrackingManager.getMaxEventCount()) {
				events.add(event);
			} else {
				// Ignore for now, so as not to log inside synchronized block
				dropped = true;
			}
		}
		if (dropped) {
			TrackingManager.getEventListener().onQueueFull();
		}
	}

	public final void addHeartbeatEvent(final long currentTime) {
		StringBuilder builder = new StringBuilder();
		UrlParams.appendParam(builder, "aE", "b");
		TriggerType triggerType = TriggerType.MANUAL;
		// Added directly, skipping the session check and the size limit in enqueue. A flagged
		// heartbeat gets index 0 in buildHeader.
		events.add(new FlaggedEvent(currentTime, builder.toString(), triggerType, true));
	}

	/** Remove head from queue */
	public final void removeHead() {
		if (events.size() == 0) {
			return;
		}
		events.remove(0);
	}

	/**
	 * Extracts and removes entries from the start of the queue, to create a CSA payload. Clients
	 * must call payloadSent with the same return value.
	 * 
	 * It's safe to call again, even if there's no acknowledgement of the previous payload; it
	 * returns the same string until payloadSent is called with it.
	 */
	public final synchronized String buildPayload() {
		String pending = pendingPayload.get();
		if (pending != null) {
			return pending;
		}
		StringBuilder builder = new StringBuilder();
		int length = 0;
		int maxPayloadBytes = TrackingManager.getMaxPayloadBytes();
		// Returning null with nothing cached tells the caller there is nothing to send.
		Event event = peekHead();
		if (event == null) {
			return null;
		}
		// A ViewEvent at the head ends the payload; run() handles it separately. The byte limit is
		// checked before each event is added, so one event can push the payload past it.
		while (event != null && !(event instanceof ViewEvent) && length < maxPayloadBytes) {
			lastSentTime.set(event.getTimestamp());
			// Events whose prepare fails are removed without being sent and use no header index.
			if (!event.prepare(getSession())) {
				// Drop invalid events.
				removeHead();
				event = peekHead();
				continue;
			}
			length += event.getPayload().length();
			removeHead();
			// The header is built after removal and takes the next session index, so building it
			// once per event keeps the numbers in sequence.
			builder.append(buildHeader(event));
			builder.append(event.getPayload());
			String pageInstanceKey = getSession().getPageInstanceKey();
			if (pageInstanceKey != null) {
				UrlParams.appendParam(builder, "xi", pageInstanceKey);
				// The 4 allows for the separator and key characters added by appendParam.
				length += pageInstanceKey.length() + 4;
			}
			if (event.isImmediate()) {
				// Immediate events end the payload, with the cookie data attached
				String data = CommonUtils.buildCookieString(config.getCsaId(), identity.getUvt(), identity.getP3p());
				if (data != null) {
					UrlParams.appendParam(builder, "az", data);
				}
				UrlParams.appendParam(builder, "a", "1");
				break;
			}
			// Add event label if present
			if (event instanceof LabeledEvent) {
				String label = ((LabeledEvent) event).getLabel();
				if (label != null) {
					UrlParams.appendParam(builder, "xj", label);
				}
			}
			UrlParams.appendParam(builder, "a", "1");
			length += 4;
			event = peekHead();
			// Stops before an event that will need a new config, so that it is sent under the
			// refreshed session.
			if (isSendDue(event)) {
				break;
			}
		}
		if (builder.length() == 0) {
			return null;
		}
		// Cached until payloadSent receives the same string, so a retry resends identical data and
		// takes no new indexes.
		pendingPayload.set(builder.toString());
		return pendingPayload.get();
	}

	/** Generate appropriate header for an event. */
	public final String buildHeader(Event event) {
		SessionContext sess = getSession();
		StringBuilder builder = new StringBuilder();
		builder.append(sess.getLicenceId());
		builder.append("!");
		builder.append(sess.getSessionNumber());
		builder.append("!");
		int number;
		if (event instanceof FlaggedEvent) {
			if (((FlaggedEvent) event).isFlagged()) {
				// Flagged events use 0 and do not advance the session index.
				number = 0;
			} else {
				number = sess.nextIndex();
			}
		} else {
			number = sess.nextIndex();
		}
		builder.append(number);
		builder.append("!");
		return builder.toString();
	}

	/** Method to process payload returned following a successful send. */
	public final synchronized void payloadSent(String sentPayload) {
		// only clear if the payload that was actually sent is still outstanding.
		pendingPayload.compareAndSet(sentPayload, null);
		if (getSession().isSseAvailable()) {
			// abs covers clock changes in either direction. -1 at the start means the first check
			// always connects.
			if (Math.abs(System.currentTimeMillis() - lastSseConnect.get()) > TrackingManager.getTimeoutMs()) {
				StringBuilder builder = new StringBuilder();
				builder.append(TrackingManager.getPrimarySessionInfo().getCsaKey());
				builder.append("/sse/personalization?sessionKey=");
				builder.append(getSession().getSessionKey());
				CommonUtils.getSettings().sendMessage(builder.toString());
				lastSseConnect.set(System.currentTimeMillis());
			}
		}
	}

	/** Time before which personalization requests should be processed */
	public final long getPersonalizationDelay() {
		// With no callback scheduled the delay is Long.MAX_VALUE, so waitFor keeps its own delay.
		PersonalizationCallback callback = callbackStore.peek();
		if (callback == null) {
			return Long.MAX_VALUE;
		} else {
			return Math.max(0, callback.getDueTime() - System.currentTimeMillis());
		}
	}

	public void pushFront(Event event) {
		TrackingManager.getEventListener().onEventQueued();
		// Added at the head, ahead of queued events, and without the size limit.
		events.insertElementAt(event, 0);
	}

	/** Adds navigator.language and other device info to an RCSA payload. */
	public void addNavigatorInfo(long timestamp) {
		StringBuilder builder = new StringBuilder();
		// Message type
		UrlParams.appendParam(builder, "aE", "N");
		// Event name
		UrlParams.appendParam(builder, "ap", "navigatorinfo");
		// Timestamp
		UrlParams.appendLong(builder, "aD", timestamp);
		// User agent
		UrlParams.appendParam(builder, "ba", environment.getUserAgent());
		// Display time zone offset
		UrlParams.appendLong(builder, "ci", timezoneOffset());
		// User's language setting
		Locale locale = Locale.getDefault();
		// Example: en-GB. The country part is empty for locales without one, which gives "en-".
		UrlParams.appendParam(builder, "aJ", locale.getLanguage() + "-" + locale.getCountry());
		// Screen information
		UrlParams.appendParam(builder, "cn", environment.getValueOrEmpty("CelebrusDeviceHeightInPixels"));
		UrlParams.appendParam(builder, "co", environment.getValueOrEmpty("CelebrusDeviceWidthInPixels"));
		UrlParams.appendParam(builder, "xs", environment.getValueOrEmpty("CelebrusAppHeightInPixels"));
		UrlParams.appendParam(builder, "xt", environment.getValueOrEmpty("CelebrusAppWidthInPixels"));
		pushFront(new TimedEvent(timestamp, builder.toString(), TriggerType.MANUAL));
	}

	/** Process configuration information contained in an RCSA response payload. */
	public final void processConfiguration(String response) throws NumberFormatException, JSONException {
		TrackingManager.getEventListener().onDebug("processing configuration responsse=" + response);
		if (response == null) {
			return; // No configuration data present
		}
		// Parse out new session configuration/personalization data
		List<PersonalizationAction> actions;
		SessionConfig config;
		if (SessionConfig.isLegacyFormat(response)) {
			// Legacy responses carry no actions of their own and use the shared legacyActions
			// list.
			config = SessionConfig.parseFromString(response, getSession());
			actions = PersonalizationAction.legacyActions;
		} else {
			JSONObject payload = new JSONObject(response);
			config = SessionConfig.parseFromJson(payload, getSession());
			actions = PersonalizationAction.fromJson(payload);
		}
		// Execute personalization actions and callbacks
		runActions(actions);
		// No session configuration
		if (config == null) {
			return;
		}
		SessionContext sess = getSession();
		SessionContext session = (new SessionContext(this.payloadBuilder.getDependencies(), 
				config.isConfigPresent(), config.getSessionNumber(), 
				config.getCsaNumber(), config.getLicenceId(), 
				config.getDatabaseId(), config.getRealTimeId(),
				config.getSessionKey(), config.getPageInstanceKey(), 
				sess.getSessionNumber() == config.getSessionNumber() /* lastConfigWasForSameSession * */, 
				config.getConfigFlags(), config.isSseAvailable(), config.getExceptionRules()));
		TrackingManager.getEventListener().onDebug("session details=" + session);
		if (session.getConfigFlags() != 0) {
			// A non-zero flag value means the server was expected to start a new session, so
			// matching details mean the response is inconsistent.
			if (session.isValid() && session.isSameSession(sess)) {
				// Something gone terribly wrong, should be different
				throw new IllegalStateException("New session has been allocated with same details as previous");
			}
		}
		boolean nextSession = sess.getSessionNumber() != config.getSessionNumber(); // A new session
		// The session is replaced before the tracking-disabled check, so later enqueue calls see
		// the new session.
		this.session.set(session);
		if (nextSession) {
			// Inform any listeners of new csa session id.
			final StringConsumer listener = TrackingManager.getActiveRun();
			if (listener != null) {
				Runnable publisher = new Runnable() {
					@Override
					public void run() {
						try {
							listener.accept(config.getSessionKey());
						} catch (Throwable t) {
							CommonUtils.reportError(t);
						}
					}
				};
				// The key listener is called on the integration service rather than on this
				// thread.
				CommonUtils.getIntegrationService().runOnUiThread(publisher);
			}
		}
		// Update stored state with new tracking id
		if (config.getSessionNumber() < 0 || config.getCsaNumber() < 0) {
			TrackingManager.getEventListener().onTrackingDisabled(environment.getAppVersion());
			exitThread();
			return;
		}
		identity.setPersistenceEnabled(config.isConfigPresent());
		identity.setDbId(config.getDatabaseId() + "_" + config.getRealTimeId());
		identity.setUvt(config.getUniqueVisitorTracking());
		// Update settings
		TrackingManager.applyDomains(this.config, TrackingManager.getSharedDomains());
		// Open socket if newly generated session
		if (config.isSseAvailable() && !getSession().getSessionKey().equalsIgnoreCase(sess.getSessionKey())) {
			try {
				RealtimeChannel settings = CommonUtils.getSettings();
				settings.disconnect();
				StringBuilder builder = new StringBuilder();
				builder.append(TrackingManager.getPrimarySessionInfo().getCsaKey());
				builder.append("/sse/personalization?sessionKey=");
				builder.append(getSession().getSessionKey());
				settings.sendMessage(builder.toString());
				lastSseConnect.set(System.currentTimeMillis());
			} catch (Throwable t) {
				CommonUtils.reportError(t);
			}
		}
		// Restarts the loop when this config arrived while no queue thread was registered.
		startThread();
	}

	/**
	 * Main thread loop. Returns when this is no longer the active thread, when the session or
	 * environment is not usable, or on error.
	 * 
	 * (1) If necessary, execute a blocking config request. (2) Check if there's any data ready to
	 * send. If so, then build and send a payload. (3) Otherwise wait briefly.
	 */
	@Override
	public void run() {
		while (true) {
			// (1) Ensure session established.
			try {
				if (!isCurrentThread(Thread.currentThread())) {
					// Exit when this is no longer the active thread.
					return;
				}
				// Exit when the environment is not running
				if (!environment.isRunning()) {
					exitThread();
					return;
				}
				if (session.get().isEmpty()) {
					// The debug flag is stored as foreground state before the first config
					// request.
					foreground.set(environment.isDebug());
					long time = System.currentTimeMillis();
					sendConfigRequest(false, false, time);
					if (!getSession().isValid()) {
						// Session invalid starting up
						exitThread();
						return;
					}
					addNavigatorInfo(time);
				}
				if (!getSession().isValid()) {
					exitThread();
					return;
				}
				// -1 means an activity is still active; inactivity for at least the retry delay
				// stops the loop.
				long delay = activityTracker.getTimeSinceInactive();
				if (delay != -1 && delay >= TrackingManager.getRetryDelayMs()) {
					exitThread();
					return;
				}
				boolean active = environment.isDebug();
				// Succeeds only when the value has changed, so trackCallStatus runs once per
				// change.
				if (connected.compareAndSet(!active, active)) {
					config.trackCallStatus(active, foreground.get());
				}
				if (isPersonalizationDue()) {
					addHeartbeatEvent(System.currentTimeMillis());
				}
				Event event;
				if (events.size() == 0) {
					waitFor(1000);
					continue;
				}
				if (config.getSessionState().isPeriodic()) {
					long currentTime = System.currentTimeMillis();
					// -1 means no deadline has been set; the first loop with periodic state sets
					// one without sending.
					if (periodicDeadline.get() == -1) {
						periodicDeadline.set(System.currentTimeMillis() + TrackingManager.getSendIntervalMs());
					} else if (currentTime > periodicDeadline.get()) {
						// Publish events.
						TrackingManager.sendEventsNow();
						periodicDeadline.set(System.currentTimeMillis() + TrackingManager.getSendIntervalMs());
					}
				}
				// (2) Build payload if possible and send it.
				if (!config.isTrackingEnabled()) {
					waitFor(1000);
					continue;
				}
				event = peekHead();
				if (isSendDue(event)) {
					// The closeSession and newSession flags use the same gap rules that made
					// isSendDue true.
					sendConfigRequest(exceedsSendGap(event), exceedsSessionGap(event), event.getTimestamp());
					// After timeout, add some more useful device information
					addNavigatorInfo(event.getTimestamp());
				} else if (event instanceof ViewEvent) {
					lastSentTime.set(event.getTimestamp());
					ViewEvent viewEvent = (ViewEvent) event;
					viewEvent.getView().sendSessionInformation(getSession().toSessionJson(), viewEvent.getText(), viewEvent.isEnabled());
					removeHead();
				} else {
					String payload = buildPayload();
					if (payload == null) {
						waitFor(1000);
						continue;
					}
					sendPayload(payload);
					// Reached only when sendPayload did not throw; an error leaves the payload
					// cached and ends the loop.
					payloadSent(payload);
				}
				// Sleep is static, so this pauses the calling thread, which here is the queue
				// thread.
				Thread.currentThread().sleep(50);
			} catch (Throwable ex) {
				// Any error, including JSON parsing or the same-session IllegalStateException,
				// stops the loop until a restart.
				exitThread();
				CommonUtils.reportError(ex);
				return;
			}
		}
	}

	/**
	 * Waits for the specified time, or less if a personalization callback is due sooner.
	 */
	public final void waitFor(long delay) {
		try {
			sleeping.set(true);
			// Wake earlier if a callback is due
			delay = Math.min(getPersonalizationDelay(), delay);
			Thread.sleep(delay);
		} catch (InterruptedException e) {
			// Interrupted
		} finally {
			sleeping.set(false);
		}
	}

	/** Whether the current thread is the active thread. If not, the caller should exit. */
	public final boolean isCurrentThread(Thread thread) {
		return this.thread.get() == thread;
	}

	/** True if any callback is scheduled now */
	public final boolean isPersonalizationDue() {
		PersonalizationCallback callback = callbackStore.peek();
		if (callback == null) {
			return false;
		}
		// The due callback is removed from the store; run() then adds a heartbeat to fetch its
		// content.
		if (callback.getDueTime() < System.currentTimeMillis()) {
			callbackStore.remove(callback);
			return true;
		} else {
			return false;
		}
	}

	/** Should the next element of the queue be made into a payload and uploaded to the CSA? */
	public final boolean isSendDue(Event event) {
		if (event == null) {
			return false;
		}
		// Large gap since last uploaded event -> need a new config
		if (exceedsSendGap(event)) {
			return true;
		}
		// Large gap since last connected with server -> need a new config
		if (exceedsSessionGap(event)) {
			return true;
		}
		return false;
	}

	/**
	 * Encodes a payload, prefixed with the session identifiers.
	 */
	public final String encodeBody(String payload) {
		SessionContext sess = getSession();
		// Both replaceAll calls treat their arguments as regex patterns; & and % have no special
		// meaning there.
		payload = payload.replaceAll("&", "+");
		payload = payload.replaceAll("%", "q");
		// Two chunk passes follow; the server must undo them in reverse order.
		payload = rotateChunks(payload, 2, 2);
		payload = rotateChunks(payload, 8, 5);
		// Only the database id is URL-encoded; the realtime id and session key are added as they
		// are.
		return "z=" + UrlParams.encodeValue(sess.getDatabaseId()) + "_" + sess.getRealTimeId() + "_" + sess.getSessionKey() + "&y=" + payload;
	}

	/** First event on queue, or null if empty. */
	public final Event peekHead() {
		if (events.size() == 0) {
			return null;
		}
		return events.elementAt(0);
	}

	/** True iff sufficient time since last payload sent that a new configuration should be sent. */
	public final boolean exceedsSendGap(Event event) {
		// Example: sent at 1000, event at 1000 + duration + 1 gives true; exactly equal to the
		// duration gives false.
		return event.getTimestamp() - lastSentTime.get() > TrackingManager.getSessionDuration();
	}

	/**
	 * True iff sufficient time since last request to CSA or update.
	 */
	public final boolean exceedsSessionGap(Event event) {
		return event.getTimestamp() - lastSyncTime.get() > TrackingManager.getLongSessionDuration();
	}

}
