/*
 * Receives either the built confirmation view model or an error display model.
 */
package fr.lorveto.android.common.checkscan.scan.confirmation

import fr.lorveto.shared.error.ErrorDisplayModel

interface ConfirmationView {
    fun showDepositConfirmation(viewModel: DepositConfirmationViewModel)
    fun showError(viewModel: ErrorDisplayModel)
}
