/*
 * Checks the prior-consent flow for an external bank connection through PriorConsentPresenter,
 * PriorConsentInteractor and a ConnectionInteractor. The three repositories are fakes that log
 * each call into `calls` and return the `fetched` and `added` results chosen by the test. One
 * object implements both PriorConsentView and ConnectionModeView and turns each callback into a
 * string in `shown`. The shared CredentialsState holds bank B40 with two sources, and each source
 * has one account. The tests assert the exact order of repository calls and view output.
 */
package fr.lorveto.aggregation.priorconsent

import fr.lorveto.aggregation.entity.AggregationAccount
import fr.lorveto.aggregation.entity.AggregationBank
import fr.lorveto.aggregation.entity.AggregationSource
import fr.lorveto.aggregation.entity.AuthMechanism
import fr.lorveto.aggregation.infrastructure.android.connection.AggregationBankDataHolder
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeDispatcher
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeView
import fr.lorveto.aggregation.infrastructure.android.priorconsent.PriorConsentPresenter
import fr.lorveto.aggregation.infrastructure.android.priorconsent.PriorConsentResponseHandler
import fr.lorveto.aggregation.infrastructure.android.priorconsent.PriorConsentView
import fr.lorveto.aggregation.interactor.ConnectionInteractor
import fr.lorveto.aggregation.interactor.connection.displaymodel.AccountDisplayModel
import fr.lorveto.aggregation.interactor.priorconsent.PriorConsentInteractor
import fr.lorveto.aggregation.repository.AccountAggregationRepository
import fr.lorveto.aggregation.repository.AccountBatchRepository
import fr.lorveto.aggregation.repository.AccountBatchResult
import fr.lorveto.aggregation.repository.ActionResult
import fr.lorveto.aggregation.repository.BudgetInsightAccountsRepository
import fr.lorveto.aggregation.repository.BudgetInsightGetAccountsRequest
import fr.lorveto.aggregation.repository.GetAccountsResult
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.CredentialsState
import org.junit.Assert.assertEquals
import org.junit.Test

/** Prior consent of an external bank connection: its accounts shown, the ones the user keeps added and the others removed. */
class PriorConsentTest {

    private val shown = mutableListOf<String>()
    private val calls = mutableListOf<String>()
    private val current = AggregationAccount("A1", "Compte courant", "FR76 0001", "12,00 €")
    private val savings = AggregationAccount("A2", "Livret", "FR76 0002", "300,00 €")
    /**
     * Source 1 (OAUTH2) holds the savings account and source 2 (CREDENTIALS) holds the current
     * account; "CT" becomes the holder's bankWebSite, as the "decoupled B40 CT" entry shows.
     */
    private val state = CredentialsState().apply {
        initialize(AggregationBank("B40", "Banque Beta", listOf(
            AggregationSource(1, "openapi", AuthMechanism.OAUTH2, listOf(savings)),
            AggregationSource(2, "web", AuthMechanism.CREDENTIALS, listOf(current))), emptyList(), null), "CT", "ctp")
    }
    /**
     * By default the fetch returns both accounts and the aggregation returns Cancelled; tests
     * reassign these between steps.
     */
    private var fetched: GetAccountsResult = GetAccountsResult.Success(listOf(current, savings))
    private var added: ActionResult = ActionResult.Cancelled

    /**
     * showBankUnavailable is logged as "added <label>", and the first test expects that entry
     * after the save.
     */
    private val view = object : PriorConsentView, ConnectionModeView {
        override fun showConsentPrompt(hasSessionExpired: Boolean, bankName: String) { shown += "prompt $hasSessionExpired $bankName" }
        override fun showError(dataHolder: AggregationBankDataHolder) { shown += "authenticate again ${dataHolder.bankId}" }
        override fun showBankUnavailable(label: String) { shown += "added $label" }
        override fun showAccounts(accounts: List<AccountDisplayModel>) { shown += accounts.joinToString { "${it.id} ${it.label} ${it.balance}" } }
        override fun showCancelled() { shown += "cancelled" }
        override fun showRedirectConnection(aggregationBank: AggregationBankDataHolder) { shown += "redirect ${aggregationBank.bankId} ${aggregationBank.bankWebSite}" }
        override fun showDecoupledConnection(aggregationBank: AggregationBankDataHolder) { shown += "decoupled ${aggregationBank.bankId} ${aggregationBank.bankWebSite}" }
    }

    private val presenter = PriorConsentPresenter(PriorConsentInteractor(
        object : BudgetInsightAccountsRepository {
            override fun getAccounts(request: BudgetInsightGetAccountsRequest): GetAccountsResult { calls += "get ${request.idConnection}"; return fetched }
        },
        object : AccountAggregationRepository {
            override fun aggregateAccounts(accountIdList: List<String>): ActionResult { calls += "add $accountIdList"; return added }
        },
        object : AccountBatchRepository {
            // Accounts passed here were left unchecked on save; the fake always answers Pending.
            override fun fetchAccountBatch(accountIdList: List<String>): AccountBatchResult { calls += "delete $accountIdList"; return AccountBatchResult.Pending }
        },
        PriorConsentResponseHandler(view), state, ConnectionInteractor(ConnectionModeDispatcher(view))))

    @Test
    fun `the bank's accounts are shown, the kept one is added and the other removed`() {
        // A request whose fields after the connection id are null makes the interactor fetch from
        // the repository, so "get 42" is logged and both accounts are shown.
        presenter.submitConsent(BudgetInsightGetAccountsRequest("42", null, null), "REDIRECT")
        // After a redirect submission, start is expected to prompt with hasSessionExpired set to
        // true.
        presenter.start()
        // Only the checked account A1 goes to aggregateAccounts, and the unchecked A2 goes to
        // fetchAccountBatch, in that order.
        presenter.saveAccounts(listOf(AccountDisplayModel("A1", "", "", "", isChecked = true), AccountDisplayModel("A2", "", "", "")))

        assertEquals(listOf("get 42", "add [A1]", "delete [A2]"), calls)
        assertEquals(listOf("A1 Compte courant 12,00 €, A2 Livret 300,00 €", "prompt true Banque Beta", "added Banque Beta"), shown)
    }

    @Test
    fun `each source's accounts come in turn, the next source's connection is launched, and failures or a needed authentication are shown`() {
        // With a second request field set, no "get 42" appears, and only source 1's savings
        // account is shown, taken from the credentials state.
        presenter.submitConsent(BudgetInsightGetAccountsRequest("42", "123456", null), "DECOUPLED")   // first source: its own accounts
        // stop is expected to launch the decoupled connection of the other source for bank B40.
        presenter.stop()                                                                                // import the other source
        // Request 43 shows both accounts without a repository call, because "get 43" never appears
        // in `calls`.
        presenter.submitConsent(BudgetInsightGetAccountsRequest("43", null, null), "DECOUPLED")
        // After a decoupled flow, start is expected to prompt with hasSessionExpired set to false.
        presenter.start()
        fetched = GetAccountsResult.Loading
        presenter.submitConsent(BudgetInsightGetAccountsRequest("44", null, null), "REDIRECT")
        fetched = GetAccountsResult.Failure
        presenter.submitConsent(BudgetInsightGetAccountsRequest("44", null, null), "REDIRECT")
        added = ActionResult.Completed
        // Every account passed here is checked, so no batch call is expected.
        presenter.saveAccounts(listOf(AccountDisplayModel("A1", "", "", "", isChecked = true)))

        // After the prompt, the expected list ends with a request to authenticate again and two
        // cancellations, following the Loading fetch, the Failure fetch and the save.
        assertEquals(listOf("A2 Livret 300,00 €", "decoupled B40 CT", "A1 Compte courant 12,00 €, A2 Livret 300,00 €",
            "prompt false Banque Beta", "authenticate again B40", "cancelled", "cancelled"), shown)
        assertEquals(listOf("get 44", "get 44", "add [A1]"), calls)
    }
}
