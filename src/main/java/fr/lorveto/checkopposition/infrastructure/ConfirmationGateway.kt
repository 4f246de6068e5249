package fr.lorveto.checkopposition.infrastructure

import fr.lorveto.checkopposition.interactor.CheckOppositionInteractor

/**
 * The summary step's entry point: shows the check kept in the session and registers its
 * opposition, for a signed check or for unused checks.
 */
class ConfirmationGateway(private val interactor: CheckOppositionInteractor) {

    fun loadSigned() = interactor.fetchSignedInfo()

    fun loadVirgin() = interactor.fetchVirginInfo()

    fun submitSigned() = interactor.validateSigned()

    fun submitVirgin() = interactor.validateVirgin()
}
