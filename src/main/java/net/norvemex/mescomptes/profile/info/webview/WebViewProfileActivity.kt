/*
 * Hosts the profile web view and serves as both its JavaScript bridge and its FinancialView.
 * onCreate injects dependencies before the base setup runs, and setupViewController builds and
 * shows a ProfileWebViewController. Page JavaScript calls openFile or contactAdvise. A submitted
 * PDF goes to the FinancialDocumentGateway on a background context, and the showDocument and
 * showError callbacks are moved back to the main thread through the same lifecycle switcher.
 */
package net.norvemex.mescomptes.profile.info.webview

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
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
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

class WebViewProfileActivity : WebViewActivity(), FinancialView {

    companion object {
        /**
         * Builds the launch intent and stores only the endpoint, through
         * BaseWebViewController.putUrlExtras.
         */
        fun newIntent(context: Context, servicesCatalog: ServiceEndpoint): Intent {
            val intent = Intent(context, WebViewProfileActivity::class.java)
            BaseWebViewController.putUrlExtras(intent, servicesCatalog, null)
            return intent
        }
    }

    @Inject
    lateinit var controller: FinancialDocumentGateway

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun setupViewController() {
        // The decor view is the root and the activity itself serves as the WebViewCallback;
        // showPage is called once the controller exists.
        viewController = ProfileWebViewController.create(this, window.decorView, intent, this)

        viewController.showPage()
    }

    /**
     * Back is intercepted with a non-cancelable dialog: the positive button only dismisses it,
     * while the negative button reports RESULT_OK and finishes.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle(R.string.profile_financial_profile_popin_prevent_title)
            .setMessage(R.string.profile_financial_profile_popin_prevent_body)
            .setCancelable(false)
            .setPositiveButton(R.string.profile_financial_profile_popin_prevent_yes) { dialog: DialogInterface, _ -> dialog.dismiss() }
            .setNegativeButton(R.string.profile_financial_profile_popin_prevent_no) { dialog: DialogInterface, _ ->
                dialog.dismiss()
                setResult(Activity.RESULT_OK)
                finish()
                super.onBackPressed()
            }
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the lateinit controller is set before the base
        // setup runs.
        DaggerWebViewProfileComponent
            .builder()
            .setMainComponent(AppComponentHolder.component)
            .setFinancialComponent(FinancialAttachmentProvider(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onError() {
        // Result code reported to the caller when the web view fails
        setResult(666)
        super.onError()
    }

    override fun onStart() {
        super.onStart()
        // Reported on every start, including returns from other screens.
        trackScreen("Parametres", "Parametres/profil/profil client")
    }

    private fun notifyGeneralError(context: WebViewProfileActivity) {
        context.showDialog()
    }

    override fun showError() {
        // These callbacks can arrive on the background context that openFile uses, so UI work is
        // switched to the main thread.
        coroutineSwitcher.runOnMain {
            notifyGeneralError(this@WebViewProfileActivity)
        }
    }

    override fun showDocument(file: FileReference) {
        coroutineSwitcher.runOnMain {
            FileIntentLauncher(this@WebViewProfileActivity).openFile(file, resources.getString(R.string.profile_client_profile_bpf_pdf_error))
        }
    }

    /**
     * Called from page JavaScript on the WebView's bridge thread rather than the main thread, so
     * submitDocument is handed to a background context.
     */
    @android.webkit.JavascriptInterface
    fun openFile(base64Pdf: String) {
        coroutineSwitcher.runOnBackground {
            controller.submitDocument(base64Pdf)
        }
    }

    @android.webkit.JavascriptInterface
    fun contactAdvise() {
        startActivity(ContactActivity.createIntent(this))
    }
}
