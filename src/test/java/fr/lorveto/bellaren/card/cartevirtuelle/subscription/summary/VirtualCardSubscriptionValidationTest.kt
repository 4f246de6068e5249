/*
 * Runs the subscription's last steps with three view models that share one CardSubscriptionState:
 * the eligibility view model saves a card into it, the summary view model reads it to build the
 * summary and then validates, and the confirmed view model reads the validation result from it.
 * The calls must follow that order, because each step needs what the previous one stored; the
 * second test shows what happens when nothing was saved. All data sources come from `answer`,
 * which records every request in `sent` before replying. Dispatchers.Unconfined lets each state be
 * read as soon as the call returns.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.CardSubscriptionState
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.confirmed.infrastructure.VirtualCardSubscriptionConfirmedUiState
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.confirmed.infrastructure.VirtualCardSubscriptionConfirmedViewModel
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.confirmed.interactor.VirtualCardSubscriptionConfirmedInteractor
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.DebitType
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.EligibilityUiState
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.VirtualCardEligibleTransformer
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.VirtualCardSubscriptionEligibilityViewModel
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor.CardSubscriptionInteractor
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository.JsonVirtualCardSubscriptionEligibilityResponse
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository.JsonVirtualCardSubscriptionEligibilityResponse.JsonVirtualCardSubscriptionEligible
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository.VirtualCardSubscriptionEligibilityRepository
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository.JsonVirtualCardSavesResponse
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository.JsonVirtualCardSavesResponse.JsonSaves
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository.VirtualCardSavesRepository
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository.VirtualCardSavesRequest
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure.SummaryUiState
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure.VirtualCardSubscriptionSummaryViewModel
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.interactor.VirtualCardSummaryInteractor
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs.JsonVirtualCardPdf
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs.JsonVirtualCardProductPdfs
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs.JsonVirtualCardProductsWithPdf
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs.VirtualCardProductsRepository
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.validation.JsonVirtualCardSubscriptionValidationRequest
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.validation.JsonVirtualCardSubscriptionValidationResponse
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.validation.ValidationRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.sessionOf
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The virtual card subscription's last steps: the summary of the saved card with its documents, the validation and the confirmation. */
@RunWith(RobolectricTestRunner::class)
class VirtualCardSubscriptionValidationTest {

    /**
     * Requests from every data source in call order; the last one is the validation request.
     */
    private val sent = mutableListOf<Any>()
    private var unreachable = false
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * The only link between the three view models; each test starts with a new one.
     */
    private val state = CardSubscriptionState()
    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Gives each repository its own cache, so no answer is reused across repositories.
     */
    private fun cache() = CacheManager(SimpleArrayMap(), 1_000L)
    /**
     * Builds a data source that throws SimpleNetworkException while `unreachable` is set,
     * otherwise records the request and returns reply(param).
     */
    private fun <P, R> answer(reply: (P) -> R) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R {
            if (unreachable) throw SimpleNetworkException("unreachable")
            // The cast is needed because P is an unbounded type parameter, which may be nullable.
            sent += param as Any
            return reply(param)
        }
    }

    private val eligibility = VirtualCardSubscriptionEligibilityViewModel(Dispatchers.Unconfined, CardSubscriptionInteractor(
        VirtualCardSubscriptionEligibilityRepository(answer<Unit, JsonVirtualCardSubscriptionEligibilityResponse> {
            JsonVirtualCardSubscriptionEligible("J-1", 1, 1, listOf(JsonVirtualCardSubscriptionEligible.Account("0001", "A-1", "Compte courant", "1")),
                JsonVirtualCardSubscriptionEligible.Card("VIR", "Carte virtuelle", 1000, JsonVirtualCardSubscriptionEligible.EligibilityDebitType(true, true)))
        }, cache(), logger),
        VirtualCardSavesRepository(answer<VirtualCardSavesRequest, JsonVirtualCardSavesResponse> {
            // The saved card copies the request's debitType, so the debit chosen in
            // saveVirtualCard ("credit" here) reaches the summary and the confirmation.
            JsonSaves("J-1", JsonVirtualCardSavesResponse.JsonCustomer("0600000000", "m.martin@example.com"),
                JsonVirtualCardSavesResponse.JsonAccount("A-1", "0001", "Compte courant", null),
                JsonVirtualCardSavesResponse.JsonSavedCard("Visa virtuelle", "3 ans", 1000, it.debitType, null, JsonVirtualCardSavesResponse.JsonStandardPrice("STD", "0", "an")))
        }, cache(), logger),
        state
    ), VirtualCardEligibleTransformer(CurrencyFormatter(), resources))

    private val summary = VirtualCardSubscriptionSummaryViewModel(Dispatchers.Unconfined, VirtualCardSummaryInteractor(
        VirtualCardProductsRepository(answer<Unit, JsonVirtualCardProductsWithPdf> {
            // Two product groups each carry a document; the first test expects only the first
            // group's document in the summary.
            JsonVirtualCardProductsWithPdf(listOf(
                JsonVirtualCardProductPdfs("BNPP", listOf(JsonVirtualCardPdf("Conditions", "docs/conditions.pdf"))),
                JsonVirtualCardProductPdfs("BPF", listOf(JsonVirtualCardPdf("Conditions BPF", "docs/bpf.pdf")))))
        }, cache(), logger, "https://bank.example/"),
        ValidationRepository(answer<JsonVirtualCardSubscriptionValidationRequest, JsonVirtualCardSubscriptionValidationResponse> {
            // "GCC-42" is the reference the confirmation is expected to show.
            JsonVirtualCardSubscriptionValidationResponse.JsonValidationSuccess("J-1", "OK", "GCC-42")
        }, cache(), logger),
        state, sessionOf(ProfileType.PART)
    ), resources, CurrencyFormatter(), sessionOf(ProfileType.PART))

    /**
     * Takes only the shared state, so it sees whatever validateSubscription stored there.
     */
    private val confirmed = VirtualCardSubscriptionConfirmedViewModel(Dispatchers.Unconfined, VirtualCardSubscriptionConfirmedInteractor(state))

    @Test
    fun `the saved card's summary lists its account, debit and documents, and validating it confirms the new card`() {
        eligibility.loadAccounts()
        eligibility.saveVirtualCard("A-1", DebitType.CREDIT)
        // After an accepted save, the eligibility screen is expected to be in SavingUiState.
        val saved = eligibility.uiState.value
        summary.loadSummary()
        // Taken before validation, which replaces the summary state; the cast fails unless a
        // summary with content was shown.
        val shown = (summary.state.value as SummaryUiState.Content).displayModel
        summary.validateSubscription()
        // Expected to show the validation reference together with the saved debit type.
        confirmed.loadConfirmed()

        assertEquals(EligibilityUiState.SavingUiState, saved)
        // Expected order: card label, account number, account title, debit type, limit formatted
        // as an integer amount, then validity; no row carries extra info.
        assertEquals(listOf(resources.getString(fr.lorveto.card.R.string.virtual_card_subscription_summary_virtual_card) + "/Visa virtuelle",
            resources.getString(fr.lorveto.card.R.string.virtual_card_subscription_summary_account_number, "0001") + "/null", "Compte courant/null",
            resources.getString(fr.lorveto.card.R.string.virtual_card_subscription_summary_debit_type_credit) + "/null",
            CurrencyFormatter().formatInteger(1000) + "/null", "3 ans/null"),
            shown.summaryCharacteristicsList.map { "${it.characteristicValue}/${it.characteristicInfo}" })
        assertEquals(listOf("Conditions https://bank.example/docs/conditions.pdf"), shown.documents!!.map { "${it.name} ${it.url}" })
        // Once validation succeeds, the summary state is expected to become Empty.
        assertEquals(SummaryUiState.Empty, summary.state.value)
        assertEquals(VirtualCardSubscriptionConfirmedUiState.Confirmed("GCC-42", "credit"), confirmed.state.value)
        // The validation request carries the journey id and account stored by the save.
        assertEquals(JsonVirtualCardSubscriptionValidationRequest("J-1", "A-1"), sent.last())
    }

    @Test
    fun `without a saved card the summary keeps loading, validation fails idle and nothing is confirmed`() {
        // Nothing has been saved to the new state, so the summary is expected to stay Loading.
        summary.loadSummary()
        val loading = summary.state.value
        // Validating without a saved card is expected to leave the summary Idle.
        summary.validateSubscription()
        confirmed.loadConfirmed()

        assertEquals(listOf(SummaryUiState.Loading, SummaryUiState.Idle, VirtualCardSubscriptionConfirmedUiState.Empty),
            listOf(loading, summary.state.value, confirmed.state.value))
        // No data source was called at all, not even the document list, so the summary does not
        // fetch anything before a card is saved.
        assertEquals(emptyList<Any>(), sent)
    }
}
