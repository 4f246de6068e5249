/*
 * Activity that hosts RiskProfileWebView for the RISK_PROFILE_PART endpoint and acts as the
 * FinancialView for PDF documents. The page calls openFile through the JavaScript bridge, and the
 * injected FinancialDocumentGateway receives the base64 data on a background context. The
 * FinancialView callbacks showDocument and showError move back to the main context before touching
 * the UI. Injection in onCreate comes before super.onCreate, so controller is set for the base
 * activity's setup.
 */
package net.norvemex.mescomptes.webview.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import fr.lorveto.profile.financial.FinancialAttachmentProvider
import fr.lorveto.profile.financial.infrastructure.FinancialDocumentGateway
import fr.lorveto.profile.financial.infrastructure.FinancialView
import fr.lorveto.android.common.webview.BaseWebViewController
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.providers.FileIntentLauncher
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

/**
 * Sub class of [WebViewActivity] for the webview to focus on displaying the page containing the risk profile
 * @see BaseWebViewController
 */
class WebViewRiskProfileActivity : WebViewActivity(), FinancialView {

    @Inject
    lateinit var controller: FinancialDocumentGateway

    /**
     * Shared by openFile, showDocument and showError to choose the context each step runs on.
     */
    private val coroutineSwitcher =
        LifecycleCoroutineContextSwitcher.createForActivity(this)

    companion object {
        /**
         * @param context base context
         * @param label title for the risk profile webview
         * @return an intent that will init the activity
         */
        fun newIntent(context: Context?, label: String?): Intent {
            // EXTRA_LABEL is the key RiskProfileWebView.create reads for the title. putUrlExtras
            // stores the endpoint, with null as its third argument.
            return Intent(context, WebViewRiskProfileActivity::class.java).apply {
                putExtra("EXTRA_LABEL", label)
                BaseWebViewController.putUrlExtras(this, ServiceEndpoint.RISK_PROFILE_PART, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so controller is set before the base activity's
        // creation code runs.
        DaggerRiskProfileComponent.builder()
            .mainComponent(AppComponentHolder.component)
            .financialModule(FinancialAttachmentProvider(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun setupViewController() {
        // The activity's own intent is passed, so create reads the extras written by newIntent.
        viewController = RiskProfileWebView.create(this, window.decorView, intent, this)
        viewController.showPage()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen tracks it again.
        trackScreen("Parametres", "Parametres/profil/profil de risque")
    }

    override fun showDocument(file: FileReference) {
        coroutineSwitcher.runOnMain {
            // The error string is given to the launcher to show if the file cannot be opened.
            FileIntentLauncher(this@WebViewRiskProfileActivity).openFile(
                file,
                resources.getString(R.string.profile_client_profile_pdf_error)
            )
        }
    }

    @JavascriptInterface
    @Suppress("unused") //called from javascript
    fun openFile(base64Pdf: String) {
        // JavascriptInterface methods are called on a WebView background thread, and the
        // submission is still moved explicitly to the background context.
        coroutineSwitcher.runOnBackground {
            controller.submitDocument(base64Pdf)
        }
    }

    override fun showError() {
        coroutineSwitcher.runOnMain {
            // Calls the base dialog on the main context, since showError may be reached from
            // background work.
            super.showDialog()
        }
    }
}
