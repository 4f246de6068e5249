/*
 * Turns each session state change into a local broadcast whose intent carries the session name and
 * the old and new state values under the companion's keys. ServiceSessionStateMonitor registers
 * for the same action and reads these extras back, so the action and keys must stay identical on
 * both sides.
 */
package com.melretix.core.session.servicesession.relay

import android.content.Context
import android.content.Intent
import com.melretix.core.session.servicesession.Session
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Implementation of a [Session.SessionStateListener] that will relay a broadcast every time a [Session]
 * changes
 *
 * @param context The [Context] in which the listener will act
 */
class BroadcastingSessionStateRelay(context: Context): Session.SessionStateListener {

    /**
     * The manager is looked up from the application context, so the relay keeps no reference to
     * the caller's own context.
     */
    private val localBroadcastManager = LocalBroadcastManager.getInstance(context.applicationContext)

    /**
     * {@inheritDoc}
     */
    override fun onSessionStateChange(sessionName : String,
                                      oldState    : Session.SessionState,
                                      newState    : Session.SessionState) {
        val intent = buildSessionIntent(sessionName, oldState, newState)
        localBroadcastManager.sendBroadcast(intent)
    }

    // region Helper methods

    private fun buildSessionIntent(sessionName: String, prevSessionState: Session.SessionState, newSessionState: Session.SessionState) : Intent {
        return Intent().apply {
            action = SESSION_CHANGED_ACTION
            putExtra(KEY_CHANGED_SESSION_NAME, sessionName)
            // States travel as their integer value; the monitor rebuilds them with fromValue and
            // reads a missing extra as 0.
            putExtra(KEY_SESSION_OLD_STATE   , prevSessionState.value)
            putExtra(KEY_SESSION_NEW_STATE   , newSessionState.value)
        }
    }

    // endregion

    companion object {
        const val SESSION_CHANGED_ACTION    = "cbcore::action::SessionChanged"
        const val KEY_CHANGED_SESSION_NAME  = "cbcore::key::SessionName"
        const val KEY_SESSION_OLD_STATE     = "cbcore::key::SessionOldState"
        const val KEY_SESSION_NEW_STATE     = "cbcore::key::SessionNewState"
    }
}
