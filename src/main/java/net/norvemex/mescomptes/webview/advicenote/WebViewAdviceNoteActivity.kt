/*
 * Shows advice note details in a web view. A launch intent carries the note id. On setup, the
 * activity writes a device-specific endpoint into its own intent, builds the view controller from
 * that intent and shows the page.
 */
package net.norvemex.mescomptes.webview.advicenote

import android.content.Context
import android.content.Intent
import fr.lorveto.android.common.webview.BaseWebViewController
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.webview.WebViewActivity

/**
 * Activity that shows Advice Note details
 */
class WebViewAdviceNoteActivity : WebViewActivity() {

    companion object AdviceNoteIntentFactory {

        /**
         * Extra key under which createIntent stores the id.
         */
        private const val EXTRA_CAAP_ID = "PARAM#220"
        @JvmStatic
        fun createIntent(context: Context, id: String): Intent {
            val intent = Intent(context, WebViewAdviceNoteActivity::class.java)
            intent.putExtra(EXTRA_CAAP_ID, id)
            return intent
        }
    }


    override fun setupViewController() {
        // Tablets get BPF_ADVICE_NOTE_TAB and other devices get BPF_ADVICE_NOTE. The extras are
        // written into this activity's own intent.
        BaseWebViewController.putUrlExtras(
            intent,
            if (deviceManager.isTablet) ServiceEndpoint.BPF_ADVICE_NOTE_TAB else ServiceEndpoint.BPF_ADVICE_NOTE,
            null
        )

        // Runs after putUrlExtras, so the controller is built from an intent that already holds
        // the endpoint.
        val view = AdviceNoteWebViewActivity.create(this, window.decorView, intent, this)

        this.viewController = view

        // viewController must be assigned first, since showPage is called through it.
        viewController.showPage()
    }

}
