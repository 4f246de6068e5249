/*
 * Supplies the Claimant attached to a saved claim; the call is declared to throw
 * BnpNetworkException.
 */
package fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor

import fr.lorveto.costumerjourneymecontent.step5saveclaim.domain.Claimant
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ClaimantRepository {
    @Throws(BnpNetworkException::class)
    fun getClaimant(): Claimant
}
