/*
 * Builds a `ProfileWebViewClient` on a plain Robolectric activity and feeds it e-consent redirect
 * URLs through `handleUrl`. A callback proxy records the intents given to `finishWithResult`, and
 * a commands proxy answers false to `shouldOverride`. The remaining collaborators are untouched
 * stubs. A link carrying "id-pcc" starts the contract summary with that id; a link without it but
 * with step=fin finishes with the redirect intent.
 */
package net.norvemex.mescomptes.profile.info.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import fr.lorveto.android.common.helpers.WebViewUserAgentProvider
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.demat.waitingcontract.summary.WaitingContractSummaryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile's web view: a contract's e-consent link opens the app's own contract summary instead of the web page. */
@RunWith(RobolectricTestRunner::class)
class ProfileWebViewSignatureTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Intents passed to `finishWithResult`, in call order.
     */
    private val finished = mutableListOf<Intent?>()
    /**
     * Handed to the client and expected back unchanged through `finishWithResult`.
     */
    private val redirect = Intent("after-profile")

    /**
     * The list holding "fin" matches the step=fin query of the second URL, which ends in
     * `finishWithResult` rather than a started screen.
     */
    private val client = ProfileWebViewClient(
        false, false, listOf("fin"), activity,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebViewCallback::class.java)) { _, m, args ->
            if (m.name == "finishWithResult") finished += args[0] as Intent?; null } as WebViewCallback,
        redirect,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebViewCommands::class.java)) { _, m, _ ->
            if (m.name == "shouldOverride") false else throw UnsupportedOperationException(m.name) } as WebViewCommands,
        untouched(DeviceInfoManager::class.java), untouched(WebViewUserAgentProvider::class.java),
        untouched(CookieSynchronizer::class.java), WebViewUrl.UrlDynamic("https://profil.example.test/start"))

    /**
     * Passed to `handleUrl` only; it is never loaded.
     */
    private val view = WebView(activity)

    @Test
    fun `an e-consent link opens the contract summary with its id, one without id is left to the web view`() {
        // The id is picked out of the query even with other parameters before and after it.
        assertTrue(client.handleUrl(view, Uri.parse("https://web.example.test/aiguillage-wspl/redirect/econsentement-view?a=1&id-pcc=C42&b=2")))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WaitingContractSummaryActivity::class.java.name, started.component!!.className)
        assertEquals("C42", started.getStringExtra("extra_waiting_contract_id"))

        assertTrue(client.handleUrl(view, Uri.parse("https://web.example.test/aiguillage-wspl/redirect/econsentement-view?step=fin")))
        // Without an id, no activity is started.
        assertNull(shadowOf(activity).nextStartedActivity)
        // The step=fin link finishes with exactly the redirect intent the client was given.
        assertEquals(listOf<Intent?>(redirect), finished)
    }
}
