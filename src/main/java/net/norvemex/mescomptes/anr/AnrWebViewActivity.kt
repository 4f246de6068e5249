/*
 * A WebView screen whose page can close it: closeWebView reports RESULT_CANCELED and
 * numeromobilecourrier reports RESULT_OK, while the toolbar home button closes it without setting
 * a result.
 */
package net.norvemex.mescomptes.anr

import android.view.MenuItem
import android.webkit.JavascriptInterface
import net.norvemex.mescomptes.webview.WebViewActivity

class AnrWebViewActivity : WebViewActivity() {

    companion object {
    }

    @JavascriptInterface
    fun closeWebView() {
        setResult(RESULT_CANCELED)
        finish()
    }

    @JavascriptInterface
    fun numeromobilecourrier() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return false
    }
}
