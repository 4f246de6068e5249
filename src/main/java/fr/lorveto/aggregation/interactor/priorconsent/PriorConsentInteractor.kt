/*
 * Processes a bank's pending sources one at a time, collecting aggregation accounts in
 * CredentialsState, then sends the user's selection to the add and delete repositories.
 * connectAccounts takes accounts either from a redirect request or from the first stored source.
 * mergeAccounts adds them to the collected list and drops the consumed source. showAccounts reads
 * multipleAccounts, which mergeAccounts sets, and updateAccounts reports one combined status for
 * the add and delete calls.
 */
package fr.lorveto.aggregation.interactor.priorconsent

import fr.lorveto.aggregation.entity.AggregationAccount
import fr.lorveto.aggregation.infrastructure.android.ConnectionMode
import fr.lorveto.aggregation.infrastructure.android.priorconsent.PriorConsentResponseHandler
import fr.lorveto.aggregation.interactor.ConnectionInteractor
import fr.lorveto.aggregation.interactor.connection.displaymodel.AccountDisplayModel
import fr.lorveto.aggregation.repository.AccountAggregationRepository
import fr.lorveto.aggregation.repository.AccountBatchRepository
import fr.lorveto.aggregation.repository.AccountBatchResult
import fr.lorveto.aggregation.repository.ActionResult
import fr.lorveto.aggregation.repository.BudgetInsightAccountsRepository
import fr.lorveto.aggregation.repository.BudgetInsightGetAccountsRequest
import fr.lorveto.aggregation.repository.GetAccountsResult
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.CredentialsState

class PriorConsentInteractor(
    private val budgetInsightGetAccountsRepository: BudgetInsightAccountsRepository,
    private val budgetInsightAddAccountsRepository: AccountAggregationRepository,
    private val budgetInsightDeleteAccountsRepository: AccountBatchRepository,
    private val presenter: PriorConsentResponseHandler,
    private val inMemoryAggregationRepository: CredentialsState,
    private val connectionModeInteractor: ConnectionInteractor,
) {

    /**
     * hasExpired is fed from multipleAccounts. After a merge, that flag tells whether more than
     * one source existed before the merge.
     */
    fun showAccounts() =
        presenter.showBankConsent(
            hasExpired = inMemoryAggregationRepository.multipleAccounts,
            bankName = inMemoryAggregationRepository.bankToAggregate.label
        )

    /**
     * An empty delete list skips the repository call and returns Pending, the value resolveStatus
     * needs for success.
     */
    private fun toDeleteResult(idAccountsToDelete: List<String>) =
        if (idAccountsToDelete.isEmpty()) {
            AccountBatchResult.Pending
        } else {
            budgetInsightDeleteAccountsRepository.fetchAccountBatch(idAccountsToDelete)
        }


    fun connectAccounts(request: BudgetInsightGetAccountsRequest, mode: ConnectionMode) {
        presenter.handleResponse(
            if (mode == ConnectionMode.REDIRECT) {
                // Only Success merges accounts. Loading asks for redirect authentication with the
                // bank id, and Failure becomes Cancelled, leaving sources and accounts unchanged.
                when (val result = budgetInsightGetAccountsRepository.getAccounts(request)) {
                    is GetAccountsResult.Success -> {
                        PriorConsentResult.Success(mergeAccounts(result.aggregationAccounts))
                    }
                    is GetAccountsResult.Loading -> {
                        PriorConsentResult.RedirectAuthenticationRequiredFailure(
                            bankId = inMemoryAggregationRepository.bankToAggregate.id
                        )
                    }
                    is GetAccountsResult.Failure -> {
                        PriorConsentResult.Cancelled
                    }
                }
            } else {
                // first() throws when no source remains.
                PriorConsentResult.Success(mergeAccounts(inMemoryAggregationRepository.bankToAggregate.sources.first().accountsList))
            }
        )
    }

    private fun mergeAccounts(accountList: List<AggregationAccount>): List<AggregationAccount> {
        // New accounts come first and distinct keeps the first occurrence, so new [A, B] plus
        // collected [B, C] gives [A, B, C]. Duplicates are judged by AggregationAccount equality.
        inMemoryAggregationRepository.accounts = (accountList + inMemoryAggregationRepository.accounts).distinct()
        // Computed before the drop: with 3 sources it is true and 2 remain; with 1 source it is
        // false and none remain.
        inMemoryAggregationRepository.multipleAccounts = inMemoryAggregationRepository.bankToAggregate.sources.size > 1
        inMemoryAggregationRepository.bankToAggregate.sources = inMemoryAggregationRepository.bankToAggregate.sources.drop(1)
        return inMemoryAggregationRepository.accounts
    }

    fun launchConnectionMode() {
        connectionModeInteractor.startConnection(inMemoryAggregationRepository.bankToAggregate, inMemoryAggregationRepository.bankCode, inMemoryAggregationRepository.branchCode)
    }

    /**
     * Success requires the add result to be Cancelled and the delete result Pending. Every other
     * pair, such as a delete call that returns anything but Pending, gives FailureStatus.
     */
    private fun resolveStatus(addAccountsResponse: ActionResult, deleteAccountsResponse: AccountBatchResult): PriorConsentStatus {
        return if (addAccountsResponse is ActionResult.Cancelled && deleteAccountsResponse is AccountBatchResult.Pending) {
            PriorConsentStatus.SuccessStatus
        } else {
            PriorConsentStatus.FailureStatus
        }
    }

    fun updateAccounts(accountList: List<AccountDisplayModel>) {
        // Each account lands in exactly one list. The add call is made even when no account is
        // checked, unlike the delete call.
        val idAccountsToAdd = accountList.filter { it.isChecked }.map { it.id }
        val idAccountsToDelete = accountList.filter { !it.isChecked }.map { it.id }
        val addAccountsResponse = budgetInsightAddAccountsRepository.aggregateAccounts(idAccountsToAdd)
        val deleteAccountsResponse = toDeleteResult(idAccountsToDelete)
        presenter.handleFailure(
            resolveStatus(addAccountsResponse, deleteAccountsResponse),
            inMemoryAggregationRepository.bankToAggregate.label
        )
    }
}
