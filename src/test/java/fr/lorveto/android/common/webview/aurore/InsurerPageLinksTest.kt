/*
 * Drives AuroreWebViewClient.handleUrl with links followed from an insurer or product page, and
 * checks both what it returns and what it did. The callback, event listener and commands are
 * proxies that write each method they receive into calls, so each test asserts the exact order of
 * outgoing calls. The Robolectric shadow of the WebView shows whether the client loaded a URL
 * itself. JUnit builds a fresh instance for each test, so calls and view start empty every time.
 */
package fr.lorveto.android.common.webview.aurore

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewEventListener
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Following a link in an insurer's or product's page: the accounts page closes it, the group's pages stay out, a minor's page tells the product screen. */
@RunWith(RobolectricTestRunner::class)
class InsurerPageLinksTest {

    private val calls = mutableListOf<String>()
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = WebView(host)

    /**
     * Builds a proxy of the given interface that records each call as its method name. When the
     * first argument is an Intent, the Intent's action is added after the name. Methods returning
     * primitive boolean answer false, since a null there could not be unboxed; all other methods
     * answer null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> recording(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        calls += m.name + ((args?.firstOrNull() as? Intent)?.let { " ${it.action}" } ?: "")
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null } as T

    /**
     * The page the client was opened on is the last argument. Each call builds a new client, but
     * all of them share the same calls list.
     */
    private fun links(page: WebViewUrl) = AuroreWebViewClient(false, false, null, host, recording(WebViewCallback::class.java),
        recording(WebViewEventListener::class.java), null, recording(WebViewCommands::class.java),
        untouched(fr.lorveto.shared.android.managers.DeviceInfoManager::class.java),
        untouched(fr.lorveto.android.common.helpers.WebViewUserAgentProvider::class.java),
        untouched(fr.lorveto.android.common.webview.cookies.CookieSynchronizer::class.java), page)

    @Test
    fun `the accounts page closes the insurer page, the group's pages and blobs stay out, the insurer's own pages go on`() {
        val links = links(WebViewUrl.UrlFromServiceCatalog(ServiceEndpoint.KNOW_YOUR_CUSTOMER))

        assertEquals(true, links.handleUrl(view, Uri.parse("https://www.orias.fr/registre")))
        assertEquals(true, links.handleUrl(view, Uri.parse("blob:https://insurance.mybank.example/1")))
        // The orias register and the blob link are both consumed (true) without a single call on
        // any recorded collaborator.
        assertEquals(listOf<String>(), calls)
        assertEquals(true, links.handleUrl(view, Uri.parse("https://insurance.mybank.example/contrat")))
        // The insurer's own page is loaded into the view by the client itself, with rc=webview
        // appended as a query parameter.
        assertEquals("https://insurance.mybank.example/contrat?rc=webview", shadowOf(view).lastLoadedUrl)
        assertEquals(true, links.handleUrl(view, Uri.parse("https://mybank.example/fr/connexion/comptes-et-contrats/synthese")))

        // Only the accounts page produced calls, shouldOverride first and finishWithResult second,
        // which is what closes the page.
        assertEquals(listOf("shouldOverride", "finishWithResult"), calls)
    }

    @Test
    fun `a minor's page loads its links in place and tells the product screen, the secret code recovery closes on any link`() {
        val minor = links(WebViewUrl.UrlDynamic("https://banque.example/mineur/ouverture"))

        // false means the WebView loads these links in place. Per the assertion below, the two
        // pages lead to onShown and then onHidden.
        assertEquals(false, minor.handleUrl(view, Uri.parse("https://banque.example/fr/connexion/comptes-et-contrats")))
        assertEquals(false, minor.handleUrl(view, Uri.parse("https://banque.example/fr/connexion/mes-outils/rdv-net")))
        // This page was opened on the secret code recovery address, and an unrelated link still
        // ends it with finishWithResult.
        assertEquals(true, links(WebViewUrl.UrlDynamic("https://banque.example/recuperer-code-secret"))
            .handleUrl(view, Uri.parse("https://banque.example/autre")))

        assertEquals(listOf("onShown", "onHidden", "finishWithResult"), calls)
        // Nothing was loaded through the view in this test, so the client did not reload any of
        // these links itself.
        assertEquals(null, shadowOf(view).lastLoadedUrl)
    }
}
