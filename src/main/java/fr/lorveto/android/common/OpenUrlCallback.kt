/*
 * Opens the given URL string with an ACTION_VIEW intent started from the wrapped activity.
 */
package fr.lorveto.android.common

import android.content.Intent
import android.net.Uri

class OpenUrlCallback(private val activity: BaseActivity) : (String) -> Unit {

    override fun invoke(urlWithVisitorId: String) {
        with(activity) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(urlWithVisitorId))
            )
        }
    }
}
