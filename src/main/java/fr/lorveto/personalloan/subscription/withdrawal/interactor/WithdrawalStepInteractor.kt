/*
 * Runs the withdrawal step on top of the shared LoanState: loadState loads accounts for the stored
 * insurance name and hands the presenter one snapshot, while selectAccount and selectQuantiem
 * write choices back. The account id is kept in selectedSimulationId and the quantieme in
 * candidateDuration, and every change ends in updateValidation with both values. Stored choices
 * that no longer match the loaded data are cleared. reset clears both choices and drops the cached
 * accounts.
 */
package fr.lorveto.personalloan.subscription.withdrawal.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.subscription.withdrawal.domain.PersonalLoanAccountEntity
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.WithdrawalPresenter
import fr.lorveto.personalloan.subscription.withdrawal.repository.PersonalLoanAccountRepository
import fr.lorveto.personalloan.subscription.withdrawal.repository.PersonalLoanAccountsResponse
import java.util.NoSuchElementException

class WithdrawalStepInteractor(
    private val inMemoryRepository: LoanState,
    private val accountsRepository: PersonalLoanAccountRepository,
    private val presenter: WithdrawalPresenter
) {

    fun reset() {
        inMemoryRepository.candidateDuration = null
        inMemoryRepository.selectedSimulationId = null
        accountsRepository.clearCache()
    }

    /**
     * With no insurance name, or an Empty result (no accounts or a network failure), the presenter
     * gets onRetry instead of an entity.
     */
    fun loadState() {
        inMemoryRepository.insuranceName?.let { insuranceName ->
            when (val accountsResult = accountsRepository.loadAccounts(insuranceName)) {
                is PersonalLoanAccountsResponse.Success -> {
                    val quantiemes = getQuantiemOptions()
                    val accounts = accountsResult.accounts
                    val selectedAccount = resolveSelectedAccount(accounts)
                    val selectedQuantiem = resolveSelectedQuantiem()
                    // Runs after both resolve steps so validation sees what they set or cleared.
                    refreshPresenter()
                    presenter.presentEntity(
                        PersonalLoanStepWithdrawalEntity(
                            accounts, selectedAccount, quantiemes, selectedQuantiem
                        )
                    )
                }
                is PersonalLoanAccountsResponse.Empty -> presenter.onRetry()
            }
        } ?: presenter.onRetry()
    }

    private fun getQuantiemOptions(): List<Int> {
        return listOf(4, 10, 15)
    }

    /**
     * A lone account is picked and stored automatically; otherwise the stored id must match one of
     * the accounts, and with no match the id is cleared and null is returned.
     */
    private fun resolveSelectedAccount(accounts: List<PersonalLoanAccountEntity>): PersonalLoanAccountEntity? {
        return try {
            if (accounts.size == 1) {
                val account = accounts.first()
                inMemoryRepository.selectedSimulationId = account.accountId
                account
            } else {
                accounts.first { it.accountId == inMemoryRepository.selectedSimulationId }
            }
        } catch (e: NoSuchElementException) {
            inMemoryRepository.selectedSimulationId = null
            null
        }
    }

    /**
     * A stored value of 12, or null, matches none of 4, 10 and 15, so it is cleared and null is
     * returned.
     */
    private fun resolveSelectedQuantiem(): Int? {
        return try {
            getQuantiemOptions().first { it == inMemoryRepository.candidateDuration }
        } catch (e: NoSuchElementException) {
            inMemoryRepository.candidateDuration = null
            null
        }
    }

    fun selectAccount(account: String?) {
        inMemoryRepository.selectedSimulationId = account
        refreshPresenter()
    }

    fun selectQuantiem(quantiem: Int?) {
        inMemoryRepository.candidateDuration = quantiem
        refreshPresenter()
    }

    private fun refreshPresenter() {
        presenter.updateValidation(
            inMemoryRepository.selectedSimulationId,
            inMemoryRepository.candidateDuration
        )
    }
}
