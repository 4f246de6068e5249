/*
 * Drops the session's "remember me" flag after an idle delay taken from startedAt. reset cancels
 * any pending timeout before posting a new one on the handler, so at most one is queued, and flush
 * cancels it.
 */
package fr.lorveto.android.common

import android.os.Handler
import fr.lorveto.core.common.ResettableCache
import fr.lorveto.shared.session.SessionStore

internal class IdleSessionTimer(
        private val sessionRepository: SessionStore,
        private val handler: Handler
) : ResettableCache {

    override fun clear() {
        // remove "Remember me" option
        sessionRepository.setRemembered(false)
    }

    override fun reset() {
        flush()
        // set or reset timeout
        val duration = sessionRepository.startedAt.toMillis()
        handler.postDelayed(timeoutRunnable, duration)
    }

    private val timeoutRunnable = Runnable { clear() }

    override fun flush() {
        handler.removeCallbacks(timeoutRunnable)
    }
}
