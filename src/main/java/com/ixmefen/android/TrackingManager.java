package com.ixmefen.android;

import android.app.Activity;
import android.content.Context;

import com.ixmefen.android.personalization.DefaultPersonalization;
import com.ixmefen.android.personalization.Personalization;
import com.ixmefen.android.personalization.PersonalizationEditor;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Static entry point which holds the running sessions and the shared settings, and starts and stops sessions.
 */
public class TrackingManager {
    public static final AtomicReference<StoreFactory> factory = new AtomicReference<StoreFactory>();
    public static final AtomicReference<CharSequence> deviceId = new AtomicReference<CharSequence>();
    public static final AtomicReference<SessionListener> eventListener = new AtomicReference<SessionListener>(new NoOpSessionListener());
    /**
     * Shared placeholder for both slots. Its isAvailable returns false through NullProxyHandler,
     * so a slot holding it counts as not started.
     */
    public static final TrackerHost disabledSession = NullProxyHandler.createProxy(TrackerHost.class);
    public static final AtomicReference<TrackerHost> primarySession = new AtomicReference<TrackerHost>(disabledSession);
    public static final AtomicReference<TrackerHost> secondarySession = new AtomicReference<TrackerHost>(disabledSession);
    /**
     * 30 minutes in ms (1800000 = 30 × 60 × 1000). The long duration below is 3 hours.
     */
    public static final AtomicLong sessionDuration = new AtomicLong(1800000L);
    public static final AtomicLong longSessionDuration = new AtomicLong(10800000L);
    public static final AtomicInteger maxEventCount = new AtomicInteger(500);
    /**
     * 100 KiB, that is 102400 bytes.
     */
    public static final AtomicInteger maxPayloadBytes = new AtomicInteger(100 * 1024);
    public static final AtomicLong sendIntervalMs = new AtomicLong(60000L);
    public static final AtomicLong timeoutMs = new AtomicLong(30000L);
    /**
     * -1 means nothing has been sent since the last stop or reset.
     */
    public static final AtomicLong lastSentAt = new AtomicLong(-1);
    public static final AtomicLong retryDelayMs = new AtomicLong(30000L);
    public static final AtomicReference<String[]> sharedDomains = new AtomicReference<String[]>(new String[0]);
    public static final AtomicBoolean shareSessionEnabled = new AtomicBoolean(false);
    public static final ServiceInitializer viewApi;
    public static final InteractionListener eventApi;
    public static final Personalization personalizationClient;
    public static final AtomicReference<StringConsumer> activeRun = new AtomicReference<StringConsumer>(null);

    /**
     * Fails if the new name equals the CSA ID of an available session, or if two available
     * sessions share an ID. Sessions that are not available are skipped.
     */
    public static boolean isNameUnique(final CharSequence csaName, final TrackerHost... sessions) {
        final HashSet<CharSequence> ids = new HashSet<CharSequence>();
        ids.add(csaName);
        for (final TrackerHost session : sessions) {
            if (session.isAvailable()) {
                if (!ids.add(session.getCsaId())) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void sendEventsNow() {
        getEventListener().onEvent("sendEventsNow");
        lastSentAt.set(System.currentTimeMillis());
    }

    /**
     * Sets whether the app and its web views share a session.
     *
     * @param shareEnabled true to indicate sharing; false to indicate not sharing.
     */
    public static void setShareSessionEnabled(final boolean shareEnabled) {
        getEventListener().onEvent("setAppAndWebViewsShareSession", shareEnabled);
        shareSessionEnabled.set(shareEnabled);
    }

    public static void applyDomains(final TrackerHost session, final String[] domains) {
        try {
            if (!session.isAvailable()) {
                return;
            }
            CommonUtils.delegateToIntegration(domains, session.getCsaName());
        } catch (final Throwable thr) {
            CommonUtils.reportError(thr);
        }
    }

    /**
     * Calls {@link #setSharedDomains(java.lang.String[]) } with the specified comma separated list of domain names.
     *
     * @param domainCsv The CSV of domains that should receive the shared device ID.
     */
    public static void shareDeviceIdWithDomains(final String domainCsv) {
        try {
            getEventListener().onEvent("shareDeviceIdWithWebViewDomains", domainCsv);
            if (domainCsv != null) {
                setSharedDomains(CommonUtils.splitCommaList(domainCsv));
            }
        } catch (final Throwable thr) {
            CommonUtils.reportError(thr);
        }
    }

    /**
     * Sets the domains with which the device ID is shared and applies them to the running sessions.
     *
     * @param domains The domains.
     */
    public static void setSharedDomains(final String[] domains) {
        try {
            sharedDomains.set(domains);
            applyDomains(getPrimarySession(), domains);
            applyDomains(getSecondarySession(), domains);
        } catch (final Throwable thr) {
            CommonUtils.reportError(thr);
        }
    }

    /**
     * Starts the session for the given use case with given arguments.
     *
     * @param useCase The use case that this session is for.
     * @param dispatchType The dispatch type.
     * @param runType The run type.
     * @param csaName The CSA name; must not be in use by another running session.
     * @param siteName The site name.
     * @param activity The activity.
     * @param context The context.
     * @param boundarySupplied Passed to the store and the new session.
     * @param logDebug Passed to the new session.
     * @param stampedVersion The version passed to the store and the new session.
     */
    public static void start(final ConsentBasis useCase, final DispatchMode dispatchType, final RunMode runType, final CharSequence csaName, final CharSequence siteName,
            final Activity activity, final Context context, final boolean boundarySupplied, final boolean logDebug, final String stampedVersion) {
        try {
            getEventListener().onEvent("start", dispatchType, runType, csaName, siteName, activity, context, boundarySupplied, logDebug);
            // Marketing use cases go in the primary slot; all others go in the secondary slot.
            final AtomicReference<TrackerHost> sessionReference = useCase.isMarketing() ? primarySession : secondarySession;
            // Both slots are checked and changed while holding one lock, the primary reference, so
            // two concurrent starts cannot both pass the checks.
            synchronized (primarySession) {
                if (!isNameUnique(csaName, primarySession.get(), secondarySession.get())) {
                    throw new IllegalArgumentException("Cannot start CSA for use case " + useCase + " as CSA name " + csaName + " is already in use");
                }
                if (sessionReference.get().isAvailable()) {
                    throw new IllegalStateException("Cannot start CSA for use case " + useCase + " as CSA is already started");
                }
                // The store is created only after both checks pass, so a rejected start creates no
                // store.
                final KeyValueStore csaStore = createSession(useCase, activity, context, boundarySupplied, stampedVersion);
                sessionReference.set(new EventTracker(dispatchType, runType, csaStore, csaName, siteName, activity, context, boundarySupplied, logDebug, stampedVersion));
            }
        } catch (final Throwable thr) {
            // Both rejections above are thrown only to be reported here. The caller never sees an
            // exception.
            CommonUtils.reportError(thr);
        }
    }

    public static KeyValueStore createSession(final ConsentBasis useCase, final Activity activity, final Context context, final boolean boundarySupplied, final String stampedVersion) {
        final StoreFactory storeFactory = factory.get();
        if (storeFactory != null) {
            return storeFactory.createStore(useCase, activity, context, boundarySupplied, stampedVersion);
        } else {
            return new AndroidProvider(useCase, activity, context, boundarySupplied, stampedVersion);
        }
    }

    /**
     * Stops the running sessions and clears the device ID.
     *
     * @param waitForIo Passed to each running session when it is stopped.
     */
    public static void stop(final boolean waitForIo) {
        // The device ID is cleared even when no session is running.
        setDeviceId(null);
        try {
            getEventListener().onEvent("stop", waitForIo);
            final TrackerHost primary = getPrimarySession();
            final TrackerHost secondary = getSecondarySession();
            if (!primary.isAvailable() && !secondary.isAvailable()) {
                return;
            }
            if (primary.isAvailable()) {
                primary.setTrackingActive(waitForIo);
                // compareAndSet leaves the slot alone if another thread has already replaced this
                // session.
                primarySession.compareAndSet(primary, disabledSession);
            }
            if (secondary.isAvailable()) {
                secondary.setTrackingActive(waitForIo);
                secondarySession.compareAndSet(secondary, disabledSession);
            }
        } catch (final Throwable thr) {
            CommonUtils.reportError(thr);
        }
        // Skipped when neither session was running, because of the early return above.
        resetLastSentAt();
    }

    /**
     * Sets the device ID.
     *
     * @param deviceId The device ID.
     */
    public static void setDeviceId(final CharSequence deviceId) {
        TrackingManager.deviceId.set(deviceId);
    }

    /**
     * Stores a custom key/value pair.
     *
     * @param key The key.
     * @param value The value for the specified key.
     */
    public static void addCustomData(final String key, final String value) {
        Communicator.putSharedValue(key, value);
    }

    /**
     * Sets the {@link SessionListener} implementation that will be invoked for callbacks.  Provide null to disable callbacks.
     *
     * @param listener The listener.  Null to disable callbacks.
     */
    public static void setEventListener(final SessionListener listener) {
        // Null is replaced by a disabled listener, so getEventListener never returns null.
        eventListener.set(listener == null ? new NoOpSessionListener() : listener);
    }

    /**
     * Starts the session without an activity.
     *
     * @param useCase The use case that this session is for.
     * @param dispatchType The dispatch type.
     * @param runType The run type.
     * @param csaName The CSA name; must not be in use by another running session.
     * @param siteName The site name.
     * @param context The context.
     * @param boundarySupplied Passed to the store and the new session.
     * @param logDebug Passed to the new session.
     * @param stampedVersion The version passed to the store and the new session.
     */
    public static void startWithoutActivity(final ConsentBasis useCase, final DispatchMode dispatchType, final RunMode runType, final CharSequence csaName, final CharSequence siteName,
            final Context context, final boolean boundarySupplied, final boolean logDebug, final String stampedVersion) {
        start(useCase, dispatchType, runType, csaName, siteName, null, context, boundarySupplied, logDebug, stampedVersion);
    }

    public static void resetLastSentAt() {
        lastSentAt.set(-1);
    }

    public static DataApi getDataApi() {
        return eventApi;
    }

    public static long getSendIntervalMs() {
        return sendIntervalMs.get();
    }

    public static ServiceHolder getClientApi() {
        return viewApi;
    }

    public static SessionInfo getPrimarySessionInfo() {
        return primarySession.get();
    }

    public static TrackerHost getPrimarySession() {
        return primarySession.get();
    }

    public static long getLastSentAt() {
        return lastSentAt.get();
    }

    public static long getSessionDuration() {
        return sessionDuration.get();
    }

    public static SessionInfo getSecondarySessionInfo() {
        return secondarySession.get();
    }

    public static TrackerHost getSecondarySession() {
        return secondarySession.get();
    }

    public static SessionListener getEventListener() {
        return eventListener.get();
    }

    public static int getMaxPayloadBytes() {
        return maxPayloadBytes.get();
    }

    public static int getMaxEventCount() {
        return maxEventCount.get();
    }

    public static long getLongSessionDuration() {
        return longSessionDuration.get();
    }

    public static long getRetryDelayMs() {
        return retryDelayMs.get();
    }

    public static Personalization getPersonalizationClient() {
        return personalizationClient;
    }

    public static PersonalizationEditor getPersonalizationEditor() {
        return (PersonalizationEditor) personalizationClient;
    }

    public static InteractionListener getEventApi() {
        return (InteractionListener) getDataApi();
    }

    public static ServiceInitializer getViewApi() {
        return viewApi;
    }

    /**
     * Returns the active run.
     *
     * @return The active run, or null if none is set.
     */
    public synchronized static StringConsumer getActiveRun() {
        // Synchronized on the class, although the value is already held in an atomic reference.
        return activeRun.get();
    }

    public static long getTimeoutMs() {
        return timeoutMs.get();
    }

    public static boolean isShareSessionEnabled() {
        return shareSessionEnabled.get();
    }

    /**
     * Returns true if the marketing session is running.
     *
     * @return true if the marketing session is running; false otherwise.
     */
    public static boolean isMarketingStarted() {
        return isStarted(ConsentBasis.MARKETING);
    }

    /**
     * Returns true if a session is running for given use case.
     *
     * @param useCase The use case.
     *
     * @return true if a session is running for given use case; false otherwise.
     */
    public static boolean isStarted(final ConsentBasis useCase) {
        if (useCase.isMarketing()) {
            return primarySession.get().isAvailable();
        } else {
            return secondarySession.get().isAvailable();
        }
    }

    static {
        // Built before any session starts. Every call is reported and guarded against exceptions.
        viewApi = wrapWithProxies(new ServiceHolderImpl(), ServiceInitializer.class);
        eventApi = wrapWithProxies(ApiForwarder.createForwarder(), InteractionListener.class);
        personalizationClient = wrapWithProxies(new DefaultPersonalization(), PersonalizationEditor.class);
    }

    // Wraps the target in a logging proxy, which is in turn wrapped in a proxy that reports exceptions.
    public static <T> T wrapWithProxies(final T target, final Class<?>... interfaces) {
        // The safe proxy is outermost, so exceptions thrown by the logging layer or the target are
        // caught and reported.
        return SafeProxyHandler.createProxy(LoggingProxyHandler.createProxy(target, interfaces), interfaces);
    }

    /**
     * Returns the shared domains.  May return null.
     *
     * @return A copy of the shared domains, or null if there are none.
     */
    public static String[] getSharedDomains() {
        // An empty array and null both give null. Otherwise a copy is returned, so callers cannot
        // change the stored array.
        final String[] result = sharedDomains.get();
        if (result == null || result.length == 0) {
            return null;
        }
        return result.clone();
    }
}
