/*
 * Starting the Paylib configuration screen hands off entirely to the interactor's configuration
 * check.
 */
package fr.lorveto.transfer.configuration.paylib.infrastructure

import fr.lorveto.transfer.configuration.paylib.interactor.PaylibConfigurationInteractor

class PaylibConfigurationController(private val interactor: PaylibConfigurationInteractor) {

	fun start() {
		interactor.checkPaylibConfiguration()
	}

}
