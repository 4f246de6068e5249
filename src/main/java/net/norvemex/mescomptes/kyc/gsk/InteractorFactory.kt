/*
 * Supplies the KycOriginScreen implementation, building a new KycOriginInteractor on each call.
 */
package net.norvemex.mescomptes.kyc.gsk

import fr.lorveto.kyc.ipe.interactor.KycOriginScreen

class InteractorFactory {

    fun createInteractor(): KycOriginScreen {
        return KycOriginInteractor()
    }

}
