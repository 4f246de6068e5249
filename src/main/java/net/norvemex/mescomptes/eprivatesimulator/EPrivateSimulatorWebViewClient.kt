/*
 * Intercepts navigation in the simulator web view. A URL whose lowercased text ends with the
 * appointment booking path and query is not loaded; instead the native appointment screen is
 * started from the router's launch intent. Every other URL goes to the WebViewUrlHandler base
 * class, so its secure-only, finish-URL and redirect behaviour still applies.
 */
package net.norvemex.mescomptes.eprivatesimulator

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import fr.lorveto.android.common.helpers.WebViewUserAgentProvider
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.android.common.webview.WebViewUrlHandler
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer
import fr.lorveto.shared.android.managers.DeviceInfoManager
import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter
import java.util.Locale

class EPrivateSimulatorWebViewClient(
    shouldFollowLinks: Boolean,
    loadingOnlySecureUrls: Boolean,
    finishUrls: List<String>?,
    private val context: Context,
    viewCallback: WebViewCallback,
    redirect: Intent?,
    presenter: WebViewCommands,
    deviceManager: DeviceInfoManager,
    userAgentBuilder: WebViewUserAgentProvider,
    cookieManager: CookieSynchronizer,
    webViewUrl: WebViewUrl,
    private val appointmentActivityRouter: AppointmentEntryRouter
) : WebViewUrlHandler(
    shouldFollowLinks, loadingOnlySecureUrls, finishUrls, context, viewCallback, redirect,
    presenter, deviceManager, userAgentBuilder, cookieManager, webViewUrl
) {
    companion object {}

    /**
     * Returns true once the appointment activity has been started; otherwise it returns whatever
     * the base handler decides.
     */
    override fun handleUrl(view: WebView, url: Uri): Boolean {
        return if (isAppointmentUrl(url)) {
            context.startActivity(appointmentActivityRouter.getLaunchIntent(context))
            true
        } else {
            super.handleUrl(view, url)
        }
    }

    private fun isAppointmentUrl(uri: Uri): Boolean {
        // Locale.ROOT keeps the lowercasing independent of the device locale. For example,
        // ".../FR/Espace-Prive/Mes-Outils/RDV-Net?MSPRVUI=1" matches. The same URL with another
        // parameter or a fragment after it does not, because the whole string must end with this
        // text.
        return uri.toString().lowercase(Locale.ROOT).endsWith("/fr/espace-prive/mes-outils/rdv-net?msprvui=1")
    }
}
