/*
 * Checks step 3 of the life insurance payment and the advisor contact dialog, with each view model
 * running its real interactor and repository over a fake source. The offers come from the contract
 * set in the shared OperationAmounts, and the fake records every parameter it is asked with; the
 * contact source can be switched to fail. JUnit builds a new instance for each test, so asked,
 * amounts and down start afresh.
 */
package fr.lorveto.lifeinsurance.infrastructure.payment

import androidx.collection.SimpleArrayMap
import fr.lorveto.lifeinsurance.interactor.payment.PaymentInfosInteractor
import fr.lorveto.lifeinsurance.interactor.payment.PaymentOptionsInteractor
import fr.lorveto.lifeinsurance.repository.ContractDistributionsRepository
import fr.lorveto.lifeinsurance.repository.ContractOperationParam
import fr.lorveto.lifeinsurance.repository.JsonContractDistributionsResponse
import fr.lorveto.lifeinsurance.repository.JsonLifeInsurancePaymentInfosResponse
import fr.lorveto.lifeinsurance.repository.OperationAmounts
import fr.lorveto.lifeinsurance.repository.PaymentInfosRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Life insurance payment, step 3 and advisor contact: the contract's payment offers and the advisor's opening hours. */
class LifeInsurancePaymentOptionsTest {

    /**
     * Holds the parameters that reached the distributions source, added only after the answer has
     * been parsed.
     */
    private val asked = mutableListOf<ContractOperationParam>()
    private var down = false
    /**
     * Shared with PaymentOptionsInteractor, whose label is read as the chosen contract, so it must
     * be set before loadDistributionOffers.
     */
    private val amounts = OperationAmounts()
    private val reporter = object : ErrorReporter by untouched(ErrorReporter::class.java) {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
    }
    private val offers = LifeInsurancePaymentStep3ViewModel(Dispatchers.Unconfined, PaymentOptionsInteractor(
        ContractDistributionsRepository(object : DataSource<ContractOperationParam, JsonContractDistributionsResponse> {
            override fun validate(param: ContractOperationParam) {}
            // The offers carry minimum and maximum amounts, but only their labels, in answer
            // order, reach the UI state.
            override fun execute(param: ContractOperationParam): JsonContractDistributionsResponse = NetworkObjectMapper.mapper.readValue(
                """{"distributions":[{"code":"LIBRE","label":"Versement libre","amounts":{"minimumAmount":0,"maximumAmount":150000}},
                   {"code":"BOOST","label":"Boost 2027","amounts":{"minimumAmount":1000,"maximumAmount":5000}}]}""",
                JsonContractDistributionsResponse::class.java).also { asked += param }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        amounts
    ))
    private val contact = LifeInsurancePaymentCommonViewModel(Dispatchers.Unconfined, PaymentInfosInteractor(
        PaymentInfosRepository(object : DataSource<Unit, JsonLifeInsurancePaymentInfosResponse> {
            override fun validate(param: Unit) {}
            // The throw happens while the argument is evaluated, before readValue is called.
            override fun execute(param: Unit): JsonLifeInsurancePaymentInfosResponse = NetworkObjectMapper.mapper.readValue(
                if (down) throw SimpleNetworkException("down") else """{"content":{"distributions":{"label":"Offre"},"contactTime":"du lundi au vendredi, 9h-18h"}}""",
                JsonLifeInsurancePaymentInfosResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter)
    ))

    @Test
    fun `the payment offers of the chosen contract are listed, and the advisor's hours open the contact dialog`() {
        amounts.label = "AV-1"
        offers.loadDistributionOffers()
        assertEquals(DistributionOffersUiState.FilledPaymentDistributionOffersUiState(listOf("Versement libre", "Boost 2027")), offers.distributionOffers.value)
        // The request pairs the contract label with the "payment" operation.
        assertEquals(listOf(ContractOperationParam("AV-1", "payment")), asked)

        contact.onContactAdvisorClicked()
        assertEquals(LifeInsurancePaymentCommonUiState.ShowLifeInsurancePaymentContactAdvisorDialogUiState("du lundi au vendredi, 9h-18h"), contact.uiState.value)
        contact.onDialogDismissed()
        // Dismissing replaces the dialog state with HiddenState.
        assertSame(LifeInsurancePaymentCommonUiState.HiddenState, contact.uiState.value)
    }

    @Test
    fun `without a chosen contract there are no offers, without the hours no dialog`() {
        offers.loadDistributionOffers()
        // With no label set, the interactor does not call the source at all, as the empty asked
        // list shows, and the offers stay Empty.
        assertSame(DistributionOffersUiState.Empty, offers.distributionOffers.value)
        assertEquals(emptyList<ContractOperationParam>(), asked)
        down = true
        contact.onContactAdvisorClicked()
        // A failing hours request yields NoContactAdvisorDialogState instead of a dialog.
        assertSame(LifeInsurancePaymentCommonUiState.NoContactAdvisorDialogState, contact.uiState.value)
    }
}
