/*
 * Builds an EPrivateSimulatorWebViewClient around a plain host activity. The callback and the
 * commands are proxies that record each method name. The appointment router uses a feature flipper
 * with RDV_V2 turned on. The test hands handleUrl two URLs. The appointment link must start the
 * part appointment booking screen with no recorded call. The end path must call finishWithResult
 * and start no activity.
 */
package net.norvemex.mescomptes.eprivatesimulator

import android.net.Uri
import android.webkit.WebView
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The e-private simulator's web page: its appointment link opens the app's appointment booking, its end page closes the simulator. */
@RunWith(RobolectricTestRunner::class)
class EPrivateSimulatorLinksTest {

    /**
     * Shared by both recording proxies. It is cleared after the client is built, so only calls
     * made while handling URLs remain.
     */
    private val calls = mutableListOf<String>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> recording(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
        calls += m.name
        // Methods returning a primitive boolean get false, since a null could not be unboxed.
        // Every other method returns null.
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null } as T

    @Test
    fun `the appointment link opens the booking screen whatever its case, the end page finishes the simulator`() {
        val app = RuntimeEnvironment.getApplication()
        // Every boolean flag reads false and every int flag its default. Only RDV_V2 is set, just
        // below.
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.RDV_V2, 1) }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val client = EPrivateSimulatorWebViewClient(false, true, listOf("/simulateur/fin"), host,
            recording(WebViewCallback::class.java), null, recording(WebViewCommands::class.java),
            untouched(fr.lorveto.shared.android.managers.DeviceInfoManager::class.java), untouched(fr.lorveto.android.common.helpers.WebViewUserAgentProvider::class.java),
            untouched(fr.lorveto.android.common.webview.cookies.CookieSynchronizer::class.java),
            WebViewUrl.UrlFromServiceCatalog(ServiceEndpoint.URL_SIMULATEUR_BPF_EPRIVATE), AppointmentEntryRouter(flipper, sessionOf(ProfileType.PART)))
        val view = WebView(app)
        calls.clear()

        // The path is in mixed case and carries a query string, and must still be taken as the
        // appointment link.
        val handled = client.handleUrl(view, Uri.parse("https://banque.example/FR/Espace-Prive/Mes-Outils/RDV-Net?msprvui=1"))

        assertEquals(true, handled)
        assertEquals("AppointmentPartCreateActivity", shadowOf(host).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
        assertEquals(listOf<String>(), calls)

        // Matches the end path given to the constructor.
        assertEquals(true, client.handleUrl(view, Uri.parse("https://banque.example/simulateur/fin")))
        assertEquals("finishWithResult", calls.last())
        // null shows that the end page started nothing, since the booking screen's intent was
        // already taken off the queue.
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }
}
