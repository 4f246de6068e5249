package fr.lorveto.celebrus

import com.ixmefen.android.i0
import timber.log.Timber

class CelebrusLogger : i0() {

    /**
     * Logs only events whose name contains one of the ContentAction strings; a null name is never
     * logged.
     */
    override fun c(eventName: String?, vararg args: Any?) {

        ContentAction.values().any { eventName?.contains(it.stringValue) ?: false }.takeIf { it }?.let {
            Timber.d(eventName)
        }
    }
}
