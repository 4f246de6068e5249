/*
 * Relays each outcome chosen by the interactor to the view; only the error path builds a display
 * model, taken from the provider's authentication error.
 */
package fr.lorveto.transfer.configuration.paylib.infrastructure

import fr.lorveto.core.common.ErrorProvider

class PaylibConfigurationErrorPresenter(
	private val view: PaylibConfigurationView,
	private val errorPresenter: ErrorProvider
) {

	fun showError() {
		view.showError(errorPresenter.authenticationError())
	}

	fun navigateToPaylibForm() {
		view.showPaylibForm()
	}

	fun showPaylibNotActivated() {
		view.showPaylibNotActivated()
	}

}
