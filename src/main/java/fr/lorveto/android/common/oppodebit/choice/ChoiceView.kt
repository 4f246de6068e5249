/*
 * Callbacks through which the choice presenter shows either the flat user-and-account list or a
 * converted error.
 */
package fr.lorveto.android.common.oppodebit.choice

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitSelectionViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface ChoiceView {
    fun showError(error: ErrorDisplayModel)

    fun showAccounts(accounts: List<OpposedDebitSelectionViewModel>)
}
