/*
 * Entry point that starts one signature check by delegating to SignatureInteractor.
 */
package fr.lorveto.cardupgrade.signature.infrastructure

import fr.lorveto.cardupgrade.signature.interactor.SignatureInteractor

class SignatureStarter(
    private val interactor: SignatureInteractor
) {

    fun start() {
        interactor.validateSignature()
    }
}
