/*
 * Drives the first payment step of a life insurance contract through the real interactor and
 * repositories, fed by data sources that parse fixed JSON. Each test builds a fresh view model
 * with viewModel(), then calls its entry points in the order a screen would: loadContract,
 * onAmountChanged, refreshOfferBanner and onContinueButtonClicked. After each call the test reads
 * the matching state value. The contract JSON is held in a mutable field, so a test can change
 * what the contract repository returns before it reloads.
 */
package fr.lorveto.lifeinsurance.infrastructure.payment

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.lifeinsurance.interactor.payment.PaymentInteractor
import fr.lorveto.lifeinsurance.repository.AntiMoneyLauderingRepository
import fr.lorveto.lifeinsurance.repository.ContractDistributionsRepository
import fr.lorveto.lifeinsurance.repository.ContractRepository
import fr.lorveto.lifeinsurance.repository.OperationAmounts
import fr.lorveto.lifeinsurance.repository.PaymentInfosRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.util.ResourceStringProvider
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Life insurance payment, step 1: the contract, the amount, the offer banner matching it and the next step. */
@RunWith(RobolectricTestRunner::class)
class LifeInsurancePaymentStep1ViewModelTest {

    /**
     * The Robolectric application supplies the resources behind the view model's string provider.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only logException gets a body here, and it discards what it is given, so failures the
     * repositories report stop here. Every other member is delegated.
     */
    private val reporter = object : ErrorReporter by untouched(ErrorReporter::class.java) {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
    }
    /**
     * The contract source reads this property again on each execute. That lets the second test
     * swap in an incomplete contract before loading.
     */
    private var contractJson = """{"contract":{"id":"LI00012345","category":"Épargne","product":{"label":"Multiplacements"},
        "amounts":{"lastValuation":12500.40,"lastValuationDate":"2026-12-01"},"riskProfile":{"status":{"code":"V"}},"market":"M1"}}"""

    /**
     * Builds a DataSource whose validate accepts any parameter. Its execute parses the string the
     * lambda returns for that parameter into R with the shared object mapper. R must be reified so
     * R::class.java exists at runtime. The lambda is crossinline because it is called from inside
     * the anonymous object.
     */
    private inline fun <reified P, reified R> source(crossinline json: (P) -> String) = object : DataSource<P, R> {
        override fun validate(param: P) {}
        override fun execute(param: P): R = NetworkObjectMapper.mapper.readValue(json(param), R::class.java)
    }

    /**
     * Each call to the cache lambda builds a new CacheManager, so no two repositories share cached
     * entries.
     */
    private fun viewModel(): LifeInsurancePaymentStep1ViewModel {
        val cache = { CacheManager(SimpleArrayMap(), 1_000L) }
        // The `!!` makes setup fail at once if the mock server is missing from the developer
        // environments.
        val factory = untouched(DataSourceFactory::class.java).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }
        // The product document URL carries a {pdfName} placeholder. The first test expects it to
        // be filled with a distribution's special arrangement code.
        val endpoints = EndpointResolver().apply {
            endpoints = mapOf(ServiceEndpoint.API_ASV_DOCProduit to VersioningUrl("https://docs.example/asv/{pdfName}.pdf"))
        }
        val interactor = PaymentInteractor(
            PaymentInfosRepository(source { _: Unit -> """{"content":{"distributions":{"label":"Offre bonifiée jusqu'au 31/12"},"contactTime":"9h-18h"}}""" }, cache(), reporter),
            ContractDistributionsRepository(source { _: Any -> """{"distributions":[
                {"code":"LIBRE","label":"Libre","amounts":{"minimumAmount":0,"maximumAmount":150000}},
                {"code":"BOOST","label":"Boost 2027","specialArrangment":{"code":"PDF1"},"amounts":{"minimumAmount":1000,"maximumAmount":5000}}]}""" }, cache(), reporter),
            ContractRepository(source { _: String -> contractJson }, cache(), reporter, DateFormatter()),
            AntiMoneyLauderingRepository(object : DataSource<fr.lorveto.lifeinsurance.repository.JsonAntiMoneyLauderingRequest, Int> {
                override fun validate(param: fr.lorveto.lifeinsurance.repository.JsonAntiMoneyLauderingRequest) {}
                override fun execute(param: fr.lorveto.lifeinsurance.repository.JsonAntiMoneyLauderingRequest) = 200
            }, cache(), reporter),
            OperationAmounts(), sessionOf(ProfileType.PART), EndPointResolver(factory, endpoints)
        )
        // With Dispatchers.Unconfined, coroutines the view model starts run on the calling thread
        // until their first suspension. That is why the assertions can read state straight after
        // each call.
        return LifeInsurancePaymentStep1ViewModel(Dispatchers.Unconfined, interactor, CurrencyFormatter(), DateFormatter(), ResourceStringProvider(app.resources))
    }

    @Test
    fun `the contract, an amount within an offer's bounds and continuing lead a PART client to the third option`() {
        val viewModel = viewModel()
        viewModel.loadContract("LI00012345")
        // The cast throws if loading did not reach the data state, which fails the test before any
        // label is checked.
        val contract = (viewModel.contractState.value as LifeInsurancePaymentContractUiState.DataLifeInsurancePaymentContractUiState).displayModel
        // The title joins the contract's category and its product label with a space.
        assertEquals("Épargne Multiplacements", contract.titleLabel)
        // Only the last four characters of the id LI00012345 appear after the mask.
        assertEquals("Contrat n° •••• 2345", contract.referenceLabel)
        // The valuation date in the JSON is year-month-day, but it is shown day/month/year.
        assertEquals("Dernière valorisation au 01/12/2026", contract.lastValueLabel)

        // The amount is typed with a decimal comma, as a French user would enter it.
        viewModel.onAmountChanged("1500,5")
        viewModel.refreshOfferBanner()
        val banner = (viewModel.offerBannerState.value as LifeInsurancePaymentStep1OfferBannerUiState.VisibleLifeInsurancePaymentStep1OfferBannerUiState).offerBanner
        // 1500.50 lies within both LIBRE (0–150000) and BOOST (1000–5000). The banner names BOOST,
        // the only distribution that has a special arrangement.
        assertEquals("Boost 2027", banner.offerName)
        assertEquals("Offre bonifiée jusqu'au 31/12", banner.offerDescription)
        // The {pdfName} placeholder is replaced by BOOST's special arrangement code, PDF1.
        assertEquals("https://docs.example/asv/PDF1.pdf", banner.offerPdfUrl.toString())

        viewModel.onContinueButtonClicked()
        // assertSame works because the navigation target is a single object. The PART session set
        // in viewModel() is what leads here.
        assertSame(LifeInsurancePaymentStep1NavigationState.NavigateToThirdPaymentOption, viewModel.navigationState.value)
    }

    @Test
    fun `amounts over the ceiling block continuing, malformed ones are ignored and an incomplete contract is not found`() {
        val viewModel = viewModel()
        viewModel.onAmountChanged("150000,01")
        // 150000,01 is one cent above LIBRE's maximum of 150000, so the amount is flagged and
        // continuing is disabled.
        assertEquals(LifeInsurancePaymentAmountDisplayModel("150000,01", isAmountOverMaximum = true, isContinueButtonActive = false), viewModel.amountState.value)
        viewModel.onAmountChanged("12.505")
        // The dotted input is rejected, so the state keeps the previous amount unchanged.
        assertEquals("150000,01", viewModel.amountState.value.paymentAmount)
        viewModel.refreshOfferBanner()
        // No offer banner is shown for an amount above every distribution's maximum.
        assertSame(LifeInsurancePaymentStep1OfferBannerUiState.NoOfferBannerState, viewModel.offerBannerState.value)

        // This contract has no product and no amounts, and loading it ends in
        // ContractNotFoundState rather than the data state.
        contractJson = """{"contract":{"id":"LI00012345","category":"Épargne","riskProfile":{"status":{"code":"V"}}}}"""
        viewModel.loadContract("LI00012345")
        assertSame(LifeInsurancePaymentContractUiState.ContractNotFoundState, viewModel.contractState.value)
    }
}
