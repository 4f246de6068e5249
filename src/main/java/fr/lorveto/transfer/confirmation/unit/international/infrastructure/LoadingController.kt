/*
 * Forwards each load request straight to TransferConfirmationLoader.loadConfirmation and keeps no
 * state of its own.
 */
package fr.lorveto.transfer.confirmation.unit.international.infrastructure

import fr.lorveto.transfer.confirmation.unit.international.interactor.TransferConfirmationLoader

class LoadingController(private val loadingInteractor: TransferConfirmationLoader) {

    fun load() {
        loadingInteractor.loadConfirmation()
    }

}
