package net.norvemex.mescomptes.webview.identifianttelematique

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import net.norvemex.mescomptes.webview.WebViewActivity

/**
 * Sub class of [WebViewActivity] for the webview to focus on displaying the page containing the account identifiers
 */
class WebviewIdentifiantTelematiqueActivity : WebViewActivity() {

    companion object {
        /**
         * Factory method for creating intent to display the page containing the account identifiers
         */
        fun newIntent(context: Context?): Intent {
            return Intent(context, WebviewIdentifiantTelematiqueActivity::class.java)
        }
    }

    override fun setupViewController() {
        // The controller is set before showPage() so that it has a page to show.
        viewController = IdentifiantTelematiqueWebView.create(this, window.decorView, this)
        viewController.showPage()
    }

    /**
     * Exposes this method to javascript in order to call it from web page
     */
    @JavascriptInterface
    fun closeWebView() {
        // Runs on the JavaScript bridge thread. It only closes this activity and passes no result
        // back.
        finish()
    }
}
