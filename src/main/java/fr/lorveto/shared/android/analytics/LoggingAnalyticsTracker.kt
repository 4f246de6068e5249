package fr.lorveto.shared.android.analytics

import android.net.Uri
import timber.log.Timber

class LoggingAnalyticsTracker : AnalyticsTracker {
    override fun trackState(state: String?, map: Map<String, String>): Boolean {
        logMessage("▢ %s ▢ %s", state, map)
        return true
    }

    override fun trackAction(action: String?, map: Map<String, String>): Boolean {
        logMessage("■ %s ■ %s", action, map)
        return true
    }

    override fun appendVisitorId(url: Uri, actionInsideCallback: (String) -> Unit) {
        // The URL fills the single %s placeholder, so the map argument is unused;
        // actionInsideCallback is never invoked here.
        logMessage( "■ Adding visitor ID to %s", url.toString(), mapOf())
    }

    /**
     * state and the map text fill the two %s placeholders in order.
     */
    private fun logMessage(string: String, state: String?, map: Map<String, String>) {
        Timber.d(string, state, map.toString())
    }
}
