/*
 * Callbacks the account list presenter uses to show a bank with its accounts, an empty state or an
 * error, or to confirm that an account was hidden.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.accountlist

import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileBankDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface AccountListView {
    fun showError(error: ErrorDisplayModel)
    fun showAccounts(bank: AggregationProfileBankDisplayModel)
    fun showEmptyState()
    fun onAccountHidden()
}
