/*
 * Forwards each check request to CheckingInteractor and adds no logic of its own.
 */
package fr.lorveto.transfer.configuration.additionaldata.checking.infrastructure

import fr.lorveto.transfer.configuration.additionaldata.checking.interactor.CheckingInteractor

class CheckingController(
    private val interactor: CheckingInteractor,
) {
    fun check() {
        interactor.execute()
    }
}
