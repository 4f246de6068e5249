/*
 * Web view controller for the URL_RIDT_PART endpoint, built through create and driven by
 * BaseWebView2's hooks. prepareView injects the presenter. buildClientState wires that presenter
 * into an IdentifiantTelematiqueWebClient, so navigation away from the endpoint finishes the view.
 * loadContent hands the endpoint URL to the same presenter. Both later hooks read the lateinit
 * presenter, so injection must have happened before either of them runs.
 */
package net.norvemex.mescomptes.webview.identifianttelematique

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.BaseWebView2

class IdentifiantTelematiqueWebView(
        root: View,
        title: String,
        url: ServiceEndpoint,
        viewCallback: WebViewCallback,
        redirect: Intent?,
        context: Context) : BaseWebView2(root,
        title,
        WebViewUrl.UrlFromServiceCatalog(url),
        viewCallback,
        redirect,
        context) {

    /**
     * Set only by the injection in prepareView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var identifiantTelematiquePresenter: WebViewCommands

    companion object {
        @JvmStatic
        fun create(activity: AppCompatActivity, view: View, viewCallback: WebViewCallback): IdentifiantTelematiqueWebView {

            // The title comes from a string resource and the endpoint is fixed, so every instance
            // built here shows the same page.
            val title = activity.getString(R.string.authentication_forgotten_webview_title)
            val url = ServiceEndpoint.URL_RIDT_PART

            // No redirect intent is given, and the activity serves as the context.
            return IdentifiantTelematiqueWebView(
                    view,
                    title,
                    url,
                    viewCallback,
                    null,
                    activity
            )
        }
    }

    override fun prepareView() {
        // Base preparation runs first, then the component injects identifiantTelematiquePresenter
        // into this view.
        super.prepareView()

        IdentifiantTelematiqueComponent.newBuilder()
                .setAppComponent(AppComponentHolder.component)
                .build()
                .inject(this)
    }

    override fun buildClientState(viewModel: WebViewUrlViewModel): IdentifiantTelematiqueWebClient {
        // The false argument turns off link following, and the view model's isHTTPS decides
        // whether only secure URLs load.
        return IdentifiantTelematiqueWebClient(
                false,
                viewModel.isHTTPS,
                viewModel.finishUrls,
                context,
                viewCallback,
                redirectIntent,
                identifiantTelematiquePresenter,
                deviceManager,
                userAgentBuilder,
                cookieManager,
                url
        )
    }

    override fun loadContent() {
        identifiantTelematiquePresenter.handleRequest(url)
    }
}
