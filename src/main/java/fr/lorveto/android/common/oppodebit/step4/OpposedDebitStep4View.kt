/*
 * Contract the step-four presenter calls into: it hands over either the account number view model
 * or an error to display.
 */
package fr.lorveto.android.common.oppodebit.step4

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitStep4ViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface OpposedDebitStep4View {
    fun showAccountNumber(viewModel: OpposedDebitStep4ViewModel?)
    fun showError(error: ErrorDisplayModel)
}
