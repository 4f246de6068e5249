/*
 * Drives the first subscription step through VirtualCardSubscriptionEligibilityViewModel,
 * CardSubscriptionInteractor and the eligibility and saves repositories, each over an in-memory
 * data source. The eligibility source returns whatever `eligibility` holds when it is called, or
 * throws while `unreachable` is set; the saves source records each request in `sent` and always
 * answers failure 10410 with "Compte non éligible". Dispatchers.Unconfined starts the view model's
 * coroutines on the calling thread, so uiState can be read as soon as loadAccounts or
 * saveVirtualCard returns. The expected state depends on whether other accounts are left: with two
 * accounts the refused one is greyed out, and with one the bank's refusal is shown.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.CardSubscriptionState
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.DebitType
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.EligibilityUiState
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.VirtualCardEligibleTransformer
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.VirtualCardSubscriptionEligibilityViewModel
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor.CardSubscriptionInteractor
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository.JsonVirtualCardSubscriptionEligibilityResponse
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository.JsonVirtualCardSubscriptionEligibilityResponse.JsonVirtualCardSubscriptionEligible
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository.VirtualCardSubscriptionEligibilityRepository
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository.JsonVirtualCardSavesResponse
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository.VirtualCardSavesRepository
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository.VirtualCardSavesRequest
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The virtual card subscription's first step: the accounts the bank offers, and the account chosen for the new card. */
@RunWith(RobolectricTestRunner::class)
class VirtualCardSubscriptionAccountChoiceTest {

    /**
     * Save requests in call order; eligibility reads are not recorded.
     */
    private val sent = mutableListOf<Any>()
    private var unreachable = false
    /**
     * Journey "J-1" offering two accounts, A-1 and A-2; the second test replaces it before
     * loading.
     */
    private var eligibility: JsonVirtualCardSubscriptionEligibilityResponse = JsonVirtualCardSubscriptionEligible("J-1", 2, 2,
        listOf(JsonVirtualCardSubscriptionEligible.Account("0001", "A-1", "Compte courant", "1"),
            JsonVirtualCardSubscriptionEligible.Account("0002", "A-2", "Compte joint", "0")),
        JsonVirtualCardSubscriptionEligible.Card("VIR", "Carte virtuelle", 1000, JsonVirtualCardSubscriptionEligible.EligibilityDebitType(true, false)))
    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * The view model gets the interactor, a new CardSubscriptionState and a transformer that
     * formats amounts with the app's resources.
     */
    private val viewModel = VirtualCardSubscriptionEligibilityViewModel(Dispatchers.Unconfined, CardSubscriptionInteractor(
        VirtualCardSubscriptionEligibilityRepository(object : DataSource<Unit, JsonVirtualCardSubscriptionEligibilityResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): JsonVirtualCardSubscriptionEligibilityResponse {
                if (unreachable) throw SimpleNetworkException("unreachable")
                return eligibility
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), logger),
        VirtualCardSavesRepository(object : DataSource<VirtualCardSavesRequest, JsonVirtualCardSavesResponse> {
            override fun validate(param: VirtualCardSavesRequest) = Unit
            override fun execute(param: VirtualCardSavesRequest): JsonVirtualCardSavesResponse {
                sent += param
                // Every save is refused, whichever account or debit type is sent.
                return JsonVirtualCardSavesResponse.JsonSavesFailure(10410, "Compte non éligible")
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), logger),
        CardSubscriptionState()
    ), VirtualCardEligibleTransformer(CurrencyFormatter(), RuntimeEnvironment.getApplication().resources))

    /**
     * The cast fails the test unless the state is EligibleUiState; the result lists each account
     * as "id:title:on|off", followed by whether the ineligible-account error is shown.
     */
    private fun accounts() = (viewModel.uiState.value as EligibilityUiState.EligibleUiState).displayModel.let { model ->
        model.accounts.map { "${it.accountId}:${it.accountTitle}:${if (it.isEnabled) "on" else "off"}" } + "error shown=${model.displayIneligibleAccountError}"
    }

    @Test
    fun `the offered accounts show, and an account the bank refuses is greyed out so another can be chosen`() {
        viewModel.loadAccounts()
        // Captured before the save, because the save changes the same uiState.
        val offered = accounts()
        // DebitType.DEBIT is expected to travel as "debit" in the save request.
        viewModel.saveVirtualCard("A-1", DebitType.DEBIT)

        assertEquals(listOf("A-1:Compte courant:on", "A-2:Compte joint:on", "error shown=false"), offered)
        // After the refusal only A-1 is disabled, and the error flag turns true.
        assertEquals(listOf("A-1:Compte courant:off", "A-2:Compte joint:on", "error shown=true"), accounts())
        assertEquals(listOf(VirtualCardSavesRequest("J-1", "A-1", "debit")), sent)
    }

    @Test
    fun `a refused last account shows the bank's refusal`() {
        // Journey "J-2" offers a single account, so a refusal leaves no other account to choose.
        eligibility = JsonVirtualCardSubscriptionEligible("J-2", 1, 1, listOf(JsonVirtualCardSubscriptionEligible.Account("0001", "A-1", "Compte courant", "1")),
            JsonVirtualCardSubscriptionEligible.Card("VIR", "Carte virtuelle", 1000, JsonVirtualCardSubscriptionEligible.EligibilityDebitType(true, true)))
        viewModel.loadAccounts()
        // DebitType.CREDIT is expected to travel as "credit".
        viewModel.saveVirtualCard("A-1", DebitType.CREDIT)
        val refused = viewModel.uiState.value

        // The refusal's numeric code 10410 is expected as the string "10410", together with the
        // bank's message.
        assertEquals(EligibilityUiState.IneligibleUiState("10410", "Compte non éligible"), refused)
        assertEquals(listOf(VirtualCardSavesRequest("J-2", "A-1", "credit")), sent)
    }

    @Test
    fun `no eligible account shows the blocked state and an unreachable bank closes the screen`() {
        unreachable = true
        // A thrown network error while loading is expected to close the screen.
        viewModel.loadAccounts()
        val closed = viewModel.uiState.value
        unreachable = false
        // Failure code 10405 is expected to give BlockedUiState here, while the repository test
        // expects Empty from that code.
        eligibility = JsonVirtualCardSubscriptionEligibilityResponse.JsonVirtualCardSubscriptionFailure(10405, null)
        viewModel.loadAccounts()

        assertEquals(listOf(EligibilityUiState.ClosedUiState, EligibilityUiState.BlockedUiState), listOf(closed, viewModel.uiState.value))
    }
}
