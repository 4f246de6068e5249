/*
 * Web view controller that shows the endpoint named in the launching intent and sends its
 * navigation through ArbitrationWebViewClient. The private constructor leaves create as the only
 * way to build one. create reads the intent extras, builds the view and injects
 * riskProfilePresenter before returning it, so the presenter is ready for buildClientState and
 * loadContent. prepareView does nothing, since injection is already done in create.
 */
package net.norvemex.mescomptes.webview.profile

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.android.common.webview.WebViewUrlHandler
import fr.lorveto.android.common.webview.profile.ProfileArbitrationFactory
import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel
import fr.lorveto.shared.android.util.requireSerializableExtra
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import javax.inject.Inject
import net.norvemex.mescomptes.conseilbpf.arbitration.webview.ArbitrationWebViewClient
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.BaseWebView2

class RiskProfileWebView private constructor(root: View,
                        title: String,
                        url: ServiceEndpoint,
                        viewCallback: WebViewCallback,
                        redirect: Intent?,
                        context: Context) : BaseWebView2(root,
        title,
        WebViewUrl.UrlFromServiceCatalog(url),
        viewCallback,
        redirect,
        context
) {

    companion object {
        @JvmStatic
        fun create(activity: AppCompatActivity, view: View, currentIntent: Intent, viewCallback: WebViewCallback): RiskProfileWebView {
            // EXTRA_URL holds the ServiceEndpoint to load, and it becomes the view's WebViewUrl
            // through the constructor.
            val url = currentIntent.requireSerializableExtra<ServiceEndpoint>("EXTRA_URL")
            // A missing label becomes an empty title instead of null.
            val label = currentIntent.getStringExtra("EXTRA_LABEL") ?: ""
            // From API 33 the typed getParcelableExtra is used. On older versions the untyped call
            // is kept, and the safe cast turns any non-Intent value into null, so a missing or
            // wrong extra gives no redirect.
            val redirectIntent = if (Build.VERSION.SDK_INT >= 33) {
                currentIntent.getParcelableExtra("EXTRA_REDIRECT_INTENT", Intent::class.java)
            } else {
                currentIntent.getParcelableExtra<Parcelable>("EXTRA_REDIRECT_INTENT") as? Intent
            }
            val riskProfileWebView = RiskProfileWebView(
                    view,
                    label,
                    url,
                    viewCallback,
                    redirectIntent,
                    activity
            )

            // ProfileArbitrationFactory is supplied as the profile module. Injecting here, before
            // the view is returned, sets the presenter before the caller can use the view.
            DaggerWebViewProfileComponent.builder()
                    .mainComponent(AppComponentHolder.component)
                    .profileModule(ProfileArbitrationFactory())
                    .build()
                    .inject(riskProfileWebView)

            return riskProfileWebView
        }
    }


    @Inject
    lateinit var riskProfilePresenter: WebViewCommands


    /**
     * Leaves preparation empty and does not call super.prepareView(), because injection is already
     * done in create.
     */
    override fun prepareView() {

    }

    /**
     * Returns an ArbitrationWebViewClient instead of a client of this package, with link following
     * off and secure-only loading taken from isHTTPS.
     */
    override fun buildClientState(viewModel: WebViewUrlViewModel): WebViewUrlHandler {
        return ArbitrationWebViewClient(
                false,
                viewModel.isHTTPS,
                viewModel.finishUrls,
                context,
                viewCallback,
                redirectIntent,
                riskProfilePresenter,
                deviceManager,
                userAgentBuilder,
                cookieManager,
                url
        )
    }

    override fun loadContent() {
        // Content loading is delegated wholly to the injected presenter with this view's URL.
        riskProfilePresenter.handleRequest(url)
    }
}
