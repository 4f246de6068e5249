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
                // Pending cookie writes are flushed before every cookie is removed. The null
                // callback means no completion is reported.
                flush()
                removeAllCookies(null)
            }
        } catch (e: AndroidRuntimeException) {
            Timber.e(e, "error while trying to clear cookies")
        }
    }
}
