/*
 * Shows a non-cancelable session-expired alert when the activity's intent carries a boolean flag,
 * records it as a popup error for analytics, then clears the flag.
 */
package net.norvemex.mescomptes

import android.app.Activity
import androidx.appcompat.app.AlertDialog

import fr.lorveto.android.common.ActivityAction
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * An [ActivityAction] that shows the session expired popup when the activity intent carries the session expired flag.
 */
class SessionExpiredHandler(private val analyticsWrapper: AnalyticsTracker2) : ActivityAction {

    companion object {
        private const val EXTRA_SESSION_EXPIRED = "EXTRA_SESSION_EXPIRED"
    }

    override fun start(activity: Activity) {
        val intent = activity.intent
        if (intent == null || !intent.getBooleanExtra(EXTRA_SESSION_EXPIRED, false)) return
        val message = activity.getString(R.string.common_session_expired)
        // The error is tracked with the same string resource that the dialog displays.
        analyticsWrapper.trackPopinError(ErrorDisplayModel(message))
        AlertDialog.Builder(activity)
                .setMessage(R.string.common_session_expired)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .setCancelable(false)
                .show()
        // Setting the flag to false on the activity's own intent stops a later start call with
        // that intent from showing the popup again.
        activity.intent.putExtra(EXTRA_SESSION_EXPIRED, false)
    }
}
