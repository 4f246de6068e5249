package com.melretix.core.session.servicesession.impl

import com.melretix.core.session.servicesession.Session
import com.melretix.core.session.servicesession.SessionManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Simple, default implementation of [SessionManager] that simply holds [Session] objects in an internal
 * hash map. The implementation is thread safe and listeners can be registered with this to obtain callbacks
 * every time a [Session] is added or removed.
 *
 * @see [Session]
 * @see [SessionManager]
 */
class DefaultSessionManager: SessionManager {

    private val sessions  = ConcurrentHashMap<String, Session>()
    /**
     * A copy-on-write list lets listeners add or remove themselves from inside a callback without
     * breaking the iteration that is delivering it.
     */
    private val listeners = CopyOnWriteArrayList<SessionManager.SessionManagementListener>()

    /**
     * {@inheritDoc}
     */
    override fun addSessionManagementListener(listener: SessionManager.SessionManagementListener) {
        listeners.add(listener)
    }

    /**
     * {@inheritDoc}
     */
    override fun addSession(session: Session, callback: (() -> Unit)?) {
        // The check and the put are one atomic map operation, so of two concurrent calls with the
        // same name only the first stores its session.
        if (sessions.putIfAbsent(session.name, session) != null) {
            throw IllegalStateException("Session with name \"${session.name}\" already exists!")
        }
        // The session is stored before initialise runs, so a lookup from the callback or another
        // thread can already see a session that is not yet initialised.
        session.initialise(callback)
        // Listeners hear about the session only after initialise returns; if initialise throws,
        // the session stays in the map and no listener is notified.
        notifySessionAdded(session)
    }

    /**
     * {@inheritDoc}
     */
    override fun getSessionState(sessionName: String): Session.SessionState? {
        val session = sessions[sessionName]
        return session?.sessionState
    }

    /**
     * {@inheritDoc}
     */
    override fun isSessionActive(sessionName: String): Boolean? {
        val session = sessions[sessionName]
        return session?.isActive()
    }

    override fun getSession(sessionName: String): Session? {
        return sessions[sessionName]
    }

    /**
     * {@inheritDoc}
     */
    override fun notifyServiceChanged(serviceName: String) {
        // The map is iterated without locking, so sessions added or removed concurrently may or
        // may not receive this notification.
        for ((key, value) in sessions) {
            value.notifyChange(serviceName)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun removeSessionManagementListener(listener: SessionManager.SessionManagementListener) {
        listeners.remove(listener)
    }

    /**
     * {@inheritDoc}
     */
    override fun removeSession(sessionName: String) {
        // Removing an unknown name returns null, which makes the notification a no-op, so
        // listeners never see removals of absent sessions.
        notifySessionRemoved(sessions.remove(sessionName))
    }

    /**
     * {@inheritDoc}
     */
    override fun removeSession(session: Session) {
        // Removal is by name and instance, so a different session registered under the same name
        // is left in place.
        if (sessions.remove(session.name, session)) {
            notifySessionRemoved(session)
        }
    }

    // region Helper methods

    private fun notifySessionAdded(session: Session) {
        listeners.forEach { it.onSessionAdded(session) }
    }

    private fun notifySessionRemoved(session: Session?) {
        session?.let { notifySession -> listeners.forEach { it.onSessionRemoved(notifySession) } }
    }

    // endregion
}
