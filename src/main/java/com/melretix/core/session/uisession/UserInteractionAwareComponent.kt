package com.melretix.core.session.uisession

/**
 *
 * An interface for components that can be notified about the user's interaction with the app. The concept is to notify this component about the user interaction and, if it happened within a session, the session to be refreshed (see [AppSessionManager.refresh])
 *
 * The onUserInteraction() method is called for all user input events, hence the overhead must be low or the number of notifications needs to be lowered.
 *
 * Refresh will be called on the application's main thread. However it is important that this call is very short, as it is called for every user interaction with the application.
 *
 */
interface UserInteractionAwareComponent {

    /**
     * Notifies the component about the user's interaction with the app.
     */
    fun onUserInteraction()
}
