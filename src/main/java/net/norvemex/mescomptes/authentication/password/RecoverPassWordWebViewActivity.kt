/*
 * Is a WebViewActivity. Its launcher stores the endpoint in the intent extras through
 * BaseWebViewController. It exposes two methods to page JavaScript: one closes the screen, and the
 * other opens WebviewIdentifiantTelematiqueActivity on top.
 */
package net.norvemex.mescomptes.authentication.password

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import fr.lorveto.android.common.webview.BaseWebViewController
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.webview.WebViewActivity
import net.norvemex.mescomptes.webview.identifianttelematique.WebviewIdentifiantTelematiqueActivity

class RecoverPassWordWebViewActivity : WebViewActivity() {
    companion object RecoverPasswordLauncher {
        fun newIntent(context: Context, url: ServiceEndpoint): Intent {
            val intent = Intent(context, RecoverPassWordWebViewActivity::class.java)
            BaseWebViewController.putUrlExtras(intent, url, null)
            return intent
        }
    }

    @JavascriptInterface
    fun closeWebView() {
        finish()
    }

    @JavascriptInterface
    fun openRit() {
        startActivity(WebviewIdentifiantTelematiqueActivity.newIntent(this))
    }
}
