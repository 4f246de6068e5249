/*
 * Defines one operation that persists the claim details a user entered.
 */
package fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure

import fr.lorveto.costumerjourneymecontent.step5saveclaim.domain.ClaimInformation

interface ClaimInformationSaver {
    fun save(claimInformation: ClaimInformation)
}
