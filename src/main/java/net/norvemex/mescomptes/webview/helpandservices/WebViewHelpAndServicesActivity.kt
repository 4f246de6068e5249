/*
 * Opens an arbitrary URL with a given title in a web view activity. It closes on back press, on
 * the home button, or when page JavaScript calls closeWebView.
 */
package net.norvemex.mescomptes.webview.helpandservices

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.webkit.JavascriptInterface
import net.norvemex.mescomptes.webview.WebViewActivity

class WebViewHelpAndServicesActivity : WebViewActivity() {
    companion object {

        @JvmStatic
        fun createIntent(context: Context, url: String, title: String): Intent {
            // The URL goes under the dynamic-URL key rather than as a service endpoint, along with
            // the title and an EXTRA_TYPE of 1.
            return Intent(context, WebViewHelpAndServicesActivity::class.java)
                .putExtra("EXTRA_URL_DYNAMIC", url)
                .putExtra("EXTRA_TITLE", title)
                .putExtra("EXTRA_TYPE", 1)
        }
    }

    override fun onBackPressed() {
        // closeWebView only posts finish to the UI thread, so the default back handling still runs
        // right after.
        closeWebView()
        super.onBackPressed()
    }

    /**
     * Only the home item is handled. Any other item returns false without going to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        item.itemId == android.R.id.home -> {
            finish()
            true
        }
        else -> false
    }

    /**
     * Page JavaScript calls this off the main thread, so finish is routed to the
     * main thread instead of being called directly.
     */
    @JavascriptInterface
    @Suppress("unused")
    fun closeWebView() {
        runOnUiThread {
            finish()
        }
    }
}
