/*
 * Passes an origin screen to KycCollectInteractor, which fetches the collect id and presents the
 * result.
 */
package fr.lorveto.kyc.infrastructure

import fr.lorveto.kyc.interactor.KycCollectInteractor
import fr.lorveto.kyc.ipe.interactor.OriginScreen

class KycOriginController(private val interactor: KycCollectInteractor) {

    fun requestCollectId(origin: OriginScreen) = interactor.fetchCollectId(origin)

}
