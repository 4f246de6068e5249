/*
 * Output port of the presenter: it receives either a filled view model or an error display model.
 */
package fr.lorveto.transfer.instant.configuration.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface InstantTransferConfigurationView {
    fun showError(error: ErrorDisplayModel)

    fun showViewModel(transferViewModel: InstantTransferViewModel)
}
