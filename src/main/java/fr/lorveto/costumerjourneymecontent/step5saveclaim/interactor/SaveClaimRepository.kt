/*
 * Persists a claim together with its claimant; SaveClaimInteractor catches the declared
 * BnpNetworkException and reports it as a Failure result.
 */
package fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor

import fr.lorveto.costumerjourneymecontent.step5saveclaim.domain.ClaimInformation
import fr.lorveto.costumerjourneymecontent.step5saveclaim.domain.Claimant
import fr.lorveto.shared.network.exception.BnpNetworkException

interface SaveClaimRepository {
    @Throws(BnpNetworkException::class)
    fun save(claimInformation: ClaimInformation, claimant: Claimant)
}
