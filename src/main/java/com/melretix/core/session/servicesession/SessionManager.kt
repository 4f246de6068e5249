package com.melretix.core.session.servicesession

/**
 * Holds sessions by name and forwards endpoint changes to the sessions whose rules target them.
 */
interface SessionManager {

    /**
     * Returns the Session object that matches the provided name. If the session was not yet added to this
     * [SessionManager], null will be returned.
     *
     * @param sessionName The name of the Session object to be retrieved.
     */
    fun getSession(sessionName: String): Session?

    fun getSessionState(sessionName: String): Session.SessionState?

    /**
     * Method used to remove a [Session] from the session manager.
     *
     * @param sessionName The name identifying the session to be removed.
     */
    fun removeSession(sessionName: String)

    /**
     * Method used to remove a [Session] from the session manager.
     *
     * @param session The session to be removed.
     */
    fun removeSession(session: Session)

    /**
     * Method allowing registration of a Session
     *
     * @param session The [Session] object to be added to the manager.
     */
    fun addSession(session: Session, callback: (()->Unit)? = {})

    /**
     * Notifies new result from an endpoint evaluation rule.
     *
     * @param serviceName The name of the endpoint on which new result was fetched.
     */
    fun notifyServiceChanged(serviceName: String)

    /**
     * Checks whether the session is currently active
     *
     * @param sessionName the name of the session we are checking
     */
    fun isSessionActive(sessionName: String): Boolean?

    /**
     * Method used to add a listener to changes in the session manager registered session.
     *
     * @param listener An instance listening to new sessions being added.
     */
    fun addSessionManagementListener(listener: SessionManagementListener)

    /**
     * Method used to remove a listener listening to changes in the session manager registered session.
     */
    fun removeSessionManagementListener(listener: SessionManagementListener)

    /**
     * Interface that registers to the session added callback
     */
    interface SessionManagementListener {
        /**
         * Method called when a session is added on the Session Manager
         *
         * @param session
         * The POJO containing session details
         */
        fun onSessionAdded (session: Session )

        /**
         * Method called when a session is removed from the Session Manager session list
         *
         * @param session
         * The POJO containing session details
         */
        fun onSessionRemoved(session : Session)
    }
}
