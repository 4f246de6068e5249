package fr.lorveto.papernest.activation.infrastructure

import fr.lorveto.papernest.activation.interactor.ActivationInteractor

/**
 * Triggers the activation through the activation interactor.
 */
class ActivationInteractorAdapter(val interactor: ActivationInteractor) {

    /**
     * Runs the interactor synchronously on the calling thread.
     */
    fun execute() {
        interactor.activate()
    }

}
