/*
 * Adapts the ClaimInformationSaver contract to the save-claim use case: each save call is passed
 * unchanged to SaveClaimInteractor.execute, which reports through its presenter.
 */
package fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure

import fr.lorveto.costumerjourneymecontent.step5saveclaim.domain.ClaimInformation
import fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor.SaveClaimInteractor

class SaveClaimGateway(
    private val interactor: SaveClaimInteractor
) : ClaimInformationSaver {

    override fun save(saveClaimInformation: ClaimInformation) {
        interactor.execute(saveClaimInformation)
    }

}
