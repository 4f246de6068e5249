/*
 * Callbacks the cancel-contract presenter drives; implementers render each outcome, including
 * errors that arrive already mapped to display models.
 */
package fr.lorveto.econsentement.cancelcontract.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface CancelContractView {

    fun showConfirmation()

    fun showSuccess()

    fun showRedirect()

    fun showError(errorDisplayModel: ErrorDisplayModel)

    fun hideProgress()

    fun showAbandoned()
}
