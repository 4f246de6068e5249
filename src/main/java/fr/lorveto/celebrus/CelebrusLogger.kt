/*
 * Logs SDK event names to Timber at debug level, but only names containing a ContentAction string
 * value. Null names are skipped.
 */
package fr.lorveto.celebrus

import com.ixmefen.android.SessionListener
import timber.log.Timber

class CelebrusLogger : SessionListener() {

    override fun onEvent(eventName: String?, vararg args: Any?) {

        ContentAction.values().any { eventName?.contains(it.stringValue) ?: false }.takeIf { it }?.let {
            Timber.d(eventName)
        }
    }
}
