/*
 * Builds RecommendationArbitrationValidation and IbanArbitration on shared collaborators. These
 * are a mock-server network, an empty cookie store, a flag source answering false, and a catalogue
 * holding only BPF_ARBITRATION_VALIDATION as an external URL with "x=1". The recommended case
 * loads a RecommendationEditor with one sell item and two purchase items. The presenter is
 * expected to turn them into query parameters, which the test sorts so that only the set of
 * parameters is checked, not their order. The IBAN case passes an IBAN string directly and expects
 * it as the only added parameter.
 */
package fr.lorveto.android.common.webview.arbitrationvalidation

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.android.common.webview.SecurityProviderInstaller
import fr.lorveto.android.common.webview.ServiceUrlMapper
import fr.lorveto.android.common.webview.UrlParameterizer
import fr.lorveto.android.common.webview.WebViewListener
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.android.common.webview.arbitration.IbanArbitration
import fr.lorveto.android.common.webview.cookies.CookieModule
import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel
import fr.lorveto.bellaren.network.repository.persistence.VersioningUrlCache
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.recommendation.RecommendationEditor
import fr.lorveto.recommendations.entity.ItemDomain
import fr.lorveto.recommendations.entity.ItemValue
import fr.lorveto.recommendations.entity.Recommendation
import fr.lorveto.recommendations.entity.RecommendationType
import fr.lorveto.recommendations.entity.TransactionType
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import java.net.CookieManager

/** The arbitration pages of a life insurance contract: the contract's own (by its IBAN) and the one validating an adviser's recommendation. */
@RunWith(RobolectricTestRunner::class)
class RecommendedArbitrationPageTest {

    private val shown = mutableListOf<String>()

    init {
        // Set before the network field below is built, because initialisers run in source order.
        System.setProperty(Server.MOCK_PORT_SETTING, "8089")
    }

    @After
    fun clear() = System.clearProperty(Server.MOCK_PORT_SETTING).let { }

    private val network = DataSourceFactory(
        sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
        EndpointResolver(), untouched(GlobalErrorHandler::class.java)
    ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }
    /**
     * No ErrorProvider method is overridden, and neither test expects an error.
     */
    private val errors = untouched(ErrorProvider::class.java)
    private val cookies = CookieModule().createCookieProvider(CookieManager().cookieStore, network)
    private val flags = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))
    private val view = object : WebViewListener {
        override fun onError(errorMessage: ErrorDisplayModel) { shown += "error ${errorMessage.message}" }
        override fun render(viewModel: WebViewUrlViewModel) { shown += viewModel.webViewUrl }
        override fun finish() { shown += "finish" }
        override fun openFile(urlModel: fr.lorveto.core.entity.file.FileReference) { shown += "file" }
    }
    private val catalogue = VersioningUrlCache().apply {
        // The single catalogue entry is external and keeps its own "x=1" query, so parameters
        // follow with "&".
        saveUrls(mapOf(ServiceEndpoint.BPF_ARBITRATION_VALIDATION to VersioningUrl("http://example.org/arbitrage?x=1", VersioningUrl.UrlScope.EXTERNAL)))
    }
    private val files = untouched(fr.lorveto.core.interactors.webview.WebviewFileInteractor::class.java)
    private val installer = object : SecurityProviderInstaller {
        override fun installProvider() = Unit
    }
    /**
     * Both presenters open this same catalogue entry.
     */
    private val page = WebViewUrl.UrlFromServiceCatalog(ServiceEndpoint.BPF_ARBITRATION_VALIDATION)

    /**
     * Only id, transaction type, label, code (sent as the isin parameter) and share vary. Contract
     * "CT-42", IBAN "FR76 0001", type "VIE", date "12/05/2026" and valuation "1500,00" are the
     * same on every item.
     */
    private fun item(id: String, type: TransactionType, label: String, code: String, share: Int) = ItemValue(
        id, type, label, "Compte", "rib", null, "CT-42", code, ItemDomain.ASSURANCE, 1000.0, 0.0, emptyList(), share, null,
        false, "FR76 0001", "VIE", "12/05/2026", "1500,00")

    @Test
    fun `the recommended arbitration sends the contract, what is sold, each purchase numbered, and the arbitration redirect`() {
        val editor = RecommendationEditor().apply {
            // Recommendation R1 of type ARBITRATION, titled "Sécuriser vos gains", with the sell
            // item first, then the two purchases in order.
            setRecommendation(Recommendation("R1", RecommendationType.ARBITRATION, false, "Sécuriser vos gains",
                LocalDate.of(2026, 5, 1), LocalDate.of(2026, 6, 1), listOf(
                    item("S", TransactionType.SELL, "Fonds actions", "FR0001", 40),
                    item("P1", TransactionType.PURCHASE, "Fonds euros", "FR0002", 70),
                    item("P2", TransactionType.PURCHASE, "Fonds mixte", "FR0003", 30)),
                "", 0.0, null))
        }

        // The presenter reads the recommendation from the editor, not from the request.
        RecommendationArbitrationValidation(network, errors, cookies, flags, view, catalogue, UrlParameterizer(), editor, files,
            installer, sessionOf(ProfileType.PART), ServiceUrlMapper()).handleRequest(page)

        // single() fails if anything besides one render was reported. The catalogue's own "?x=1&"
        // is cut off, and the rest is split on "&" and sorted alphabetically.
        val sent = shown.single().substringAfter("?x=1&").split("&").sorted()
        // The sell item gives the desinvest_* values: date 12/05/2026 becomes 12-05-2026, share
        // 40, and "1500,00" becomes 1500%2C00. Purchases are numbered from 1 in list order (P1
        // gives _1 with 70, P2 gives _2 with 30), and nbInvest=2. Spaces in labels and the title
        // appear as %2B, while the IBAN's space appears as %20.
        assertEquals(listOf(
            "desinvest_date_encours=12-05-2026", "desinvest_isin=FR0001", "desinvest_libSupport=Fonds%2Bactions",
            "desinvest_pourcentage=40", "desinvest_valorisation=1500%2C00", "iban=FR76%200001", "idRecommandation=R1",
            "indicateurDynaCaap=0", "invest_isin_1=FR0002", "invest_isin_2=FR0003", "invest_libSupport_1=Fonds%2Beuros",
            "invest_libSupport_2=Fonds%2Bmixte", "invest_repart_1=70", "invest_repart_2=30", "nbInvest=2", "numContrat=CT-42",
            "redir=arbitrage", "typeContrat=VIE", "valRecommandation=S%C3%A9curiser%2Bvos%2Bgains"), sent)
    }

    @Test
    fun `the contract's own arbitration page sends its IBAN only`() {
        // The IBAN is given directly, and its two spaces are expected as %20. No recommendation or
        // redirect parameter is sent.
        IbanArbitration(network, errors, cookies, flags, view, catalogue, UrlParameterizer(), "FR76 0001 0002", files,
            installer, sessionOf(ProfileType.PART), ServiceUrlMapper()).handleRequest(page)

        assertEquals(listOf("http://example.org/arbitrage?x=1&iban=FR76%200001%200002"), shown)
    }
}
