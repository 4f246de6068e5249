/*
 * Screen states for the first step: unavailable, one account, feature disabled, an error, or not
 * opposed; start calls at most one of them.
 */
package fr.lorveto.android.common.oppodebit.step1

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitSelectionViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface Step1View {
    fun showUnavailable()

    fun showAccount(account: OpposedDebitSelectionViewModel.OpposedDebitAccountViewModel)

    fun showFeatureDisabled(error: ErrorDisplayModel)

    fun showError(error: ErrorDisplayModel)

    fun showNotOpposed()
}
