/*
 * Logs the user out once the duration from expiresAt passes without another reset. reset replaces
 * any scheduled logout on the handler, flush cancels it, and clear logs out immediately.
 */
package fr.lorveto.android.common

import android.content.Context
import android.os.Handler
import fr.lorveto.android.common.developer.DeveloperCallbacks
import fr.lorveto.android.common.managers.ScopeManager
import fr.lorveto.core.common.ResettableCache
import fr.lorveto.core.interactors.LogoutInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

internal class LogoutTimer(
        private val sessionRepository: SessionStore,
        private val logoutInteractor: LogoutInteractor,
        private val appLauncher: DeveloperCallbacks,
        private val context: Context,
        private val handler: Handler,
        private val scopeManager: ScopeManager
) : ResettableCache {

    override fun clear() {
        // Logout runs on its own thread, and a network exception there leads to clearing only
        // local data. The cache clearing and onPause below do not wait for that thread.
        Thread {
            try {
                logoutInteractor.logout()
            } catch (e: BnpNetworkException) {
                // fall back to a local logout
                logoutInteractor.clearLocalData()
            }
        }.start()
        scopeManager.clearCache()
        appLauncher.onPause(context)
    }

    override fun reset() {
        flush()
        handler.postDelayed(logoutRunnable, sessionRepository.expiresAt.toMillis())
    }

    override fun flush() {
        handler.removeCallbacks(logoutRunnable)
    }

    private val logoutRunnable = Runnable { clear() }
}
