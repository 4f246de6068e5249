/*
 * Shows one web address, passed in the arguments under URL, in a WebView with a header title and
 * with back, forward and close buttons. onCreateView inflates the layout, then initUI wires the
 * views, settings and listeners and calls updateUI to load the current url. MyWebViewClient drives
 * the header: following a link shows the loading text, and a finished page shows its title. Both
 * events refresh whether back and forward are enabled. setUrl replaces the address and reloads it
 * through the same updateUI path.
 */
package com.melretix.cci.mobile.module.core.utilities

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melretix.cci.mobile.module.core.R

@SuppressLint("SetJavaScriptEnabled")
class CCIWebViewFragment : Fragment() {

    companion object {

        const val URL = "GENERIC_WEB_CONTENTURL"

        /**
         * The bundle should hold the address under the URL key, because onCreate reads it from
         * there.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): CCIWebViewFragment {
            val fragment = CCIWebViewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var headerText: String? = null
    private var url: String? = ""
    private var webView: WebView? = null
    private var forward: Button? = null
    private var backward: Button? = null
    private var cancel: Button? = null
    private var progressBar: ProgressBar? = null
    private val clickListener = NavigationListener()
    private var headerTextview: TextView? = null
    internal var handler: Handler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mainView = inflater!!.inflate(R.layout.cci_webview_layout, container, false)
        initUI(mainView)
        return mainView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here because onCreate runs before onCreateView, so the updateUI call inside initUI
        // already has the address. A missing key leaves url null.
        url = arguments!!.getString(URL)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        url = arguments!!.getString(URL)
    }

    private fun initUI(mainView: View) {
        webView = mainView.findViewById<View>(R.id.cc_common_webview_webView) as WebView
        forward = mainView.findViewById<View>(R.id.cc_common_webview_footer_forward_btn) as Button
        backward = mainView.findViewById<View>(R.id.cc_common_webview_footer_back_btn) as Button
        cancel = mainView.findViewById<View>(R.id.cc_common_webview_header_cancel_btn) as Button
        progressBar = mainView.findViewById<View>(R.id.cc_common_webview_header_progressBar) as ProgressBar
        headerTextview = mainView.findViewById<View>(R.id.cc_common_webview_header_text) as TextView

        progressBar?.visibility = View.GONE

        forward?.setOnClickListener(clickListener)
        backward?.setOnClickListener(clickListener)
        cancel?.setOnClickListener(clickListener)

        webView?.webViewClient = MyWebViewClient()
        webView?.settings?.builtInZoomControls = false
        webView?.settings?.setSupportZoom(false)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.allowFileAccess = true
        webView?.settings?.domStorageEnabled = true

        // Set before the first load, so the header shows the loading text until onPageFinished
        // replaces it with the page title.
        showLoadingHeader()
        updateUI()
    }

    inner class NavigationListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.id == R.id.cc_common_webview_footer_back_btn) {
                if (null != webView && webView?.canGoBack() == true) {
                    webView?.goBack()
                }
            } else if (v.id == R.id.cc_common_webview_footer_forward_btn) {
                if (null != webView && webView?.canGoForward() == true) {
                    webView?.goForward()
                }
            } else if (v.id == R.id.cc_common_webview_header_cancel_btn) {
                // Finishes the whole hosting activity, not only this fragment.
                activity!!.finish()
            }
        }
    }

    inner class MyWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            // The title comes from the fragment's webView field, which is the same view that was
            // passed in.
            setHeaderText(webView?.title)
            showProgress(false)
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            showProgress(true)
            // Returning false lets the WebView load the link itself. Only the header and the
            // buttons are updated here.
            return false
        }
    }

    private fun setHeaderText(headerText: String?) {
        this.headerText = headerText
        updateHeaderText(headerText)
    }

    private fun showLoadingHeader() {
        this.setHeaderText(getString(R.string.cci_loading))
    }

    private fun showProgress(show: Boolean) {
        if (show) {
            showLoadingHeader()
        }
        updateForwardBackwardButtons()
    }

    private fun updateForwardBackwardButtons() {
        if (null != webView) {
            if (null != backward) {
                // Comparing canGoBack to true means a null webView reads as disabled.
                backward?.isEnabled = webView?.canGoBack() == true
            }

            if (null != forward) {
                forward?.isEnabled = webView?.canGoForward() == true
            }
        }
    }

    private fun updateHeaderText(text: String?) {
        headerTextview?.text = text
    }

    private fun updateUI() {
        if (null != webView && null != webView) {
            webView?.loadUrl(url)
        }
        // Reapplies the stored header text, which is the loading string after initUI.
        updateHeaderText(headerText)
        updateForwardBackwardButtons()
    }

    fun getUrl(): String? {
        return url
    }

    /**
     * If this runs before onCreateView, it only stores the address, because webView and the header
     * view are still null.
     */
    fun setUrl(url: String) {
        this.url = url
        updateUI()
    }
}
