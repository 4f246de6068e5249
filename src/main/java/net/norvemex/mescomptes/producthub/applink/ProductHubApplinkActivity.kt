/*
 * Receives a link in an intent extra, builds its own dependency graph, then hands the link to the
 * injected ApplinkRouter on a background coroutine. The router answers through the ApplinkView
 * methods, which switch back to the main thread to open a browser, a sub-hub screen or a product
 * card. Callers should build the launching intent with newIntent so the link sits under the key
 * this activity reads.
 */
package net.norvemex.mescomptes.producthub.applink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import fr.lorveto.hubproduct.applink.ApplinkModule
import fr.lorveto.hubproduct.applink.ApplinkRouter
import fr.lorveto.hubproduct.applink.ApplinkView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.BrowserLauncher
import fr.lorveto.shared.android.util.requireStringExtra

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.producthub.card.ProductCardActivity
import net.norvemex.mescomptes.producthub.subhub.ProductSubHubActivity

class ProductHubApplinkActivity : GreenActivity(), ApplinkView {

    /**
     * Set by inject in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var controller: ApplinkRouter

    lateinit var defaultBrowserIntentCreation: BrowserLauncher

    private val activitySwitcher = LifecycleCoroutineContextSwitcher.forActivity(this)

    /**
     * Evaluated lazily on first use, which is inside the background dispatch in onCreate, not at
     * construction.
     */
    private val link: String by lazy { intent.requireStringExtra(PARAM_LINK) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the dispatch below, so both lateinit
        // fields are set by the time anything uses them.
        ProductHubApplinkComponent
            .newBuilder()
            .setMainComponent(AppComponentHolder.component)
            .setProductHubModule(DictionaryResolver())
            .setApplinkModule(ApplinkModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_hub_applink)
        activitySwitcher.runOnBackground {
            controller.dispatchUrl(link)
        }
    }

    override fun openExternalUrl(url: String) {
        activitySwitcher.runOnMain {
            defaultBrowserIntentCreation.openUrlInBrowser(
                Uri.parse(url), this@ProductHubApplinkActivity, packageManager
            )
            // Only the external-browser path closes this activity. The sub-hub and card paths
            // start a new screen on top of it.
            finish()
        }
    }

    override fun openSubHub(template: String) {
        activitySwitcher.runOnMain {
            startActivity(ProductSubHubActivity.createIntent(this@ProductHubApplinkActivity, template))
        }
    }

    override fun openFiche(template: String) {
        activitySwitcher.runOnMain {
            startActivity(ProductCardActivity.createIntent(this@ProductHubApplinkActivity, template))
        }
    }

    companion object {
        private const val PARAM_LINK = "param_link"

        /**
         * Stores the url under PARAM_LINK, the key that link reads back.
         */
        fun newIntent(context: Context, url: String): Intent {
            val intent = Intent(context, ProductHubApplinkActivity::class.java)
            intent.putExtra(PARAM_LINK, url)
            return intent
        }
    }


}
