/*
 * Hosts a web view controller that is built from the arguments bundle once its view exists, and
 * forwards pause, resume and destroy to it. The controller stays null until onViewCreated, which
 * is why the lifecycle forwards use safe calls. Every WebViewCallback method here is empty, so
 * progress, messages, errors and finish requests from the controller are ignored.
 */
package net.norvemex.mescomptes.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.android.common.webview.BaseWebViewController
import fr.lorveto.android.common.webview.WebViewCallback
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R

open class WebViewFragment : PasswordVerifyingActivity(), WebViewCallback {

    /**
     * Null until initWebView runs from onViewCreated.
     */
    var webViewController: BaseWebViewController? = null

    open fun initWebView(view: View) {
        // Arguments must be present, or requireArguments throws; the bundle factory never supplies
        // a redirect intent.
        webViewController = BaseWebView2.createFromBundle(
            view,
            requireArguments(),
            this,
            requireContext()
        )
        webViewController?.showPage()
    }

    override fun onDestroy() {
        // The page is stopped before the base teardown, whereas the activity stops it afterwards.
        webViewController?.stopPage()
        super.onDestroy()
    }

    override fun onPause() {
        webViewController?.onPause2()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webViewController?.onResume2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView(view)
    }

    override fun showMessage(title: String) {
    }

    fun getHostActivity(): Activity = requireActivity()

    override fun showProgress(
        title: Int,
        message: Int
    ) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.include_webview, container, false)
    }

    override fun onError() {
    }

    override fun hideProgress() {
    }

    override fun finishWithResult(intent: Intent?) {
    }
}
