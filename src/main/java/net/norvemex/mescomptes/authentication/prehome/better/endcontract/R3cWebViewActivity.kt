package net.norvemex.mescomptes.authentication.prehome.better.endcontract

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.webview.WebViewActivity

class R3cWebViewActivity : WebViewActivity() {

    companion object {
        /**
         * Builds the intent opening this screen on the given url.
         *
         * @param context the context used to create the intent
         * @param url     the url to display
         */
        fun buildIntent(context: Context, url: String): Intent = Intent(context, R3cWebViewActivity::class.java)
            .putExtra("EXTRA_URL_DYNAMIC", url)
            .putExtra("EXTRA_TYPE", 1)
    }

    /**
     * Called from the page's JavaScript. A verified password opens the contact screen; otherwise
     * result 300 asks R3cChoiceActivity to close too. The web view closes in both cases.
     */
    @JavascriptInterface
    fun openContact() {
        if (sessionRepository.isPhoneVerified) {
            startActivity(Intent(ContactActivity.createIntent(this)))
        } else {
            setResult(300)
        }
        finish()
    }

    @JavascriptInterface
    fun closeWebView() {
        // Closes with no result set, so R3cChoiceActivity stays open.
        finish()
    }
}
