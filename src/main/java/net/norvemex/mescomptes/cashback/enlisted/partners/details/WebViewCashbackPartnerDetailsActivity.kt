/*
 * Web view screen for a cashback partner's page that exposes two methods the page script can call.
 * One opens an external URL in a viewer app, and the other opens a cashback universe's detail
 * screen. createIntent builds the launch intent and puts the page URL and name in as extras.
 */
package net.norvemex.mescomptes.cashback.enlisted.partners.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import fr.lorveto.android.common.webview.BaseWebViewController
import net.norvemex.mescomptes.cashback.enlisted.rubric.universes.details.CashbackUniverseDetailsActivity
import net.norvemex.mescomptes.webview.WebViewActivity

class WebViewCashbackPartnerDetailsActivity : WebViewActivity() {

    @JavascriptInterface
    fun onOpenUrl(url: String) {
        // The view intent is started only inside the callback that handleUrl runs, using the
        // string it passes back.
        analyticsWrapper.handleUrl(Uri.parse(url)) {
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(it)))
        }
    }

    @JavascriptInterface
    fun onUniverseClicked(universeId: String, universeName: String) {
        // The universe id and name come straight from the page script.
        startActivity(
            CashbackUniverseDetailsActivity.createIntent(
                this, universeId, universeName
            )
        )
    }

    companion object {

        fun createIntent(
            context: Context,
            brandUrl: String,
            brandName: String
        ): Intent {
            // also adds the extras to the same Intent, which is then returned.
            return Intent(
                context,
                WebViewCashbackPartnerDetailsActivity::class.java
            ).also {
                BaseWebViewController.putDynamicUrlExtras(
                    it,
                    brandUrl,
                    brandName,
                    null
                )
            }
        }
    }
}
