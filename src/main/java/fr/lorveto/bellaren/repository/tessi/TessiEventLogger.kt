/*
 * Sends analytics events named TESSI through AnalyticsTracker, each with a Bundle that marks the
 * outcome as OK or KO and names the method. Failure events also carry either a usage error text,
 * which may be null, or an integer error code.
 */
package fr.lorveto.bellaren.repository.tessi

import android.os.Bundle
import fr.lorveto.shared.android.AnalyticsTracker

class TessiEventLogger(private val firebaseHelper: AnalyticsTracker) {

    fun logUsageError(method: String, usageError: String?) {
        val bundle = Bundle()
        bundle.putString("Tessi", "event KO")
        bundle.putString("Method", method)
        bundle.putString("Usage error", usageError)
        firebaseHelper.logEvent("TESSI", bundle)
    }

    fun logErrorCode(method: String, code: Int) {
        val bundle = Bundle()
        bundle.putString("Tessi", "event KO")
        bundle.putString("Method", method)
        // putInt keeps the code numeric, unlike the string fields.
        bundle.putInt("Error code", code)
        firebaseHelper.logEvent("TESSI", bundle)
    }

    fun logSuccess(method: String) {
        val bundle = Bundle()
        bundle.putString("Tessi", "event OK")
        bundle.putString("Method", method)
        firebaseHelper.logEvent("TESSI", bundle)
    }
}
