/*
 * Forwards the submit action straight to the interactor, which creates the dispute.
 */
package fr.lorveto.smartcontestation.configuration.createdispute.infrastructure

import fr.lorveto.smartcontestation.configuration.createdispute.interactor.CreateDisputeInteractor

class CreateDisputeController(private val interactor: CreateDisputeInteractor) {

    fun submit() {
        interactor.createDispute()
    }
}
