package com.melretix.core.session.uisession

import com.melretix.core.common.functional.Refreshable

/**
 * Manages the session for the application or for an SDK integration. The session may be started and stopped.
 * The management of the session may be handled by a timer, by refreshing or by the user's interaction.
 */
interface AppSessionManager : Refreshable {

    /**
     * Adds a listener that will receive notifications when the SDK session starts and stops
     *
     * @param listener The listener to add
     */
    fun addListener(listener: AppSessionListener)

    /**
     * Whether the given session manager instance has an active UI session.
     */
    val sessionStarted: Boolean

    /**
     * Removes the given listener
     *
     * @param listener The listener to remove
     */
    fun removeListener(listener: AppSessionListener)

    /**
     * Starts an SDK session. If a session is already started, the call does nothing.
     */
    fun startSession()

    /**
     * Stops the running session. As with [startSession], calling stop without
     * any running session will do nothing.
     */
    fun stopSession()

    /**
     * Defines behavior for the listener that will notify the implementings components of the start and the end of session.
     *
     * @see [AppSessionManager]
     */
    interface AppSessionListener {

        /**
         * Callback that indicates the start of a session.
         */
        fun onSessionStart()

        /**
         * Callback that indicates the end of a session.
         */
        fun onSessionEnd()
    }
}
