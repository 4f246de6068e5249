/*
 * Display contract for the code activation screen, covering plain error messages, titled dialogs,
 * structured errors, the activation type view model and a raw integer delay.
 */
package fr.lorveto.transfer.beneficiary.activation.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface BeneficiaryCodeActivationView {

    fun showErrorMessage(message: String)

    fun showDialog(title: String, messageDetails: String)

    fun showError(errorDisplayModel: ErrorDisplayModel)

    fun showActivation(activate: BeneficiaryCodeActivationViewModel)

    fun showActivationDelay(delay: Int)
}
