package fr.lorveto.android.common

import android.util.AndroidRuntimeException
import android.webkit.CookieManager
import timber.log.Timber

/**
 * Wipes all WebView cookies. A platform failure is logged and swallowed, never thrown to the
 * caller.
 */
class CookieCleaner {

    fun clearCookies() {
        try {
            with(CookieManager.getInstance()) {
                // Every cookie is removed, and the removal is flushed to storage once it
                // completes.
                removeAllCookies { flush() }
            }
        } catch (e: AndroidRuntimeException) {
            Timber.e(e, "error while trying to clear cookies")
        }
    }
}
