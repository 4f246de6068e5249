/*
 * Builds a web view screen whose client stores auth cookies in an injected CookieStore.
 * Factory.create reads the title, URL kind and redirect intent from the launching Intent, and
 * buildClientState combines the base view's collaborators, the view model's settings and
 * cookieStore into an AuthWebViewClient.
 */
package net.norvemex.mescomptes.bourse.newmarket.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.android.common.webview.WebViewUrlHandler
import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel
import fr.lorveto.shared.android.util.requireSerializableExtra
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.BaseWebView2
import java.net.CookieStore
import javax.inject.Inject

class WebViewHost internal constructor(
    root: View,
    title: String,
    url: WebViewUrl, viewCallback: WebViewCallback,
    redirectIntent: Intent?,
    context: Context
) : BaseWebView2(root, title, url, viewCallback, redirectIntent, context) {

    /**
     * Lateinit, so buildClientState throws if injection has not filled it first.
     */
    @Inject
    lateinit var cookieStore: CookieStore

    /**
     * Link following is off and secure-only loading follows the view model; the parsed webViewUrl
     * is the host the client matches /authenticate pages and cookie domains against.
     */
    override fun buildClientState(viewModel: WebViewUrlViewModel): WebViewUrlHandler = AuthWebViewClient(
        false,
        viewModel.isHTTPS,
        viewModel.finishUrls,
        context,
        viewCallback,
        redirectIntent,
        deviceManager,
        userAgentBuilder,
        cookieManager,
        url,
        presenter,
        cookieStore,
        Uri.parse(viewModel.webViewUrl)
    )

    override fun prepareView() {
        WebViewCookiesComponent.builder()
            .setAppComponent(AppComponentHolder.getComponent())
            .build().handleAction(this)
    }

    companion object Factory {
        fun create(
            activity: AppCompatActivity,
            view: View,
            intent: Intent,
            viewCallback: WebViewCallback
        ): WebViewHost {
            // The extra may be a string resource id or text; an Int is resolved with getString,
            // and any other type or no extra gives an empty title.
            val titleResOrString = intent.extras?.get("EXTRA_TITLE")
            val title = when (titleResOrString) {
                is Int -> activity.getString(titleResOrString)
                is String -> intent.getStringExtra("EXTRA_TITLE") ?: ""
                else -> ""
            }
            // Type 0, also the default when the extra is absent, reads a catalog URL; any other
            // value reads a dynamic URL, empty if missing.
            val url = when(intent.getIntExtra("EXTRA_TYPE", 0)) {
                0 -> WebViewUrl.UrlFromServiceCatalog(intent.requireSerializableExtra("EXTRA_URL"))
                else -> WebViewUrl.UrlDynamic(intent.getStringExtra("EXTRA_URL_DYNAMIC") ?: "")
            }
            // API 33 and later use the typed lookup; older versions use the untyped one, where as?
            // turns a non-Intent parcel into null.
            val redirectIntent = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("EXTRA_REDIRECT_INTENT", Intent::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("EXTRA_REDIRECT_INTENT") as? Intent
            }
            return WebViewHost(view, title, url, viewCallback, redirectIntent, activity)
        }
    }
}
