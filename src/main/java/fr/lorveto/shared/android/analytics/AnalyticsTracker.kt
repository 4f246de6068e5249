/*
 * Contract for analytics backends: track states and actions with a Boolean result, and add a
 * visitor ID to a URL through a callback.
 */
package fr.lorveto.shared.android.analytics

import android.net.Uri

interface AnalyticsTracker {
    fun trackState(state: String?, map: Map<String, String>): Boolean
    fun trackAction(action: String?, map: Map<String, String>): Boolean
    fun appendVisitorId(url: Uri, actionInsideCallback: (String) -> Unit)
}
