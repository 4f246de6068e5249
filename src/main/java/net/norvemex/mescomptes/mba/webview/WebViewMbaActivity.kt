/*
 * Web view screen for the MBA flow. Page script can call it to open transfers or to close it, and
 * both back and close end the task instead of going back a page.
 */
package net.norvemex.mescomptes.mba.webview

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.webview.WebViewActivity

class WebViewMbaActivity : WebViewActivity() {

    companion object {

        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebViewMbaActivity::class.java)
            intent.putExtra("EXTRA_URL_DYNAMIC", url)
            intent.putExtra("EXTRA_TYPE", 1)
            return intent
        }
    }

    /**
     * Page script calls this on a web view thread, not the main thread.
     */
    @JavascriptInterface
    fun openVirements() {
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.TRANSFER, null))
        finishAffinity()
    }

    @JavascriptInterface
    fun closeWebView() {
        finishAffinity()
    }

    override fun onBackPressed() {
        finishAffinity()
    }
}
