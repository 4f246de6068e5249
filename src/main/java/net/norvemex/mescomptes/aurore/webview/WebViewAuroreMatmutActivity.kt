/*
 * Hosts the Aurore web view in an activity that also serves as the PDF view for an injected
 * PdfController. onCreate injects the activity and then lets the base class run, and
 * setupViewController creates the presenter and shows its page. Page JavaScript can pass
 * downloaded PDFs to the controller, and file-picker results go back to the page. Opening files
 * and showing errors are moved to the main thread through a lifecycle-bound coroutine switcher.
 */
package net.norvemex.mescomptes.aurore.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.appcompat.widget.Toolbar
import fr.lorveto.aurore.pdf.PdfController
import fr.lorveto.aurore.pdf.PdfModule
import fr.lorveto.aurore.pdf.PdfView2
import fr.lorveto.android.common.webview.BaseWebViewController
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.providers.FileIntentLauncher
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

class WebViewAuroreMatmutActivity : WebViewActivity(), PdfView2 {

	companion object {
		fun createIntent(context: Context, service: ServiceEndpoint): Intent {
			return Intent(context, WebViewAuroreMatmutActivity::class.java).apply {
				BaseWebViewController.putUrlExtras(this, service, null)
			}
		}
	}

    @Inject
    lateinit var controller: PdfController

	private val coroutineSwitcher =  LifecycleCoroutineContextSwitcher.create(this)

	override fun setupViewController() {
		val presenter = AuroreMatmutPresenter.create(this, window.decorView, intent, this)
		viewController = presenter
		viewController.showPage()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only request code 5999 is handled here. A single picked URI is sent as a one-element
		// array, and every other request code goes to the base class.
		if (requestCode == 5999) {
			// A cancelled picker and an OK result with no URI both send null back to the
			// page.
			if (resultCode == Activity.RESULT_OK) {
				val result = data?.data
				if (result != null)
					viewController.sendFilesResult(arrayOf(result))
				else
					viewController.sendFilesResult(null)
			} else
				viewController.sendFilesResult(null)
		} else
			super.onActivityResult(requestCode, resultCode, data)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate, so controller is set before any base setup that
		// may use it. PdfModule receives this activity as its PdfView2.
		WebViewAuroreDaggerComponent.builder()
				.setMainComponent(AppComponentHolder.component)
				.setPdfModule(PdfModule(this))
				.build()
				.inject(this)

		super.onCreate(savedInstanceState)
		val actionBar = supportActionBar
		actionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
		findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
	}

	override fun onError() {
		// Result code 666 is set before the base error handling so the calling activity receives
		// it.
		setResult(666)
		super.onError()
	}

	override fun openFile(file: FileReference) {
        coroutineSwitcher.runOnMain {
            FileIntentLauncher(this@WebViewAuroreMatmutActivity)
                .openFile(file, resources.getString(R.string.aurore_webview_no_pdf_file))
        }
	}

	/**
	 * Android calls JavaScript interface methods on a WebView background thread, not on the main
	 * thread.
	 */
	@JavascriptInterface
	fun onPdfDownloadEvent(fileName: String, content: String, mimeType: String) = controller.save(fileName, content, mimeType)

	override fun showError() { coroutineSwitcher.runOnMain {
        super.showDialog()
    } }
}
