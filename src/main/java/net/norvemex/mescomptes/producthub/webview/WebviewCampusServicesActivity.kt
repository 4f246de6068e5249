/*
 * Shows campus services web content, and page JavaScript can use it to open a product card. The
 * activity injects its URL provider before super.onCreate. openOffresMineurs opens the card URL,
 * or shows a dialog when the provider returns none. createIntent stores the label and URL under
 * its own keys and also as dynamic URL extras.
 */
package net.norvemex.mescomptes.producthub.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import fr.lorveto.android.common.webview.BaseWebViewController
import fr.lorveto.android.common.webview.campusservices.ProductCardUrlProvider
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.producthub.card.ProductCardActivity
import net.norvemex.mescomptes.webview.WebViewActivity

/**
 * This activity displays a webview for Campus services web content.
 */
class WebviewCampusServicesActivity : WebViewActivity() {

    @Inject
    lateinit var underageUrlBuilder: ProductCardUrlProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so underageUrlBuilder is already set during the
        // base class's creation.
        DaggerCampusServicesComponent.builder()
                .appComponent(AppComponentHolder.component)
                .build()
                .onCampusServicesReady(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * The annotation exposes this method to JavaScript once the activity is registered as a
     * JavaScript interface on the web view.
     */
    @JavascriptInterface
    fun openOffresMineurs() {
        val cardUrl = underageUrlBuilder.getProductCardUrl()
        // A null card URL shows the dialog instead of starting ProductCardActivity.
        if (cardUrl != null) {
            startActivity(ProductCardActivity.createIntent(this, cardUrl.toString()))
        } else {
            showDialog()
        }
    }

    companion object {

        fun createIntent(context: Context, webviewLabel: String, webviewUrl: String): Intent {
            val intent = Intent(context, WebviewCampusServicesActivity::class.java)
                    .putExtra("PARAM#2650", webviewLabel)
                    .putExtra("PARAM#220", webviewUrl)
            // The values just stored are read back and passed to putDynamicUrlExtras, so the
            // intent carries both the PARAM keys and the dynamic URL extras.
            val safeUrl = intent.requireStringExtra("PARAM#220")
            val webTitle = intent.requireStringExtra("PARAM#2650")
            BaseWebViewController.putDynamicUrlExtras(intent, safeUrl, webTitle)
            return intent
        }
    }
}
