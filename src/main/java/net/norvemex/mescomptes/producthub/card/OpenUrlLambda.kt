/*
 * A function object that opens a URL with ACTION_VIEW. It holds the card activity, which checks
 * for a handler and launches the intent.
 */
package net.norvemex.mescomptes.producthub.card

import android.content.Intent
import android.net.Uri

class OpenUrlLambda(private val activity: ProductCardActivity) : (String) -> Unit {
    override fun invoke(urlWithVisitorId: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlWithVisitorId))
        // When no installed app can handle the URL, resolveActivity returns null and the click
        // does nothing instead of throwing.
        if (browserIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(browserIntent)
        }
    }
}
