/*
 * Loads every deposit from CheckScanInteractor, maps each to a view model with a formatted number,
 * a gradient and a checked flag, and hands the list to the view; each failure type maps to its own
 * view call.
 */
package fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts

import fr.lorveto.android.common.checkscan.chooseacccount.CheckScanEligibleAccountViewModel
import fr.lorveto.core.checkscan.repository.AuthenticationException
import fr.lorveto.core.checkscan.repository.ServiceUnavailableException
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.network.exception.NetworkException

class EligibleAccountsPresenterImpl(
        private val view: EligibleAccountsView,
        private val checkScanInteractor: CheckScanInteractor,
        private val errorPresenter: ErrorProvider,
        private val accountNumberFormatter: MaskedNumberFormatter,
        private val accountGradientPresenter: AccountGradientPresenter
) : EligibleAccountsPresenter {
    override fun loadAccounts(accountId: String?) {
        try {
            // An entry is checked when its ibanCrypte equals accountId, so a null accountId checks
            // none and repeated ids would check several; an empty deposit list still reaches
            // showAccounts, not showEmptyState.
            val eligibleAccounts: List<CheckScanEligibleAccountViewModel?> = checkScanInteractor.getDeposits().map { eligibleAccount ->
                val accountIban = accountNumberFormatter.formatWithPattern(eligibleAccount.anonymousRib)
                val accountName = eligibleAccount.accountLabel
                val gradient = accountGradientPresenter.getGradientForFamily(eligibleAccount.familyId)
                val isChecked = eligibleAccount.ibanCrypte == accountId

                CheckScanEligibleAccountViewModel(
                        accountName = accountName,
                        accountId = eligibleAccount.ibanCrypte,
                        accountIban = accountIban,
                        isChecked = isChecked,
                        gradient = gradient
                )
            }

            view.showAccounts(eligibleAccounts)
        } catch (exception: ServiceUnavailableException) {
            // Only a service-unavailable failure shows the empty state; authentication failures
            // reuse the generic network error but go to showRepositoryError.
            view.showEmptyState()
        } catch (exception: AuthenticationException) {
            view.showRepositoryError(errorPresenter.networkError())
        } catch (exception: NetworkException) {
            view.showNetworkError(errorPresenter.toError(exception))
        }
    }
}
