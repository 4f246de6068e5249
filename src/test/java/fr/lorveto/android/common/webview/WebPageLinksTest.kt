/*
 * Drives WebViewUrlHandler.handleUrl against a real WebView inside a Robolectric activity. The
 * callback and command interfaces are recording proxies. A return of true means the handler dealt
 * with the link. The recorded method names, the WebView's last loaded URL and the activity's next
 * started intent show what it did. The handler is built with "/kyc/fin" as its only closing path
 * and an Intent with action "next" as its redirect.
 */
package fr.lorveto.android.common.webview

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ContextThemeWrapper
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.R
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

/** Following a link inside one of the app's bank web pages: what stays in the page, what leaves it, and what closes it. */
@RunWith(RobolectricTestRunner::class)
class WebPageLinksTest {

    /**
     * Proxy calls in order, each as the method name, followed by " <action>" when its first
     * argument is an Intent. So "finishWithResult next" shows that the redirect intent was passed.
     */
    private val calls = mutableListOf<String>()
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = WebView(host)
    private val redirect = Intent("next")

    @Suppress("UNCHECKED_CAST")
    private fun <T> recording(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        calls += m.name + ((args?.firstOrNull() as? Intent)?.let { " ${it.action}" } ?: "")
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null } as T

    /**
     * The closing-address list holds only "/kyc/fin", and redirect is the intent expected in
     * finishWithResult. The page defaults to the KYC catalogue entry.
     */
    private fun handler(onlySecure: Boolean = false, page: WebViewUrl = WebViewUrl.UrlFromServiceCatalog(ServiceEndpoint.KNOW_YOUR_CUSTOMER)) =
        WebViewUrlHandler(false, onlySecure, listOf("/kyc/fin"), ContextThemeWrapper(host, androidx.appcompat.R.style.Theme_AppCompat_Light),
            recording(WebViewCallback::class.java), redirect, recording(WebViewCommands::class.java),
            DeviceInfoManager(host, untouched(com.google.android.gms.common.GoogleApiAvailability::class.java)),
            untouched(fr.lorveto.android.common.helpers.WebViewUserAgentProvider::class.java),
            untouched(fr.lorveto.android.common.webview.cookies.CookieSynchronizer::class.java), page)

    /**
     * The action and data of the next intent the activity started, or null if it started none.
     * Robolectric removes the intent from its queue as it is read.
     */
    private fun started() = shadowOf(host).nextStartedActivity?.let { "${it.action} ${it.data}" }

    @Test
    fun `a page link stays in the page marked as opened in the app, and its closing address closes it with the next screen`() {
        val links = handler()

        // A first visit to a page link is taken over (true) and reloaded with "rc=webview" added
        // after the existing query.
        assertEquals(true, links.handleUrl(view, Uri.parse("https://banque.example/kyc/etape?a=1")))
        assertEquals("https://banque.example/kyc/etape?a=1&rc=webview", shadowOf(view).lastLoadedUrl)
        // When the marked URL comes back, handleUrl returns false and lets the WebView load it, so
        // the reload does not loop.
        assertEquals(false, links.handleUrl(view, Uri.parse("https://banque.example/kyc/etape?a=1&rc=webview")))
        assertEquals(true, links.handleUrl(view, Uri.parse("https://hellobank.example/page")))
        // A link to a different host is marked with "redir=webview" instead of rc.
        assertEquals("https://hellobank.example/page?redir=webview", shadowOf(view).lastLoadedUrl)
        // The path matches the "/kyc/fin" closing address, so the handler finishes with the
        // redirect intent.
        assertEquals(true, links.handleUrl(view, Uri.parse("https://banque.example/kyc/fin")))

        // shouldOverride is recorded once for each of the four earlier calls. The closing call
        // records finishWithResult in its place.
        assertEquals(listOf("shouldOverride", "shouldOverride", "shouldOverride", "shouldOverride", "finishWithResult next"), calls)
    }

    @Test
    fun `a phone number dials and a store link opens the store on the app's id`() {
        val links = handler()

        assertEquals(true, links.handleUrl(view, Uri.parse("tel:0102030405")))
        // A tel: link is handed to the dialer as ACTION_DIAL with the same URI.
        assertEquals("${Intent.ACTION_DIAL} tel:0102030405", started())
        assertEquals(true, links.handleUrl(view, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app&hl=fr")))
        assertEquals("${Intent.ACTION_VIEW} market://details?id=com.example.app", started())
    }

    @Test
    fun `a page that only takes secure addresses asks before opening a plain one`() {
        val links = handler(onlySecure = true)

        // The plain http link is claimed (true), but nothing is loaded while the confirmation
        // dialog is open.
        assertEquals(true, links.handleUrl(view, Uri.parse("http://banque.example/page")))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(host.getString(R.string.web_view_load_non_secure_url_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(null, shadowOf(view).lastLoadedUrl)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main looper's pending work so the effect of the positive click is done before
        // the load is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("http://banque.example/page", shadowOf(view).lastLoadedUrl)
    }
}
