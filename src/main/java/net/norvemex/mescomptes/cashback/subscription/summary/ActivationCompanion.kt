package net.norvemex.mescomptes.cashback.subscription.summary

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import net.norvemex.mescomptes.R

/**
 * Declared nowhere in the first commit; written from its two callers (the joint account summary
 * screens' "send the activation link by SMS" button): opens the SMS composer with the activation
 * invitation for the co-holder to send. Without an SMS app nothing happens.
 */
object ActivationCompanion {
    fun navigateToActivationSms(context: Context) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
            .putExtra("sms_body", context.getString(R.string.cashback_joint_account_activation_sms))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No SMS app on the device
        }
    }
}
