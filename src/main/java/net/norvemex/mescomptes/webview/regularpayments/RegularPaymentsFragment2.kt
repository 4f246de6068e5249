/*
 * Builds the web view fragment for the regular payments page. create() puts the crypted IBAN and
 * the page's endpoint into one arguments bundle, and initWebView later passes that bundle to a
 * controller from RegularPaymentsActivity and shows the page.
 */
package net.norvemex.mescomptes.webview.regularpayments

import android.os.Bundle
import android.view.View
import fr.lorveto.android.common.webview.BaseWebViewController
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.webview.WebViewFragment

class RegularPaymentsFragment2 : WebViewFragment() {

    override fun initWebView(view: View) {
        // The controller reads the bundle that create() filled in. A fragment built any other way
        // reaches here with null arguments.
        webViewController = RegularPaymentsActivity.create(view, arguments, this, context)
        webViewController?.showPage()
    }

    companion object {

        @JvmStatic
        fun create(cryptedIban: String?): WebViewFragment {
            val fragment = RegularPaymentsFragment2()
            val args = Bundle()
            args.putString("EXTRA_CRYPTED_IBAN", cryptedIban)
            // The url is stored in the same arguments bundle as the IBAN, so both reach the
            // controller in initWebView.
            BaseWebViewController.putUrlArguments(args, ServiceEndpoint.BPF_REGULAR_PAYMENTS)
            fragment.arguments = args
            return fragment
        }
    }
}
