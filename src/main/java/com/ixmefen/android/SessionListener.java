package com.ixmefen.android;

import android.view.View;

import java.lang.reflect.Method;

/**
 * This listener provides callbacks that can be overridden by integrators, e.g. for debugging purposes.
 */
public class SessionListener {

	/**
	 * Invoked for an event of the specified use case.
	 *
	 * @param useCase The use case.
	 * @param csaKey The CSA key.
	 * @param value The values.
	 */
	public void onUseCaseEvent(final ConsentBasis useCase, final String csaKey, final Object ... value) {
	}

	/**
	 * Invoked when an API call is recorded.
	 *
	 * @param name The name of the call.
	 * @param args The arguments of the call.
	 */
	public void onEvent(final String name, final Object ... args) {
	}

	/**
	 * Invoked when a session is started.
	 *
	 * @param url The URL of the session.
	 * @see #onSessionStopped(java.lang.String)
	 */
	public void onSessionStarted(final String url) {
	}

	/**
	 * Invoked when a session is stopped.
	 *
	 * @param url The URL of the session.
	 * @see #onSessionStarted(java.lang.String)
	 */
	public void onSessionStopped(final String url) {
	}

	/**
	 * Invoked to report a timing.
	 *
	 * @param name The name of the timing.
	 * @param startTimeInMillis The time in millis when the operation started.
	 * @param endTimeInMillis The time in millis when the operation finished.
	 */
	public void onTiming(final String name, final long startTimeInMillis, final long endTimeInMillis) {
	}

	/**
	 * Invoked when a warning is logged.
	 *
	 * @param msg The warning.
	 * @see #onDebug(java.lang.String)
	 */
	public void onWarning(final String msg) {
	}

	/**
	 * Invoked when the store is flushed.
	 */
	public void onFlush() {
	}

	/**
	 * Invoked when the current run completes.
	 */
	public void onCollect() {
	}

	/**
	 * Invoked when an exception is logged.
	 *
	 * @param ex The exception.
	 * @see #onThrowable(java.lang.Throwable)
	 */
	public void onException(final Exception ex) {
	}

	/**
	 * Invoked when a throwable is logged.
	 *
	 * @param t The throwable.
	 * @see #onException(java.lang.Exception)
	 */
	public void onThrowable(final Throwable t) {
	}

	/**
	 * Invoked when a request fails.
	 *
	 * @param url The URL.
	 * @see #onResponse(java.lang.String)
	 */
	public void onRequestFailed(final String url) {
	}

	/**
	 * Invoked when a response is received.
	 *
	 * @param url The URL.
	 * @see #onRequestFailed(java.lang.String)
	 */
	public void onResponse(final String url) {
	}

	/**
	 * Invoked when a debug message is logged.
	 *
	 * @param msg The message.
	 * @see #onWarning(java.lang.String)
	 */
	public void onDebug(final String msg) {
	}

	/**
	 * Invoked when a view is attached.
	 *
	 * @param v The view.
	 */
	public void onViewAttached(final View v) {
	}

	/**
	 * Invoked when a call reaches a no-op proxy, such as the placeholder used while no session is started.
	 *
	 * @param m The method that was called.
	 */
	public void onProxyCall(final Method m) {
	}

	/**
	 * Invoked when the session is reset.
	 *
	 * @see #onCollect()
	 * @see #onSessionStarted(java.lang.String)
	 * @see #onSessionStopped(java.lang.String)
	 */
	public void onReset() {
	}

	/**
	 * Invoked with a payload.
	 *
	 * @param payload The payload.
	 */
	public void onPayload(final String payload) {
	}

	/**
	 * Returns whether this listener is enabled.  Calls are only reported through {@link #onEvent(java.lang.String, java.lang.Object...)} while it is.
	 *
	 * @return True if enabled; false if disabled.
	 */
	public boolean isEnabled() {
		// While this returns true, LoggingProxyHandler reports every call that is not a getter and
		// not isNonNull.
		return true;
	}

	/**
	 * Invoked when a CSA is starting for the specified use case and with the specified CSA key.
	 *
	 * @param useCase The use case.
	 * @param csaKey The CSA key.
	 */
	public void onUseCaseStarted(final ConsentBasis useCase, final String csaKey) {
	}

	/**
	 * Invoked when an event is added to the queue.
	 */
	public void onEventQueued() {
	}

	/**
	 * Invoked when an event is not added to the queue.
	 */
	public void onEventRejected() {
	}

	/**
	 * Invoked when the queue holds the maximum number of events.
	 */
	public void onQueueFull() {
	}

	/**
	 * Invoked when the server's configuration turns tracking off for the specified app version.
	 *
	 * @param appVersion The app version.
	 */
	public void onTrackingDisabled(final String appVersion) {
	}
}
