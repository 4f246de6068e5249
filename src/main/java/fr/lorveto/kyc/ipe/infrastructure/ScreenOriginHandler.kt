package fr.lorveto.kyc.ipe.infrastructure

import fr.lorveto.kyc.ipe.interactor.OriginScreen

/**
 * Interface handling the origin screen.
 */
interface ScreenOriginHandler {

    /**
     * Receives the screen that opened the flow so the implementation can react to it.
     */
    fun handleOrigin(origin: OriginScreen)

}
