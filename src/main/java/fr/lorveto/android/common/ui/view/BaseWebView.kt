/*
 * A LinearLayout that inflates a web view with a progress bar and configures the web view once, at
 * construction. A chrome client shows or hides the progress bar as the page loads. A web view
 * client blanks the page when the main frame fails and reports each overridden URL to an optional
 * UrlOverrideListener.
 */
package fr.lorveto.android.common.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar

import fr.lorveto.android.common.databinding.ProgressWebBinding

@SuppressLint("SetJavaScriptEnabled")
class BaseWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This listener only observes; it is told each URL, and the WebView still loads it.
     */
    var overrideUrlLoading: UrlOverrideListener? = null

    /**
     * attachToRoot is true, so both children join this layout at once. The webView and progressBar
     * initializers below run before init, in declaration order, so initWebView can use them; init
     * must stay below them.
     */
    private val binding = ProgressWebBinding.inflate(LayoutInflater.from(context), this, true)
    var webView: WebView = binding.webView
    var progressBar: ProgressBar = binding.progressBar

    init {
        initWebView()
    }

    private fun initWebView() {
        webView.settings.javaScriptEnabled = true
        // Overview mode together with a wide viewport fits the page to the screen width, and
        // built-in zoom controls stay off.
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.builtInZoomControls = false
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Any value under 100 shows the bar with that progress; 100 hides it, taking no
                // layout space.
                if (newProgress < 100) {
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress = newProgress
                } else {
                    progressBar.visibility = View.GONE
                }
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // This overload also fires for failed subresources, so only a failed main-frame
                // request replaces the page with a blank one.
                if (request?.isForMainFrame == true) {
                    view?.loadUrl("about:blank")
                }
                super.onReceivedError(view, request, error)
            }

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(wView: WebView, url: String): Boolean {
                overrideUrlLoading?.onUrlOverride(url)
                return false
            }
        }
    }

    /**
     * Delegates to the inner web view, so the progress and error handling above apply.
     */
    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }
}
