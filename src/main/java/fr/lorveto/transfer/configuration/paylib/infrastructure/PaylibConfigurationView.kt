/*
 * Screen contract for the Paylib check's three outcomes: form, error or not activated.
 */
package fr.lorveto.transfer.configuration.paylib.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface PaylibConfigurationView {

	fun showPaylibForm()
	fun showError(error: ErrorDisplayModel)
	fun showPaylibNotActivated()

}
