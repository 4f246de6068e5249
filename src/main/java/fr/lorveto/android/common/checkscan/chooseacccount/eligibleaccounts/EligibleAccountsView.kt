/*
 * Lists the outputs of the eligible-accounts presenter: the account list, an empty state, or a
 * network or repository error.
 */
package fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts

import fr.lorveto.android.common.checkscan.chooseacccount.CheckScanEligibleAccountViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface EligibleAccountsView {

    fun showNetworkError(error: ErrorDisplayModel)

    fun showRepositoryError(networkError: ErrorDisplayModel)

    fun showAccounts(eligibleAccounts: List<CheckScanEligibleAccountViewModel?>)

    fun showEmptyState()
}
