/*
 * Forwards screen states and user actions to Adobe Mobile Core and always reports success. It also
 * adds visitor identity information to a URL and delivers the result to a callback on the main
 * thread.
 */
package fr.lorveto.shared.android.analytics

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.MobileCore
import timber.log.Timber

class AdobeAnalyticsTracker : AnalyticsTracker {
    override fun trackState(state: String?, map: Map<String, String>): Boolean {
        MobileCore.trackState(state, map)
        return true
    }
    override fun trackAction(action: String?, map: Map<String, String>): Boolean {
        MobileCore.trackAction(action, map)
        return true
    }

    override fun appendVisitorId(url: Uri, actionInsideCallback: (String) -> Unit) {
        // Whichever thread Identity uses to call back, posting through this main-looper handler
        // makes actionInsideCallback run on the main thread.
        val handler = Handler(Looper.getMainLooper())
        Identity.appendVisitorInfoForURL(url.toString()) { s -> postToHandler(handler, actionInsideCallback, s) }
    }

    companion object {
        private fun postToHandler(
            handler: Handler,
            actionInsideCallback: (String) -> Unit,
            s: String
        ) {
            handler.post { invokeWithVisitorUrl(s, actionInsideCallback) }
        }

        /**
         * Logs the URL with visitor information added, then hands it to the caller.
         */
        private fun invokeWithVisitorUrl(s: String, actionInsideCallback: (String) -> Unit) {
            Timber.d("Adobe Experience - appendVisitorInfoForURL: $s")
            actionInsideCallback.invoke(s)
        }
    }
}
