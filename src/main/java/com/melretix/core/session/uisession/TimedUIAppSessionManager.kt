package com.melretix.core.session.uisession

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.melretix.core.common.threading.ThreadingUtils
import com.melretix.core.log.LogProvider
import com.melretix.core.log.logger.Logger

/**
 * Manages the session for the application or for an SDK integration. The session may be started and stopped.
 * The management of the session may be handled by a timer, by refreshing or by the user's interaction.
 */
class TimedUIAppSessionManager : AppSessionManager {

    private val logger: Logger = LogProvider.cbCoreLogger
    private val handler: Handler
    private var expiryTime: Long
    private val listeners = mutableListOf<AppSessionManager.AppSessionListener>()
    private var isSessionStarted = false

    /**
     * The session expiration time for the given session manager instance.
     *
     * @return the session expiration time for the given session manager instance.
     */
    val sessionExpiryTime: Long
        get() {
            ThreadingUtils.mainThreadCheck()
            return expiryTime
        }

    /**
     * Constructs a new object instance.
     */
    constructor() : super() {
        // Both constructors build the same main-looper handler; when a delayed SESSION_EXPIRY
        // message fires, the session is stopped on the main thread. Any other message is left
        // unhandled.
        handler = Handler(Looper.getMainLooper(), Handler.Callback { message: Message ->
            if (message.what == SESSION_EXPIRY) {
                logger.i(TAG, "Session expired. Calling stop session.")
                stopSession()
                return@Callback true
            }
            return@Callback false
        })
        // DEFAULT_TIMEOUT is 120000 ms, so an untouched session expires two minutes after the last
        // start or refresh.
        expiryTime = DEFAULT_TIMEOUT
    }

    /**
     * Constructs a new object instance with the given expiry time.
     *
     * @param expiryTime the session expiry time
     */
    constructor(expiryTime: Long) : super() {
        handler = Handler(Looper.getMainLooper(), Handler.Callback { message: Message ->
            if (message.what == SESSION_EXPIRY) {
                logger.i(TAG, "Session expired. Calling stop session.")
                stopSession()
                return@Callback true
            }
            return@Callback false
        })
        this.expiryTime = expiryTime
    }

    /**
     * Adds a listener that will receive notifications when the SDK session starts and stops.
     *
     * @param listener the listener to add.
     */
    override fun addListener(listener: AppSessionManager.AppSessionListener) {
        ThreadingUtils.mainThreadCheck()
        listeners.add(listener)
    }

    /**
     * Whether the given session manager instance has an active UI session.
     */
    override val sessionStarted: Boolean
        get() {
            ThreadingUtils.mainThreadCheck()
            return isSessionStarted
        }

    /**
     * Removes the given listener.
     *
     * @param listener the listener to remove.
     */
    override fun removeListener(listener: AppSessionManager.AppSessionListener) {
        ThreadingUtils.mainThreadCheck()
        listeners.remove(listener)
    }

    /**
     * Sets the time, after which the session will expire if no user interaction
     * occurred, in milliseconds.
     *
     * @param expiryTime the new expiration time, in milliseconds.
     */
    fun setExpiryTime(expiryTime: Long) {
        logger.i(TAG, "setExpiryTime called. Requested new expiry time: $expiryTime")
        ThreadingUtils.mainThreadCheck()
        this.expiryTime = expiryTime
        // A running timer keeps its old delay, so it is cancelled first and restarted with the new
        // value. A stopped session picks up the value on the next start.
        if (sessionStarted) {
            cancelExpiry()
            scheduleExpiry(sessionExpiryTime)
        }
    }

    /**
     * Starts a UI session. If a session is already started, the call does nothing.
     */
    override fun startSession() {
        logger.i(TAG, "Start session was called.")
        ThreadingUtils.mainThreadCheck()
        if (sessionStarted) {
            logger.i(TAG, "Start session called, however the session is already started. No op.")
            return
        }
        // The flag is set before listeners run, so a listener that reads sessionStarted already
        // sees true, and a nested startSession call is a no-op.
        setSessionStarted(true)
        scheduleExpiry(sessionExpiryTime)
        listeners.toList().forEach { it.onSessionStart() }
        logger.i(TAG, "Session started.")
    }

    /**
     * Stops the running session. As with [startSession], calling stop without
     * any running session will do nothing.
     */
    override fun stopSession() {
        logger.i(TAG, "Stop session was called.")
        ThreadingUtils.mainThreadCheck()
        if (!sessionStarted) {
            logger.i(TAG, "Stop session called, however the session is already stopped. No op.")
            return
        }
        // The flag is cleared before listeners run, so the expiry callback or a listener calling
        // stopSession again does nothing.
        setSessionStarted(false)
        cancelExpiry()
        listeners.toList().forEach { it.onSessionEnd() }
        logger.i(TAG, "Session stopped.")
    }

    override fun refresh() {
        logger.d(TAG, "Session refresh requested.")
        ThreadingUtils.mainThreadCheck()
        if (!sessionStarted) {
            logger.d(TAG, "Session is stopped, ignore refresh request.")
            return
        }
        // Cancel then reschedule restarts the full timeout from now. Without the cancel,
        // scheduleExpiry would keep the pending message and ignore the refresh.
        cancelExpiry()
        scheduleExpiry(sessionExpiryTime)
        logger.i(TAG, "Session refresh performed.")
    }

    // region Helper methods

    /**
     * Starts the expiration timer.
     *
     * @param timeout the time interval, after which the session will expire
     */
    private fun scheduleExpiry(timeout: Long) {
        // At most one expiry message is ever pending; callers that want a new deadline must cancel
        // first.
        if (!handler.hasMessages(SESSION_EXPIRY)) {
            handler.sendEmptyMessageDelayed(SESSION_EXPIRY, timeout)
        }
    }

    /**
     * Stops an already running expiration timer.
     */
    private fun cancelExpiry() {
        handler.removeMessages(SESSION_EXPIRY)
        logger.d(TAG, "Stopped existing session expiry timer.")
    }

    /**
     * All state changes go through the main thread, enforced by the callers' mainThreadCheck, so
     * the plain field and plain list need no locking.
     */
    private fun setSessionStarted(value: Boolean) {
        isSessionStarted = value
    }

    // endregion

    companion object {
        private const val TAG = "TimedUIAppSessionManager"
        /**
         * This is only the message code for the handler; it must not clash with other what values
         * sent to this handler.
         */
        private const val SESSION_EXPIRY = 1823
        const val DEFAULT_TIMEOUT = 120000L // 2 minutes

    }
}
