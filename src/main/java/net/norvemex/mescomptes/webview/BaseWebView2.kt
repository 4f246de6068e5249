/*
 * Concrete web view controller that binds the generic controller to this app's layout and
 * dependency graph, with two factories that rebuild its constructor arguments from launch data.
 * createFromIntent reads the title, URL kind, URL and optional redirect intent from an Intent's
 * extras. createFromBundle reads the same keys from a Bundle but never supplies a redirect. Both
 * pick a catalogue endpoint when the type is 0 or absent, and a dynamic URL string otherwise.
 * prepareView injects dependencies into the controller through a component built on the app-wide
 * component.
 */
package net.norvemex.mescomptes.webview

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import fr.lorveto.android.common.webview.BaseWebViewController
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.shared.android.util.requireSerializableExtra
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

open class BaseWebView2(
    root: View,
    title: String,
    url: WebViewUrl,
    viewCallback: WebViewCallback,
    redirectAfterFinishIntent: Intent?,
    context: Context
) : BaseWebViewController(
    url,
    title,
    viewCallback,
    redirectAfterFinishIntent,
    context
) {

    /**
     * Both views are looked up once at construction in the root passed in, so that root must
     * contain views with these ids.
     */
    override val webView: WebView = root.findViewById(R.id.webView)
    override val progressBar: ProgressBar = root.findViewById(R.id.progressBar)

    override fun prepareView() {
        // A new component is built on every call from the shared app component, then injects this
        // controller.
        WebViewComponent.newBuilder()
            .setAppComponent(AppComponentHolder.component)
            .build()
            .inject(this)
    }

    companion object {

        @JvmStatic
        fun createFromIntent(
            view: View,
            intent: Intent,
            webViewCallback: WebViewCallback,
            context: Context
        ): BaseWebViewController {
            // The title extra may hold a string resource id or a plain string; for a string,
            // getIntExtra returns the -1 default, so the string branch below is tried next.
            val titleRes = intent.getIntExtra("EXTRA_TITLE", -1)
            val title = when {
                titleRes != -1 -> context.getString(titleRes)
                intent.getStringExtra("EXTRA_TITLE") != null -> intent.getStringExtra("EXTRA_TITLE") ?: ""
                else -> ""
            }
            // Type 0, or no type extra at all, selects a service catalogue endpoint; any other
            // value selects a dynamic URL, which is an empty string when that extra is missing.
            val webViewUrl = if (intent.getIntExtra("EXTRA_TYPE", 0) == 0) {
                WebViewUrl.UrlFromServiceCatalog(
                    intent.requireSerializableExtra<ServiceEndpoint>(
                        "EXTRA_URL"
                    )
                )
            } else {
                WebViewUrl.UrlDynamic(intent.getStringExtra("EXTRA_URL_DYNAMIC") ?: "")
            }
            // From API 33 the typed overload is used; older versions use the untyped call and a
            // safe cast, so a parcelable that is not an Intent gives null.
            val redirect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("EXTRA_REDIRECT_INTENT", Intent::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("EXTRA_REDIRECT_INTENT") as? Intent
            }
            return BaseWebView2(
                view,
                title,
                webViewUrl,
                webViewCallback,
                redirect,
                context
            )
        }

        @JvmStatic
        fun createFromBundle(
            view: View,
            bundle: Bundle,
            webViewCallback: WebViewCallback,
            context: Context
        ): BaseWebViewController {
            // Unlike the intent path, only a string resource id is accepted here; anything else
            // gives an empty title.
            val titleRes = bundle.getInt("EXTRA_TITLE", -1)
            val title = if (titleRes != -1) context.getString(titleRes) else ""
            val webViewUrl: WebViewUrl = if (bundle.getInt("EXTRA_TYPE", 0) == 0) {
                // When the type is 0, the bundle must hold a ServiceEndpoint under EXTRA_URL,
                // since the hard cast throws otherwise.
                WebViewUrl.UrlFromServiceCatalog(
                    bundle.getSerializable("EXTRA_URL") as ServiceEndpoint
                )
            } else {
                WebViewUrl.UrlDynamic(bundle.getString("EXTRA_URL_DYNAMIC", ""))
            }
            // No redirect is read from a bundle, so controllers made here always get null.
            return BaseWebView2(
                view,
                title,
                webViewUrl,
                webViewCallback,
                null,
                context
            )
        }
    }
}
