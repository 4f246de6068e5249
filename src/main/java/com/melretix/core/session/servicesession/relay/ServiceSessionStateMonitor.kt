package com.melretix.core.session.servicesession.relay

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.melretix.core.common.monitor.AbstractBroadcastMonitor
import com.melretix.core.session.servicesession.Session
import com.melretix.core.session.servicesession.relay.BroadcastingSessionStateRelay.Companion.KEY_CHANGED_SESSION_NAME
import com.melretix.core.session.servicesession.relay.BroadcastingSessionStateRelay.Companion.KEY_SESSION_NEW_STATE
import com.melretix.core.session.servicesession.relay.BroadcastingSessionStateRelay.Companion.KEY_SESSION_OLD_STATE
import com.melretix.core.session.servicesession.relay.BroadcastingSessionStateRelay.Companion.SESSION_CHANGED_ACTION

/**
 * An [AbstractBroadcastMonitor] implementation that listens for changes in the [Session]s and notifies a
 * registered [Session.SessionStateListener]
 *
 * @param context The [Context] in which the monitor will function
 * @param listener The listener to notify when a [Session] changes state
 */
class ServiceSessionStateMonitor
    /**
     * Creates a new [ServiceSessionStateMonitor].
     *
     * @param context  The [Context] in which the monitor will run
     * @param listener The listener that will be notified when [Session] state changes
     * @param looper   the [Looper] of the thread on which the listener will be notified
     */
    constructor(context: Context, listener: Session.SessionStateListener, looper: Looper)
    : AbstractBroadcastMonitor<Session.SessionStateListener>(context, listener, looper) {

    /**
     * Creates a new [ServiceSessionStateMonitor].
     *
     * @param context  The [Context] in which the monitor will run
     * @param listener the listener that will be notified when [Session] state changes
     */
    constructor(context: Context, listener: Session.SessionStateListener)
            : this(context, listener, Looper.getMainLooper())


    // Only the session-changed action is accepted, so the extras read below are always the ones
    // written by BroadcastingSessionStateRelay.
    override val intentFilter: IntentFilter = IntentFilter().apply { addAction(SESSION_CHANGED_ACTION) }

    /**
     * {@inheritDoc}
     */
    override fun onBroadcastReceived(intent: Intent) {
        // This is null if the extra is missing, and that null is passed straight to the listener.
        val sessionName     = intent.getStringExtra(KEY_CHANGED_SESSION_NAME)
        // A missing state extra defaults to 0, so fromValue(0) decides what the listener receives
        // for a malformed broadcast.
        val newSessionState = Session.SessionState.fromValue(intent.getIntExtra(KEY_SESSION_NEW_STATE, 0))
        val oldSessionState = Session.SessionState.fromValue(intent.getIntExtra(KEY_SESSION_OLD_STATE, 0))

        // The listener is called with the old state first, matching the relay's parameter order,
        // although the extras are read new-first.
        listener.onSessionStateChange(sessionName, oldSessionState, newSessionState)
    }
}
