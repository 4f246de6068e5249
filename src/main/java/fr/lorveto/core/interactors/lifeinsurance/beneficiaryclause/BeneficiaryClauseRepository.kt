/*
 * Source of beneficiary clause text by id, allowed to fail with a network exception.
 */
package fr.lorveto.core.interactors.lifeinsurance.beneficiaryclause

import fr.lorveto.shared.network.exception.BnpNetworkException

interface BeneficiaryClauseRepository {

    @Throws(BnpNetworkException::class)
    fun getClause(id: String): String

}
