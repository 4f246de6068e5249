/*
 * Contract for toggling the loading indicator, the form, and a displayed error model.
 */
package fr.lorveto.transfer.configuration.unit.external.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface ExternalTransferView {
    fun hideLoading()
    fun showForm()
    fun showError(errorDisplayModel: ErrorDisplayModel)
    fun showLoading()
}
