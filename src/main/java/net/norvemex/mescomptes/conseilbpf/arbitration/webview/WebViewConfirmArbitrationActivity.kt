/*
 * Web view screen for validating an arbitration, launched by the confirm screen for a result. It
 * reports back only through its result code: RESULT_OK on back press and 666 on error.
 */
package net.norvemex.mescomptes.conseilbpf.arbitration.webview

import android.content.Context
import android.content.Intent
import fr.lorveto.android.common.webview.WebViewExtras
import fr.lorveto.shared.entity.versioning.ServiceVersion
import net.norvemex.mescomptes.webview.WebViewActivity

class WebViewConfirmArbitrationActivity : WebViewActivity() {

    @Override
    override fun initializeWebView() {
        super.initializeWebView()

        // Built after super.initializeWebView and started at once.
        webViewController = WebViewArbitrationFactory.create(this, window.decorView, intent, this)
        webViewController.start()
    }

    override fun onError() {
        // Error result code checked by the confirm screen
        setResult(666)
        super.onError()
    }

    @Override
    override fun onBackPressed() {
        // RESULT_OK here makes the confirm screen finish and pass RESULT_OK on to its caller.
        setResult(RESULT_OK)
        finish()
        super.onBackPressed()
    }

    companion object {

        /**
         * Stores ServiceVersion.BPF_ARBITRATION_VALIDATION, with null as the third argument, in
         * the intent through WebViewExtras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, WebViewConfirmArbitrationActivity::class.java)
                    .also { WebViewExtras.put(it, ServiceVersion.BPF_ARBITRATION_VALIDATION, null) }
        }
    }
}
