/*
 * Builds web view controllers from an Intent, a Bundle, or direct arguments. Each path works out a
 * title, an endpoint, and an optional redirect intent, then funnels into create. create constructs
 * the controller and binds its webView and progressBar fields to the given view with ButterKnife.
 * The subclass hands those bound views to its base class through the provide methods, and inject
 * builds a component from the app component to inject the controller.
 */
package net.norvemex.mescomptes.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import butterknife.BindView
import butterknife.ButterKnife
import fr.lorveto.android.common.webview.BaseWebviewController
import fr.lorveto.android.common.webview.WebviewCallback
import fr.lorveto.android.common.webview.WebviewEndpoint
import fr.lorveto.shared.entity.versioning.ServicesCatalog
import net.norvemex.mescomptes.main.AppComponent

open class WebviewViewController(
    title: String,
    url: WebviewEndpoint,
    viewCallback: WebviewCallback,
    redirect: Intent?,
    context: Context
) : BaseWebviewController(url, title, viewCallback, redirect, context) {
    companion object {
        fun create(
            view: View,
            viewCallback: WebviewCallback,
            context: Context,
            title: String,
            endPoint: WebviewEndpoint,
            redirect: Intent?
        ): BaseWebviewController {

            val controller =
                WebviewViewController(title, endPoint, viewCallback, redirect, context)
            // Binding must happen before provideWebView or provideProgressBar is called, because
            // reading an unassigned lateinit field throws.
            ButterKnife.bind(controller, view)
            return controller
        }

        @JvmStatic
        fun createFromIntent(
            view: View,
            intent: Intent,
            viewCallback: WebviewCallback,
            context: Context
        ): BaseWebviewController {
            var title = ""
            // EXTRA_TITLE may hold an int resource id or a string. The int is tried first, with -1
            // meaning absent, so a string extra falls through to the second branch and a missing
            // extra leaves the title empty.
            var id = intent.getIntExtra("EXTRA_TITLE", -1)
            if (id != -1)
                title = context.getString(id)
            else if (intent.getStringExtra("EXTRA_TITLE") != null)
                title = intent.getStringExtra("EXTRA_TITLE") ?: ""

            // A missing EXTRA_TYPE defaults to 0, which selects a catalog endpoint from EXTRA_URL.
            // That case needs the extra to be present, because the cast is to a non-null
            // ServicesCatalog. Any other value builds a dynamic endpoint from EXTRA_URL_DYNAMIC,
            // using an empty string if it is absent.
            id = intent.getIntExtra("EXTRA_TYPE", 0)

            var endPoint: WebviewEndpoint =
                if (id == 0) WebviewEndpoint.Catalog((intent.getSerializableExtra("EXTRA_URL") as ServicesCatalog))
                else WebviewEndpoint.Dynamic(intent.getStringExtra("EXTRA_URL_DYNAMIC") ?: "")

            return create(
                view,
                viewCallback,
                context,
                title,
                endPoint,
                intent.getParcelableExtra<Intent>("EXTRA_REDIRECT_INTENT")
            )
        }

        @JvmStatic
        fun createFromBundle(
            view: View,
            bundle: Bundle,
            viewCallback: WebviewCallback,
            context: Context
        ): BaseWebviewController {
            var title = ""
            // Unlike the Intent path, this path takes the title only as a resource id, with no
            // string fallback, and it passes no redirect.
            var id = bundle.getInt("EXTRA_TITLE", -1)
            if (id != -1)
                title = context.getString(id)

            id = bundle.getInt("EXTRA_TYPE", 0)

            var endPoint: WebviewEndpoint =
                if (id == 0)
                    WebviewEndpoint.Catalog(bundle.getSerializable("EXTRA_URL") as ServicesCatalog)
                else
                    WebviewEndpoint.Dynamic(bundle.getString("EXTRA_URL_DYNAMIC", ""))

            return create(view, viewCallback, context, title, endPoint, null)
        }
    }

    @BindView
    lateinit var webView: WebView

    @BindView
    lateinit var progressBar: ProgressBar

    override fun inject() {
        // A new component is built on each call and injects into this controller.
        WebviewComponent.builder().appComponent(AppComponent.AppComponentHolder.component()).build().inject(this)
    }

    override fun provideWebView(): WebView {
        return this.webView
    }

    override fun provideProgressBar(): ProgressBar {
        return this.progressBar
    }
}
