/*
 * Hosts the Insurely comparator web page and exposes two methods that the page's JavaScript can
 * call. openInsurely sends the user to the home-insurance deep link through RouterActivity, and
 * closeWebView finishes the activity. Back press also finishes it at once, without the parent's
 * back handling.
 */
package net.norvemex.mescomptes.aurore.comparateur

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import fr.lorveto.android.common.webview.BaseWebViewController
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.deeplink.GreenDeeplinkProvider
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.webview.WebViewActivity

class InsurelyComparatorWebViewActivity : WebViewActivity() {

    companion object {

        /**
         * Packs the endpoint into the intent extras with putUrlExtras, passing null as the third
         * argument.
         */
        fun createIntent(context: Context, url: ServiceEndpoint): Intent {
            val intent = Intent(context, InsurelyComparatorWebViewActivity::class.java)
            BaseWebViewController.putUrlExtras(intent, url, null)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate on every creation, including recreation after a configuration
        // change.
        celebrusWrapper.trackScreen("insurelyEnroled")
    }

    @Suppress("unused")
    @JavascriptInterface
    fun openInsurely() {
        // No slash is inserted here, so pathDynamicAssurer must already end with one; the web view
        // stays open behind the routed screen.
        val uri = RouterActivity.newIntentWithUrl(this,
            GreenDeeplinkProvider().pathDynamicAssurer + "logement/assurance-habitation")
        startActivity(uri)
    }

    @Suppress("unused")
    @JavascriptInterface
    fun closeWebView() {
        finish()
    }

    /**
     * super is not called, so back always closes the activity.
     */
    override fun onBackPressed() {
        finish()
    }
}
