/*
 * Builds PortfolioDistributionInteractor from several parts: the provider's distribution
 * repository (charts endpoint on a local MockWebServer), the chart presenter, an
 * AccountsInteractor holding one securities account, the in-memory account selection, and error,
 * dismiss and empty-portfolio interactors. All of these parts record into `shown`, and one view
 * instance is given to both the provider and the presenter. Tests enqueue a chart answer, call
 * loadPortfolioDistribution, then check either the rendered view model or the order of messages
 * and the request count.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.*
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.EmptyPortfolioInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.DistributionChartPresenter
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.PortfolioDistributionView
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.PortfolioDistributionViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.interactor.PortfolioDistributionInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.*
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.account.*
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import java.math.BigDecimal
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The distribution charts of the selected securities account: the provider's repository over HTTP, the interactor and the chart presenter. */
@RunWith(RobolectricTestRunner::class)
class PortfolioDistributionTest {

    private val bank = MockWebServer()
    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<Any>()
    private val view = object : PortfolioDistributionView {
        override fun render(portfolioDistributionViewModel: PortfolioDistributionViewModel) { shown += portfolioDistributionViewModel }
    }
    /**
     * Its id "T-0001" is the one the selection starts on, so this is the account whose charts are
     * requested.
     */
    private val securitiesAccount = RawAccount("T-0001", 70, BigDecimal.ZERO, BigDecimal.ZERO, null, "PEA", null, "00012345678",
        AccountOwner("A", Civility.MALE, "M.", "Jean", "Dupont", OwnerIndicator(false, false)), Indicator(false, false, false, true, false, false),
        Family(4, "Titres"), false, 0, emptyList(), true, false, null, null, "FR76 **** 5678", estimatedBalance = BigDecimal.ZERO)
    private val selection = PortfolioInMemoryRepository().apply { accountId = "T-0001" }
    private val interactor = PortfolioDistributionInteractor(
        PortfolioDistributionProvider(view).createDistributionRepository(DataSourceFactory(
            sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
            EndpointResolver().apply { endpoints = mapOf(ServiceEndpoint.WS_PORTFOLIOCHARTS_TITRES to VersioningUrl(bank.url("/portfolio/charts").toString())) },
            GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
                // The fingerprint interactor always answers Retry.
                override fun awaitResult() = FingerprintResult.Retry
                override fun updateState(state: FingerprintState) = Unit
            }), WafErrorHandler(WafErrorPresenter(resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
            })))
        ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! },
            CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }, ErrorMessageRepository()),
        DistributionChartPresenter(view, resources),
        object : AccountsInteractor(object : AccountRepository {
            override val accounts get() = listOf(securitiesAccount)
            override fun clear() = Unit
        }, sessionOf(ProfileType.PART), untouched(TermsRepository::class.java), WeatherComputer(), untouched(UserRepository::class.java),
            untouched(ConnectionIdsRepository::class.java)) { override fun hasAggregation() = false },
        selection,
        ErrorInteractor(ErrorPresenter(object : ErrorView {
            override fun showWarning(errorDisplayModel: ErrorDisplayModel) { shown += "warning ${errorDisplayModel.code}" }
            override fun showBlocking(errorDisplayModel: ErrorDisplayModel) { shown += "blocking ${errorDisplayModel.code}" }
        }, resources)),
        DismissInteractor(DismissPresenter(object : DismissView { override fun hide() { shown += "dismissed" } })),
        EmptyPortfolioInteractor(EmptyPortfolioPresenter(object : MessageView { override fun showMessage(message: String) { shown += "empty" } }, resources))
    )

    /**
     * `securities`, `categories` and `errors` are inserted raw into the three arrays. The total
     * valorisation is always 12500.5.
     */
    private fun answer(securities: String, categories: String, errors: String = "") = bank.enqueue(MockResponse().setBody(
        """{"securityAccountValorisation": 12500.5, "securityChart": [$securities], "categoryChart": [$categories], "errorMessage": [$errors]}"""))

    @After
    fun stop() = bank.shutdown()

    @Test
    fun `each line gets the next of six colours, its name in capitals and its share cut to two decimals`() {
        // Seven lines of 14.2857 % each, which is one more line than there are colours.
        answer((1..7).joinToString { """{"securityName": "Valeur $it", "valorizationValue": 100, "valorizationPercentage": 14.2857}""" },
            """{"categoryLabel": "Actions", "valorizationValue": 12500.5, "valorizationPercentage": 100}""")
        interactor.loadPortfolioDistribution()

        val chart = shown.single() as PortfolioDistributionViewModel
        assertEquals(BigDecimal("12500.5"), chart.totalAmount)
        // Names are put in capitals, and the share is cut rather than rounded: 14.2857 gives
        // "14,28 %", not "14,29 %".
        assertEquals("VALEUR 1" to "14,28 %", chart.securityItemList[0].let { it.name to it.percent })
        assertEquals(6, chart.securityItemList.map { it.color }.distinct().size)
        // Colours cycle through six, so line index 6 (6 mod 6 = 0) gets the first colour again.
        assertEquals(chart.securityItemList[0].color, chart.securityItemList[6].color)
        // The chart slices keep the full percentage, as a float.
        assertEquals(14.2857f, chart.securityChartSlices[0].percent)
        // Category colours restart at the first colour, independently of the security lines.
        assertEquals(chart.securityItemList[0].color, chart.categoryItemList.single().color)
        // The request asks for quotes that are not real-time.
        assertEquals("false", NetworkObjectMapper.mapper.readTree(bank.takeRequest().body.readUtf8())["realtimeQuotes"].asText())
    }

    @Test
    fun `no lines give the empty portfolio message, a blocking alert no chart, an unknown account or a failure the technical message`() {
        // With no lines, the empty-portfolio message is shown and the B1 alert from the same
        // answer is not.
        answer("", "", """{"severity": "1", "code": "B1", "label": "x"}""")
        interactor.loadPortfolioDistribution()
        // With a line and a severity "2" error, the answer gives "blocking B2" and no chart.
        answer("""{"securityName": "A", "valorizationValue": 1, "valorizationPercentage": 100}""", "", """{"severity": "2", "code": "B2", "label": "x"}""")
        interactor.loadPortfolioDistribution()
        // A server failure ends in a dismissal.
        bank.enqueue(MockResponse().setResponseCode(500))
        interactor.loadPortfolioDistribution()
        selection.accountId = "X-9"
        interactor.loadPortfolioDistribution()
        // No view model appears in any of the four cases, so no chart was rendered.
        assertEquals(listOf("empty", "blocking B2", "dismissed", "dismissed"), shown)
        // Only three requests were made, because the unknown account never reached the server.
        assertEquals(3, bank.requestCount)
    }
}
