/*
 * Exercises the portfolio synthesis screen. PortfolioSynthesisInteractor takes the selected
 * account from the accounts interactor, its latent gain from a stubbed performance repository and
 * its lines from the factory's repository posting to a MockWebServer; the presenter and
 * transformer then format them. One PortfolioSynthesisFilterState is passed to both the repository
 * and the interactor, and the second test also hands it to a filter interactor, so a sort chosen
 * there changes the next request. Every view call lands in one list that is read by position.
 * performance is a var so that a test can make later loads fail.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bourse.transactionnel.AccountNumberMasker
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.*
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.EmptyPortfolioInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.PortfolioSortLabels
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository
import fr.lorveto.bourse.transactionnel.portefeuille.filter.PortfolioSynthesisFilterView
import fr.lorveto.bourse.transactionnel.portefeuille.filter.domain.PortfolioSortColumn
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.FilterViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.PortfolioSynthesisFilterPresenter
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.PortfolioSynthesisFilterState
import fr.lorveto.bourse.transactionnel.portefeuille.filter.interactor.PortfolioSynthesisFilterInteractor
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisPresenter
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioTitreViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.interactor.PortfolioSynthesisInteractor
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.transformer.PortfolioSynthesisViewModelTransformer
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.repository.AccountRepository as PerformanceRepository
import fr.lorveto.comptes.repository.RepositoryResult
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.*
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.android.util.ResourceLoader
import fr.lorveto.shared.entity.account.*
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.SimpleNetworkException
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The portfolio screen: its summary and lines in the chosen sort, through the factory's repository over HTTP, and the sort filter. */
@RunWith(RobolectricTestRunner::class)
class PortfolioSynthesisTest {

    private val bank = MockWebServer()
    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<Any>()
    /**
     * Shared sort state: the filter interactor writes it, the request built by the repository
     * reflects it, and the filter presenter reports it back.
     */
    private val sorting = PortfolioSynthesisFilterState()
    /**
     * Returned by the stubbed loadAccount for every account; 179.16 is the gain that the summary
     * is expected to show as "+179".
     */
    private var performance: RepositoryResult = RepositoryResult.Success(AccountPerformance("00012345678", BigDecimal("179.16"), BigDecimal("9.95")))
    /**
     * The only account the stub repository lists. Its id matches the selection, its balance of
     * 3500 is the summary's balance, and its last positional number ends in 5678, the digits the
     * summary keeps after masking.
     */
    private val account = RawAccount("T-0001", 70, BigDecimal("3500"), BigDecimal.ZERO, null, "PEA", null, "N1",
        AccountOwner("A", Civility.MALE, "M.", "Jean", "Dupont", OwnerIndicator(false, false)), Indicator(false, false, false, true, false, false),
        Family(4, "Titres"), false, 0, emptyList(), true, false, null, null, "00012345678", estimatedBalance = BigDecimal.ZERO)
    /**
     * Points at the account above; the third test changes it to an id that no account has.
     */
    private val selection = PortfolioInMemoryRepository().apply { accountId = "T-0001" }
    /**
     * Wires the interactor with the real presenter, transformer and formatters, and fakes only the
     * account and performance sources, the network and the views.
     */
    private val synthesis = PortfolioSynthesisInteractor(
        object : AccountsInteractor(object : AccountRepository {
            override val accounts get() = listOf(account)
            override fun clear() = Unit
        }, sessionOf(ProfileType.PART), untouched(TermsRepository::class.java), WeatherComputer(), untouched(UserRepository::class.java),
            untouched(ConnectionIdsRepository::class.java)) { override fun hasAggregation() = false },
        PortfolioSynthesisPresenter(object : SynthesisView {
            // add is used rather than += because += on a list of Any would append each line
            // separately; keeping the list whole lets the test cast shown[1] to List and count its
            // lines.
            override fun showPortfolioLines(portfolioLines: List<PortfolioTitreViewModel>) { shown.add(portfolioLines) }
            override fun showPortfolioSummary(vm: PortfolioSynthesisViewModel) { shown += vm }
        }, PortfolioSynthesisViewModelTransformer(resources, ResourceLoader(), CurrencyFormatter(), PercentFormatter(), PortfolioSortLabels(resources),
            AccountNumberMasker())),
        object : PerformanceRepository by untouched(PerformanceRepository::class.java) {
            // Ignores the account number and returns whatever performance holds at call time.
            override fun loadAccount(secureAccountNumber: String) = performance
        },
        SynthesisRepositoryFactory().createRepository(DataSourceFactory(
            sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
            EndpointResolver().apply { endpoints = mapOf(ServiceEndpoint.WS_PORTFOLIO_TITRES to VersioningUrl(bank.url("/portfolio").toString())) },
            GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
                // Fingerprint waits get Retry, and state updates are dropped.
                override fun awaitResult() = FingerprintResult.Retry
                override fun updateState(state: FingerprintState) = Unit
            }), WafErrorHandler(WafErrorPresenter(resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
            })))
        ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! },
            CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
                // Logging is discarded.
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }, sorting, ErrorMessageRepository()),
        sorting, selection,
        ErrorInteractor(ErrorPresenter(object : ErrorView {
            // Records only the error code together with its display kind.
            override fun showWarning(errorDisplayModel: ErrorDisplayModel) { shown += "warning ${errorDisplayModel.code}" }
            override fun showBlocking(errorDisplayModel: ErrorDisplayModel) { shown += "blocking ${errorDisplayModel.code}" }
        }, resources)),
        DismissInteractor(DismissPresenter(object : DismissView { override fun hide() { shown += "dismissed" } })),
        EmptyPortfolioInteractor(EmptyPortfolioPresenter(object : MessageView { override fun showMessage(message: String) { shown += "empty" } }, resources))
    )

    /**
     * Enqueues a portfolio answer holding lines copies of the same AIR LIQUIDE line, joined with
     * commas. With 0 the contentList is empty, which the third test expects to produce the
     * empty-portfolio message.
     */
    private fun answer(lines: Int) = bank.enqueue(MockResponse().setBody("""{"contentList": [${List(lines) { """{"securityName": "AIR LIQUIDE",
        "securityCode": "FR0000120073", "categoryLabel": "Actions", "quantityOwned": 12, "valorizationValuation": 1980.40, "averagePrice": 150.10,
        "currentQuote": 165.03, "profitLossPercentage": 9.95, "profitLossValorisation": 179.16}""" }.joinToString()}], "errorMessage": []}"""))

    /**
     * Parses the next request body as a JSON tree; takeRequest waits for a request, so call it
     * only after a load that posts.
     */
    private fun request() = NetworkObjectMapper.mapper.readTree(bank.takeRequest().body.readUtf8())

    /**
     * Frees the server after each test.
     */
    @After
    fun stop() = bank.shutdown()

    @Test
    fun `the summary shows the balance, the masked account and the latent gain, then a refresh asks real-time quotes`() {
        answer(1)
        synthesis.loadPortfolio()
        // A first load is expected to call the view once, with the summary carrying the lines in
        // titres rather than through showPortfolioLines.
        val summary = shown.single() as PortfolioSynthesisViewModel
        assertEquals(BigDecimal("3500"), summary.balance)
        // The account number ending in 5678 appears masked after the associated cash account
        // label.
        assertEquals("Compte espèces associé ****5678", summary.accountNumber)
        // The message argument prints the actual text if the gain is formatted without +179.
        assertTrue(summary.variationAccountTitre!!, summary.variationAccountTitre!!.contains("+179"))
        assertEquals("AIR LIQUIDE", summary.titres.single().securityName)
        // An initial load asks for quotes that are not real-time.
        assertEquals("false", request()["realtimeQuotes"].asText())

        answer(1)
        // A refresh is expected to send the lines alone, as a list of one, and to ask for
        // real-time quotes.
        synthesis.refreshPortfolio()
        assertEquals(1, (shown[1] as List<*>).size)
        assertEquals("true", request()["realtimeQuotes"].asText())
    }

    @Test
    fun `a chosen sort is what the next load asks for and what the filter then shows as checked`() {
        // Uses the same sorting state as the synthesis interactor, so sortBy here changes what the
        // next load posts.
        val filter = PortfolioSynthesisFilterInteractor(sorting, PortfolioSynthesisFilterPresenter(object : PortfolioSynthesisFilterView {
            override fun showLoadError() { shown += "reload" }
            override fun showFilters(filterViewModel: FilterViewModel) { shown += filterViewModel }
        }, PortfolioSortLabels(resources)))
        // Sorting is expected to also call showLoadError, which is why "reload" is the first entry
        // checked below.
        filter.sortBy(PortfolioSortColumn.COURS, ascending = true)
        answer(1)
        synthesis.loadPortfolio()
        // COURS is sent as currentQuote, and ascending as asc.
        assertEquals("currentQuote" to "asc", request().let { it["sortColumn"].asText() to it["sortType"].asText() })

        // presentFilters reads the state back: the last entry must be a FilterViewModel with
        // ascending set and COURS as the only checked column.
        filter.presentFilters()
        val filters = shown.last() as FilterViewModel
        assertEquals(true, filters.currentSortTypeIsAscending)
        assertEquals(listOf(PortfolioSortColumn.COURS), filters.filtersAvailable.filter { it.isChecked }.map { it.sortColumnEnum })
        assertEquals("reload", shown[0])
    }

    @Test
    fun `an empty portfolio has its message, a failed performance hides only the gain, an unknown account asks nothing`() {
        // With no lines, the load is expected to show only the empty message and no summary.
        answer(0)
        synthesis.loadPortfolio()
        // From here on loadAccount fails, but the portfolio answer still arrives.
        performance = RepositoryResult.Failure(SimpleNetworkException("offline"))
        answer(1)
        // The summary is still shown, with a null gain.
        synthesis.loadPortfolio()
        // No listed account has this id.
        selection.accountId = "X-9"
        // Expected to dismiss without any HTTP call, so the server sees only the two earlier
        // requests.
        synthesis.loadPortfolio()
        assertEquals("empty", shown[0])
        assertEquals(null, (shown[1] as PortfolioSynthesisViewModel).variationAccountTitre)
        assertEquals("dismissed", shown[2])
        // requestCount counts every request received, so 2 confirms that the last load posted
        // nothing.
        assertEquals(2, bank.requestCount)
    }
}
