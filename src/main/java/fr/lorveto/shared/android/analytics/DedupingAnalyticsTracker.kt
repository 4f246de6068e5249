/*
 * Wraps another tracker and drops an action that repeats the previous one. Two actions match when
 * their names and their parameters, ignoring "Ecran.prec", are the same. "Bouton" actions are
 * always sent. States go straight through to the wrapped tracker. Visitor IDs are added through
 * Adobe Identity directly, so the wrapped tracker is not used for them.
 */
package fr.lorveto.shared.android.analytics

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.adobe.marketing.mobile.Identity
import timber.log.Timber

class DedupingAnalyticsTracker(adobeAnalyticsWrapper: AnalyticsTracker) :
    AnalyticsTracker {
    private val wrapper: AnalyticsTracker = adobeAnalyticsWrapper
    private var lastAction: String? = null
    private var lastParams: Map<String, String>? = null

    override fun trackState(state: String?, map: Map<String, String>): Boolean {
        return wrapper.trackState(state, map)
    }

    override fun trackAction(action: String?, map: Map<String, String>): Boolean {
        // isChangedFromLast runs first, so even "Bouton" calls update the stored action. Example:
        // ("Menu", {a=1, Ecran.prec=X}) followed by ("Menu", {a=1, Ecran.prec=Y}) makes the second
        // call return false without tracking anything.
        return if (isChangedFromLast(action, map) || action == "Bouton") {
            wrapper.trackAction(action, map)
        } else false
    }

    override fun appendVisitorId(url: Uri, actionInsideCallback: (String) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        Identity.appendVisitorInfoForURL(url.toString()) { s -> Companion.postToHandler(handler, actionInsideCallback, s) }
    }

    private fun isChangedFromLast(action: String?, params: Map<String, String>): Boolean {
        // Copying lets the key be removed without changing the caller's map.
        val params2 = HashMap(params)
        params2.remove("Ecran.prec")
        val result = action != lastAction || params2 != lastParams
        // The stored action and parameters are replaced on every call, including calls whose
        // action is then dropped.
        lastAction = action
        lastParams = params2
        return result
    }

    companion object {
        private fun postToHandler(
            handler: Handler,
            actionInsideCallback: (String) -> Unit,
            s: String
        ) {
            handler.post { invokeWithVisitorUrl(s, actionInsideCallback) }
        }

        private fun invokeWithVisitorUrl(s: String, actionInsideCallback: (String) -> Unit) {
            Timber.d("Adobe Experience - appendVisitorInfoForURL: $s")
            actionInsideCallback.invoke(s)
        }
    }
}
