package fr.lorveto.pisp.preparation.infrastructure

import fr.lorveto.pisp.preparation.interactor.PispPreparationInteractor

/**
 * Entry point of the preparation screen: it first validates the transfer request (which either
 * goes on to the strong authentication means or asks for the simple validation), and, when the
 * screen is reached again, generates the SMS code and fetches the authentication means.
 */
class PispPreparationController(private val interactor: PispPreparationInteractor) {

    fun start() = interactor.handleTransferValidation()

    fun handleNewIntent() = interactor.handleSmsGeneration()
}
