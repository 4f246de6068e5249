/*
 * Shows the Europ Assistance web page in a web view and exposes two methods the page's JavaScript
 * can call: one closes the screen and one hands a base64 PDF to the injected document gateway on a
 * background coroutine. The activity also implements FinancialView, whose showDocument and
 * showError hooks open a file or show the base class dialog. Injection must happen at the start of
 * onCreate, before the base class setup.
 */
package net.norvemex.mescomptes.aurore.europassistance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import fr.lorveto.android.common.webview.BaseWebViewController
import fr.lorveto.profile.financial.FinancialAttachmentProvider
import fr.lorveto.profile.financial.infrastructure.FinancialDocumentGateway
import fr.lorveto.profile.financial.infrastructure.FinancialView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.providers.FileIntentLauncher
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

class WebviewEuropAssistanceActivity : WebViewActivity(), FinancialView {

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, WebviewEuropAssistanceActivity::class.java).also {
                // The same endpoint is stored under a plain key and through
                // BaseWebViewController's own helper, so each reader finds it under its expected
                // extra.
                it.putExtra("SERVICE_CATALOG_URL", ServiceEndpoint.EUROP_ASSISTANCE_MC)
                BaseWebViewController.putUrlExtras(it, ServiceEndpoint.EUROP_ASSISTANCE_MC, null)
            }
    }

    @Inject
    lateinit var controller: FinancialDocumentGateway

    val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and injected before super.onCreate, so controller is already set
        // when WebViewActivity's setup runs.
        DaggerEuropAssistanceComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .setFinancialDependency(FinancialAttachmentProvider(this))
            .build()
            .attachTo(this)
        super.onCreate(savedInstanceState)
    }

    @JavascriptInterface
    fun closeWebView() {
        finish()
    }

    @JavascriptInterface
    fun openFile(base64Pdf: String) {
        // JavascriptInterface methods are called off the main thread, and submitDocument then runs
        // on the switcher's background context.
        coroutineSwitcher.runOnBackground {
            controller.submitDocument(base64Pdf)
        }
    }

    /**
     * Opens the given file, showing an error message when no app can handle it.
     *
     * @param file File to open
     */
    override fun showDocument(file: FileReference) {
        FileIntentLauncher(this).openFile(file, getString(R.string.europassistance_pdferror_noapp))
    }

    override fun showError() {
        super.showDialog()
    }
}
