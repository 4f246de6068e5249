/*
 * Hosts a full-screen WebView that loads an HTML page from the app's www assets and passes events
 * both ways. onCreateView runs the subclass hook, builds a FrameLayout holding the WebView and a
 * centered spinner, and starts loading htmlPage. Page events reach onWebEvent through the
 * "Android" JavaScript object, and callScriptEvent sends events to the page's onJavaEvent
 * function. Each time a page finishes loading, the spinner is hidden and onPageLoadComplete fires.
 */
package com.melretix.cbmd.widget.webapp

import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.melretix.cbmd.base.AbstractBaseFragment

abstract class WebAppFragment : AbstractBaseFragment() {

    private val TAG = WebAppFragment::class.java.simpleName

    protected var webView: WebView? = null

    private val WEBAPP_ROOT = "file:///android_asset/www/"

    abstract val htmlPage: String

    /**
     * Called through the JavaScript bridge, on a WebView background thread rather than the main
     * thread.
     */
    abstract fun onWebEvent(eventName: String, jsonData: String)

    abstract fun onPageLoadComplete()

    abstract fun onCreateViewImpl()

    /**
     * Runs onJavaEvent(eventName, jsonData) in the page, with both arguments escaped and quoted by
     * WebAppUtils; it does nothing while webView is null.
     */
    fun callScriptEvent(eventName: String, jsonData: String) =
        WebAppUtils.invokeJavaScriptMethod(
            webView,
            "onJavaEvent",
            eventName,
            jsonData
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?): View? {
        // Runs before the WebView is created, so webView is still null here.
        onCreateViewImpl()
        enableJavaScriptDebug()
        val baseLayout = initLayout()
        initWebView(baseLayout)
        // Added after the WebView, so the FrameLayout draws it on top.
        val progressBar = initProgress(baseLayout)
        initPageListener(webView, progressBar)
        setHasOptionsMenu(true)
        return baseLayout
    }

    private fun enableJavaScriptDebug() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val appFlags = context?.applicationInfo?.flags ?: 0
            // Remote debugging is on only for debuggable builds; with no context the flags default
            // to 0 and it stays off.
            WebView.setWebContentsDebuggingEnabled((appFlags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }
    }

    private fun initLayout(): FrameLayout {
        val baseLayout = FrameLayout(context)
        val layoutParameters = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        baseLayout.layoutParams = layoutParameters
        return baseLayout
    }

    private fun initWebView(baseLayout: FrameLayout) {
        this.webView = WebView(context)
        val webSetting = webView?.settings
        webSetting?.javaScriptEnabled = true
        val sdkInt = Build.VERSION.SDK_INT
        webSetting?.allowFileAccessFromFileURLs = true
        webSetting?.allowUniversalAccessFromFileURLs = true
        val wai = WebAppInterface(object : WebEventListener {
            override fun onWebEvent(eventName: String, jsonData: String) {
                this@WebAppFragment.onWebEvent(eventName, jsonData)
            }
        })
        // Page scripts reach the bridge as window.Android.onWebEvent(name, json).
        webView?.addJavascriptInterface(wai, "Android")
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView?.layoutParams = params
        baseLayout.addView(webView)

        val url = WEBAPP_ROOT + htmlPage
        webView?.loadUrl(url)
    }

    private fun initProgress(baseLayout: FrameLayout): ProgressBar {
        val progressBar = ProgressBar(context, null)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER
        progressBar.layoutParams = lp
        baseLayout.addView(progressBar)
        return progressBar
    }

    private fun initPageListener(webView: WebView?, progressBar: ProgressBar) {
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.GONE
                // Skips the callback once the fragment is detached, but the spinner is hidden
                // either way.
                if (isAdded) {
                    onPageLoadComplete()
                }
            }
        }
    }
}
