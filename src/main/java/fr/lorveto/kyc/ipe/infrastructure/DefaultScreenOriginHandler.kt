/*
 * Implements ScreenOriginHandler by handing each origin to the interactor's checkSolicitation;
 * cancel, which is not part of that interface, calls finish.
 */
package fr.lorveto.kyc.ipe.infrastructure

import fr.lorveto.kyc.ipe.interactor.IpeOriginInteractor
import fr.lorveto.kyc.ipe.interactor.OriginScreen

/**
 * Default handler.
 */
class DefaultScreenOriginHandler(
    private val interactor: IpeOriginInteractor,
) : ScreenOriginHandler {

    override fun handleOrigin(origin: OriginScreen) {
        interactor.checkSolicitation(origin)
    }

    fun cancel() {
        interactor.finish()
    }

}
