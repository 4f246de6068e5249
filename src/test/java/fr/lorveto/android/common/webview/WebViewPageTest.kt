/*
 * Builds web view presenters on a DataSourceFactory set to the mock server from
 * DeveloperEnvironments on port 8089. The cookie store holds one SID cookie for localhost, CHAT is
 * set to 0, and the service catalogue has three entries. Each presenter reports to a listener that
 * appends a rendered model's toString, an error's message or "finish" to shown. Each test
 * therefore compares a single ordered list. The expected values show how internal and external
 * catalogue entries are resolved differently.
 */
package fr.lorveto.android.common.webview

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.android.common.webview.cookies.CookieModule
import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel
import fr.lorveto.bellaren.network.repository.persistence.VersioningUrlCache
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.entity.versioning.VersioningUrl.UrlScope.EXTERNAL
import fr.lorveto.shared.entity.versioning.VersioningUrl.UrlScope.INTERNAL
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.net.CookieManager
import java.net.HttpCookie
import java.net.URI
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opening a bank page in the app's web view: its address from the service catalogue, cookies, parameters and closing addresses. */
@RunWith(RobolectricTestRunner::class)
class WebViewPageTest {

    private val shown = mutableListOf<String>()

    init {
        // Kotlin runs init blocks and property initialisers in source order. Keeping this above
        // network means the port property is already set when the mock server and the fields after
        // it are built. The expected URLs use port 8089.
        System.setProperty(Server.MOCK_PORT_SETTING, "8089")
    }

    @After
    fun clear() = System.clearProperty(Server.MOCK_PORT_SETTING).let { }

    private val network = DataSourceFactory(
        sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
        EndpointResolver(), untouched(GlobalErrorHandler::class.java)
    ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }

    /**
     * Only the two ErrorProvider methods these tests reach are overridden. The messages "error
     * <exception class>" and "authentication error" are the strings the second test expects.
     */
    private val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
        override fun toError(exception: Throwable?) = ErrorDisplayModel("error ${exception!!.javaClass.simpleName}")
        override fun authenticationError() = ErrorDisplayModel("authentication error")
    }
    /**
     * A single cookie, SID=abc, for domain localhost and path /. The expected internal render
     * carries it as "SID=abc; Path=/", and the external one carries null.
     */
    private val cookies = CookieModule().createCookieProvider(CookieManager().cookieStore.apply {
        add(URI("http://localhost/"), HttpCookie("SID", "abc").apply { domain = "localhost"; path = "/" })
    }, network)
    private val flags = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.CHAT, 0) }
    private val view = object : WebViewListener {
        override fun onError(errorMessage: ErrorDisplayModel) { shown += errorMessage.message }
        override fun render(viewModel: WebViewUrlViewModel) { shown += viewModel.toString() }
        override fun finish() { shown += "finish" }
        override fun openFile(urlModel: fr.lorveto.core.entity.file.FileReference) { shown += "file" }
    }
    /**
     * KYC and chat are internal relative paths. The legal notice is an external absolute URL with
     * its own lang=fr query.
     */
    private val catalogue = VersioningUrlCache().apply {
        saveUrls(mapOf(
            ServiceEndpoint.KNOW_YOUR_CUSTOMER to VersioningUrl("/kyc/page", INTERNAL),
            ServiceEndpoint.LEGAL_NOTICE to VersioningUrl("http://example.org/legal?lang=fr", EXTERNAL),
            ServiceEndpoint.CHAT_OPEN to VersioningUrl("/chat", INTERNAL),
        ))
    }
    private val files = untouched(fr.lorveto.core.interactors.webview.WebviewFileInteractor::class.java)
    /** Play services' security provider: the edge, not available here. */
    private val installer = object : SecurityProviderInstaller {
        override fun installProvider() = Unit
    }

    /** As WebViewFactory builds them, with the installer above. */
    private fun defaultPage() = DefaultWebViewPresenter(network, errors, cookies, flags, view, catalogue, UrlParameterizer(), files,
        installer, sessionOf(ProfileType.PART), ServiceUrlMapper())
    /**
     * Same collaborators as defaultPage, plus the IBAN that IbanParametersBuilder adds to the page
     * address.
     */
    private fun regularPaymentsPage(iban: String) = fr.lorveto.android.common.webview.regularpayments.IbanParametersBuilder(network, errors,
        cookies, flags, view, catalogue, UrlParameterizer(), iban, files, installer, sessionOf(ProfileType.PART), ServiceUrlMapper())

    @Test
    fun `an internal page gets the server, the session cookies and its closing addresses, an external one its parameters`() {
        defaultPage().handleRequest(WebViewUrl.UrlFromServiceCatalog(ServiceEndpoint.KNOW_YOUR_CUSTOMER))
        // Expected render: the external URL keeps lang=fr and gains iban with its space encoded as
        // %20 ("FR76%2001"). It has no cookies and no closing list.
        regularPaymentsPage("FR76 01").handleRequest(WebViewUrl.UrlFromServiceCatalog(ServiceEndpoint.LEGAL_NOTICE))
        // The expected list holds a single "finish", from this call, and nothing from the "/other"
        // call on the next line.
        defaultPage().handleRequestWithUrl("http://localhost:8089/kyc/page/end", WebViewUrl.UrlFromServiceCatalog(ServiceEndpoint.KNOW_YOUR_CUSTOMER))
        defaultPage().handleRequestWithUrl("http://localhost:8089/other", WebViewUrl.UrlFromServiceCatalog(ServiceEndpoint.KNOW_YOUR_CUSTOMER))

        assertEquals(listOf(
            WebViewUrlViewModel("http://localhost:8089/kyc/page", "http://localhost:8089/", false, listOf("SID=abc; Path=/"),
                listOf("aiguillage-wspl/redirect/comptes", "/fr/espace-pro/comptes-et-contrats", "/fr/espace-prive/comptes-et-contrats",
                    "/fr/connexion/comptes-et-contrats", "aiguillage-wspl/redirect/comptesPM")).toString(),
            WebViewUrlViewModel("http://example.org/legal?lang=fr&iban=FR76%2001", "http://localhost:8089/", false, null, null).toString(),
            "finish",
        ), shown)
    }

    @Test
    fun `the chat page needs the chat feature and a page missing from the catalogue is an error`() {
        // With CHAT at 0, the chat page is expected to produce the authentication error rather
        // than a render.
        defaultPage().handleRequest(WebViewUrl.UrlFromServiceCatalog(ServiceEndpoint.CHAT_OPEN))
        // SPONSORSHIP_FREELANCE is absent from the catalogue, and the test expects toError with a
        // RepositoryException.
        defaultPage().handleRequest(WebViewUrl.UrlFromServiceCatalog(ServiceEndpoint.SPONSORSHIP_FREELANCE))

        assertEquals(listOf("authentication error", "error RepositoryException"), shown)
    }
}
