/*
 * Shows market pages in a web view, with methods that page JavaScript may call to start a buy
 * order or open an asset's fact sheet. The fact sheet loads on a background coroutine. The
 * controller then answers through this activity's ValueDetailsView methods, which switch back to
 * the main thread.
 */
package net.norvemex.mescomptes.bourse.newmarket.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import fr.lorveto.bourse.newmarket.MarketMenuItem
import fr.lorveto.bourse.transactionnel.portefeuille.details.PortfolioDetailsViewHolder
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsController
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.better.BetterOrderMaskActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

class WebViewNewMarketActivity: WebViewActivity(),
    ValueDetailsView {

    companion object {
        /**
         * Puts the service endpoint under EXTRA_URL and the menu item's stringId as the title;
         * unlike createDynamicIntent, it sets no EXTRA_TYPE.
         */
        fun createIntent(context: Context, service: ServiceEndpoint, item: MarketMenuItem): Intent {
            return Intent(context, WebViewNewMarketActivity::class.java)
                .putExtra("EXTRA_URL", service)
                .putExtra("EXTRA_TITLE", item.stringId)
        }
        fun createDynamicIntent(context: Context, url: String, title: String): Intent {
            return Intent(context, WebViewNewMarketActivity::class.java)
                .putExtra("EXTRA_URL_DYNAMIC", url)
                .putExtra("EXTRA_TITLE", title)
                // service URL page type
                .putExtra("EXTRA_TYPE", 1)
        }
    }

    lateinit var valueDetailsController: ValueDetailsController
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    fun getPageType(): Int {
        // service URL page type
        return 1
    }

    override fun setupViewController() {
        viewController = WebViewHost.create(this, window.decorView, intent, this)
        viewController.showPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // valueDetailsController is lateinit, so it has to be injected here before openFactSheet
        // can use it without an UninitializedPropertyAccessException.
        WebViewNewMarketComponent.builder()
            .setAppComponent(AppComponentHolder.component)
            .setDetailsModule(PortfolioDetailsViewHolder(this))
            .build().inject(this)

        super.onCreate(savedInstanceState)
    }

    @JavascriptInterface
    fun placeAnOrder(codeISIN: String) {
        // Opens the buy order screen for the ISIN passed by the page.
        this.startActivity(BetterOrderMaskActivity.newBuyIntent(this, codeISIN))
    }

    @JavascriptInterface
    fun openFactSheet(codeISIN: String) {
        // Loading runs off the main thread, and the result comes back through openPage
        // or hideLoading.
        coroutineSwitcher.runOnBackground { valueDetailsController.loadValueDetails(codeISIN)  }
    }

    override fun hideLoading() {
        // Switches to the main thread because this callback can come from the background load
        // started in openFactSheet.
        coroutineSwitcher.runOnMain { super.showDialog() }
    }

    /**
     * Each page opened here starts a new instance of this activity through createDynamicIntent,
     * carrying the URL string and page type 1.
     */
    override fun openPage(url: String, title: String) {
        coroutineSwitcher.runOnMain {
            startActivity(WebViewNewMarketActivity.createDynamicIntent(this@WebViewNewMarketActivity, url, title))
        }
    }

}
