/*
 * Provides a developer test web view for a fixed service-catalog endpoint, which hands loading to
 * an injected presenter instead of the app's web view component. create() builds the view from the
 * activity and intent and reads an optional redirect intent. It then injects testPresenter through
 * the test component. loadContent depends on that injection having run, and prepareView and
 * onPause2 do nothing.
 */
package net.norvemex.mescomptes.webview.test

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.BaseWebView2

class TestWebViewFragment(root: View,
                          title: String,
                          url: ServiceEndpoint,
                          viewCallback: WebViewCallback,
                          redirect: Intent?,
                          context: Context)
    : BaseWebView2(
        root,
        title,
        WebViewUrl.UrlFromServiceCatalog(url),
        viewCallback,
        redirect,
        context) {

    /**
     * Set by the test component in create(). Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var testPresenter: WebViewCommands

    /**
     * create() has injected this view through the test component; the app's web view component of
     * BaseWebView2 would replace its listener decorator, which the test presenter renders to.
     */
    override fun prepareView() {}

    override fun onPause2() {}

    /**
     * Hands the url given to BaseWebView2 to the presenter rather than loading it directly.
     */
    override fun loadContent() = testPresenter.handleRequest(url)

    companion object {

        @JvmStatic
        fun create(activity: AppCompatActivity,
                   view: View,
                   intent: Intent,
                   viewCallback: WebViewCallback): TestWebViewFragment {

            val title = activity.getString(R.string.common_dev_webview_title)
            // The typed getParcelableExtra overload exists from API 33 on
            val redirect: Intent? = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("EXTRA_REDIRECT_INTENT", Intent::class.java)
            } else {
                // Older platforms only offer the untyped lookup. The safe cast turns a missing or
                // non-Intent extra into null.
                intent.getParcelableExtra<Parcelable>("EXTRA_REDIRECT_INTENT") as? Intent
            }

            val webView = TestWebViewFragment(
                    view,
                    title,
                    ServiceEndpoint.URL_WEBVIEW_ESPACE_CLIENT_PART,
                    viewCallback,
                    redirect,
                    activity)

            // The test component is chained to the app-wide component held by AppComponentHolder.
            val injector = TestWebViewComponent.builder()
                    .setMainComponent(AppComponentHolder.component)
                    .build()
            injector.inject(webView)

            return webView
        }
    }
}
