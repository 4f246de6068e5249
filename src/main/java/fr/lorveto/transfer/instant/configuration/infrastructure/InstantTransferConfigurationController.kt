/*
 * Entry point that asks the interactor to refresh instant transfer availability, which it reports
 * onward.
 */
package fr.lorveto.transfer.instant.configuration.infrastructure

import fr.lorveto.transfer.instant.configuration.interactors.InstantTransferConfigInteractor

class InstantTransferConfigurationController(
    private val interactor: InstantTransferConfigInteractor,
) {

    fun execute() {
        interactor.refreshAvailability()
    }
}
