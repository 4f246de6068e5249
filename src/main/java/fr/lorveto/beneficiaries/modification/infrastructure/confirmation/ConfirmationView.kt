/*
 * Declares what the confirmation screen must render: progress, the form, a done state, errors
 * shown inline or as a dialog, and a transaction id.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.confirmation

import fr.lorveto.shared.error.ErrorDisplayModel

interface ConfirmationView {

    fun showProgress()

    fun hideProgress()

    fun showForm()

    fun showDone()

    fun showError(errorDisplayModel: ErrorDisplayModel)

    fun showErrorDialog4(errorDisplayModel: ErrorDisplayModel)

    fun showTransaction(transactionId: String)
}
