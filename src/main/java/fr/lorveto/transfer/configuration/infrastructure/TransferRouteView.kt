/*
 * Screen contract driven by TransferRoutePresenter, covering progress, content, summary,
 * confirmation and errors; errors arrive already converted to display models.
 */
package fr.lorveto.transfer.configuration.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface TransferRouteView {
    fun clearFields()

    fun hideProgress()

    fun showProgress()

    fun hideContent()

    fun navigateBack()

    fun showContent()

    fun showConfirmation()

    fun showError(error: ErrorDisplayModel)

    fun showConfirmationError(error: ErrorDisplayModel)

    fun showSummary()
}
