/*
 * Builds HelpServicesPresenter from the host application's main component, so the feature flipper,
 * user storage, endpoints and cookie store are the component's own. Every view callback is
 * recorded as a string in `shown`. Each test first sets flags, endpoints, saved users or cookies
 * on that component, then calls displayMenuItems() or an update method and compares the recorded
 * sequence. The 0, 1 and 2 states set through flags(), together with whether a user is saved,
 * decide which callbacks each test expects.
 */
package fr.lorveto.android.common.authentication.prehome.helpservices

import android.net.Uri
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.android.helpandservices.HelpUrlBuilder
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.featureflipper.FeatureFlag
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime
import java.net.HttpCookie
import java.net.URI

/** The pre-home's help and services menu: the entries offered before login, and an entry opened or said unavailable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class PreHomeHelpServicesMenuTest {

    private val shown = mutableListOf<String>()

    private val view = object : HelpServicesView {
        override fun showHelloBankProItem() { shown += "hello bank pro" }
        override fun showOpposedDebitItem() { shown += "opposed debit" }
        override fun showSearchAgenciesItem() { shown += "agencies" }
        override fun showResiliationItem() { shown += "resiliation" }
        override fun onOneTrustDisabled() { shown += "no one trust" }
        // Only the path of the URI is recorded, so it can be compared with the endpoint path.
        override fun setCookiesPolicyUrl(cookiesPolicyUri: Uri) { shown += "cookies ${cookiesPolicyUri.path}" }
        override fun onCookiesPolicyUrlError() { shown += "no cookies page" }
        override fun showChatbotEnabled() { shown += "chatbot" }
        override fun showChatbotDisabled() { shown += "chatbot off" }
        override fun hideChatbot() { shown += "no chatbot" }
        override fun showTabletItem() { shown += "tablet" }
        override fun showDigitalAssistanceItem() { shown += "digital assistance" }
        override fun showAcceoItem() { shown += "acceo" }
        override fun showAccessibilitySpaceItem() { shown += "accessibility" }
        override fun showFeatureUnavailable() { shown += "unavailable" }
        override fun openAcceo() { shown += "open acceo" }
        override fun openDigitalAssistance(url: String) { shown += "open $url" }
        override fun openAccessibilitySpace() { shown += "open accessibility" }
        override fun openResiliation() { shown += "open resiliation" }
    }

    /**
     * Assigned in start() before each test.
     */
    private lateinit var presenter: HelpServicesPresenter

    @Before
    fun start() {
        (RuntimeEnvironment.getApplication() as ScreenHostApplication).start()
        val main = AppComponentHolder.component
        // The presenter and its URL builder share the component's device info manager, cookie
        // store and endpoint resolver, which the tests set up through AppComponentHolder.
        presenter = HelpServicesPresenter(view, main.getFeatureFlipper(), main.getUserStorageRepository(), main.getDeviceInfoManager(),
            main.getVersioning(), main.getVersionName(),
            HelpUrlBuilder(main.getDeviceInfoManager(), main.getCookieStore(), main.getDataSourceFactory(), main.getEndpointResolver()),
            EndPointResolver(main.getDataSourceFactory(), main.getEndpointResolver()))
    }

    /**
     * Applies each pair in order to the shared flipper, so a flag given twice ends at its last
     * state.
     */
    private fun flags(vararg states: Pair<FeatureFlag, Int>) = states.forEach { (flag, state) -> AppComponentHolder.component.getFeatureFlipper().setFeatureState(flag, state) }

    @Test
    fun `a pro client last seen on the device gets the opposed debit entry, the cookies page and digital assistance`() {
        // A PRO user with a last login date is saved so the menu has a last seen user on the
        // device.
        AppComponentHolder.component.getUserStorageRepository().saveUser(
            User("0123456789", "SARL MARTIN", null, ProfileType.PRO, lastLoginDate = LocalDateTime.of(2026, 12, 15, 9, 0)))
        // Only these two endpoints are registered, so the cookies path and the assistance path are
        // known to the assertions.
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.URL_POLITIQUE_COOKIES to VersioningUrl("/cookies.html"),
            ServiceEndpoint.URL_ASSISTANCE_DIGITALE_PART to VersioningUrl("/assistance.html")))
        flags(FeatureFlag.OPPOSED_DEBIT to 2, FeatureFlag.SEARCH_AGENCIES to 1, FeatureFlag.ONE_TRUST to 1, FeatureFlag.NATIVE_CHATBOT_OFFLINE to 1,
            FeatureFlag.DIGITAL_ASSISTANCE to 1, FeatureFlag.RESILIATIONS_3CLICS_DECO to 2, FeatureFlag.ACCEO to 2, FeatureFlag.ACCESSIBILITY_SPACE to 2)

        presenter.displayMenuItems()
        presenter.updateDigitalAssistanceItem()

        // The last entry is the opening recorded by updateDigitalAssistanceItem and is checked
        // separately, because its URL carries parameters. The entries before it must match this
        // list in this order.
        assertEquals(listOf("opposed debit", "agencies", "cookies /cookies.html", "chatbot", "digital assistance"), shown.dropLast(1))
        val opened = shown.last()
        // The opened URL must hold the assistance path and an appVersion parameter equal to the
        // component's version name. The URL itself is the assertion message, so a failure shows
        // it.
        assertTrue(opened, opened.startsWith("open ") && opened.contains("/assistance.html") &&
            opened.contains("&appVersion=${AppComponentHolder.component.getVersionName()}"))
    }

    @Test
    fun `the digital assistance address does not carry the session, which the web view gets as a cookie`() {
        val cookies = AppComponentHolder.component.getCookieStore()
        // A session cookie for the bank domain, added to the component's cookie store for this
        // test only.
        val session = HttpCookie("SESSION", "a1b2c3d4").apply { domain = "mabanque.example"; path = "/" }
        cookies.add(URI("https://mabanque.example/"), session)
        AppComponentHolder.component.getEndpointResolver().setEndpoints(mapOf(
            ServiceEndpoint.URL_ASSISTANCE_DIGITALE_PART to VersioningUrl("/assistance.html")))
        flags(FeatureFlag.DIGITAL_ASSISTANCE to 1)

        // The finally removes the cookie even when the call throws, so it does not stay in the
        // store.
        try {
            presenter.updateDigitalAssistanceItem()
        } finally {
            cookies.remove(URI("https://mabanque.example/"), session)
        }

        val opened = shown.single()
        // os=android follows the path directly, and the cookie value appears nowhere in the URL.
        assertTrue(opened, opened.contains("/assistance.html&os=android") && !opened.contains("a1b2c3d4"))
    }

    @Test
    fun `with no saved user the entries follow their flags, and an entry switched off says it is unavailable`() {
        // No user is saved, and the flags mix all three states. Here ONE_TRUST 0 and
        // NATIVE_CHATBOT_OFFLINE 0 come out as no one trust and chatbot off. No cookies endpoint
        // is registered, so no cookies page is expected.
        flags(FeatureFlag.OPPOSED_DEBIT to 2, FeatureFlag.SEARCH_AGENCIES to 2, FeatureFlag.ONE_TRUST to 0, FeatureFlag.NATIVE_CHATBOT_OFFLINE to 0,
            FeatureFlag.DIGITAL_ASSISTANCE to 2, FeatureFlag.RESILIATIONS_3CLICS_DECO to 0, FeatureFlag.ACCEO to 1, FeatureFlag.ACCESSIBILITY_SPACE to 0)

        presenter.displayMenuItems()
        // The update calls run after displayMenuItems, so their callbacks follow its entries in
        // shown.
        presenter.updateResiliationItem()
        presenter.updateAcceoItem()

        assertEquals(listOf("resiliation", "no one trust", "no cookies page", "chatbot off", "acceo", "accessibility", "unavailable", "open acceo"), shown)
    }
}
