/*
 * Builds the controller for the private-area simulator web page on top of BaseWebView2. The
 * companion factory reads the endpoint and an optional redirect intent from the launching intent
 * and constructs the presenter. It then has a Dagger component fill in the presenter's router
 * field. When the base class asks for a URL handler, buildClientState returns an
 * EPrivateSimulatorWebViewClient that receives that router. The handler therefore needs the field
 * set first, which create does right after construction.
 */
package net.norvemex.mescomptes.eprivatesimulator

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
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.BaseWebView2

class EPrivateSimulatorPresenter(
    root: View,
    title: String,
    url: ServiceEndpoint,
    viewCallback: WebViewCallback,
    redirect: Intent?,
    context: Context
) : BaseWebView2(
    root,
    title,
    WebViewUrl.UrlFromServiceCatalog(url),
    viewCallback,
    redirect,
    context
) {
    companion object {
        fun create(activity: AppCompatActivity, view: View, intent: Intent, viewCallback: WebViewCallback): EPrivateSimulatorPresenter {
            return EPrivateSimulatorPresenter(
                view,
                activity.getString(R.string.webview_eprivate_simulator_title),
                intent.requireSerializableExtra<ServiceEndpoint>("EXTRA_URL"),
                viewCallback,
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("EXTRA_REDIRECT_INTENT", Intent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("EXTRA_REDIRECT_INTENT") as? Intent
                },
                activity
            ).also {
                // Injection runs on the new instance inside also, so callers of create get the
                // presenter with its router already set. It reads AppComponentHolder.component at
                // this point.
                DaggerPrivateSimulatorComponent.newBuilder()
                    .setMainComponent(AppComponentHolder.component)
                    .build()
                    .inject(it)
            }
        }
    }
    /**
     * Lateinit: reading this before injection throws UninitializedPropertyAccessException, so a
     * presenter built with the constructor directly must be injected by hand.
     */
    @Inject
    lateinit var appointmentActivityRouter: AppointmentEntryRouter

    /**
     * Passes false as shouldFollowLinks, and the view model's isHTTPS as loadingOnlySecureUrls
     * along with its finish URLs. Base-class state and the injected router are handed on
     * unchanged.
     */
    override fun buildClientState(viewModel: WebViewUrlViewModel): WebViewUrlHandler {
        return EPrivateSimulatorWebViewClient(false,
            viewModel.isHTTPS, viewModel.finishUrls, context, viewCallback, redirectIntent,
            presenter, deviceManager, userAgentBuilder, cookieManager, url, appointmentActivityRouter)
    }

}
