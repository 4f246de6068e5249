/*
 * Builds the intents for the MBA flow: one that opens the screen shown before the MBA web view,
 * and a plain view intent for any URI.
 */
package net.norvemex.mescomptes.mba

import android.content.Context
import android.content.Intent
import android.net.Uri
import net.norvemex.mescomptes.mba.webview.BfmBeforeMbaWebviewActivity

class MbaNavigator(private val context: Context) {

    fun createBfmBeforeMbaIntent() = BfmBeforeMbaWebviewActivity.createIntent(context)

    fun createViewIntent(uri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW, uri)
    }
}
