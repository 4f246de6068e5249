/*
 * Forwards screen events to an IpeScreenInteractor: an origin passes through unchanged, going back
 * calls start, and closing calls dispatchFeature.
 */
package fr.lorveto.kyc.ipe.infrastructure

import fr.lorveto.kyc.ipe.interactor.IpeScreenInteractor
import fr.lorveto.kyc.ipe.interactor.OriginScreen

class CoercionInteractorBridge(private val interactor: IpeScreenInteractor) {
    fun handleOrigin(origin: OriginScreen) {
        interactor.handleOrigin(origin)
    }

    fun goBack() {
        interactor.start()
    }

    fun close() {
        interactor.dispatchFeature()
    }
}
