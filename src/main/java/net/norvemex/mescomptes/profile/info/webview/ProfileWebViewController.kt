/*
 * Sets up the profile web view screen on top of BaseWebView2. The static create method reads the
 * title, the service endpoint and an optional redirect intent from the launching intent.
 * prepareView injects dependencies through a Dagger component. buildClientState then combines
 * those members with the view model's settings to build the ProfileWebViewClient that handles
 * URLs.
 */
package net.norvemex.mescomptes.profile.info.webview

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.android.common.webview.WebViewUrlHandler
import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel
import fr.lorveto.shared.android.util.requireSerializableExtra
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.BaseWebView2

class ProfileWebViewController(
    root: View,
    title: String,
    url: ServiceEndpoint,
    viewCallback: WebViewCallback,
    redirect: Intent?,
    context: Context,
) : BaseWebView2(root, title, WebViewUrl.UrlFromServiceCatalog(url), viewCallback, redirect, context) {

    override fun prepareView() {
        // Builds a component on top of AppComponentHolder.component and injects this controller
        // into it.
        DaggerWebViewComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .inject(this)
    }

    override fun buildClientState(viewModel: WebViewUrlViewModel): WebViewUrlHandler {
        // Links are not followed (the first argument is false), secure-only loading follows
        // viewModel.isHTTPS, and the finish URLs come from the view model.
        return ProfileWebViewClient(
            false,
            viewModel.isHTTPS,
            viewModel.finishUrls,
            context,
            viewCallback,
            redirectIntent,
            presenter,
            deviceManager,
            userAgentBuilder,
            cookieManager,
            url
        )
    }

    companion object {
        @JvmStatic
        fun create(
            activity: AppCompatActivity,
            view: View,
            intent: Intent,
            viewCallback: WebViewCallback,
        ): ProfileWebViewController {
            // A missing title extra reads as -1 and gives an empty title, so no EXTRA_TITLE
            // produces "".
            val titleResId = intent.getIntExtra("EXTRA_TITLE", -1)
            val title = if (titleResId != -1) activity.getString(titleResId) else ""
            val serviceEndPoint = intent.requireSerializableExtra<ServiceEndpoint>(
                "EXTRA_URL",
            )
            // From API 33 the typed getParcelableExtra is used; older versions use the deprecated
            // call with a safe cast, so a value that is not an Intent becomes null.
            val redirectIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "EXTRA_REDIRECT_INTENT",
                    Intent::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("EXTRA_REDIRECT_INTENT") as? Intent
            }
            return ProfileWebViewController(
                view,
                title,
                serviceEndPoint,
                viewCallback,
                redirectIntent,
                activity
            )
        }
    }
}
