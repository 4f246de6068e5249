/*
 * Declares retrieval of the FinancialServices data for one account id, throwing
 * BnpNetworkException on failure.
 */
package fr.lorveto.core.repository.lifeinsurance

import fr.lorveto.core.entity.lifeinsurance.FinancialServices
import fr.lorveto.shared.network.exception.BnpNetworkException

interface LifeInsuranceDetailRepository {
    @Throws(BnpNetworkException::class)
    fun getDetails(accountId: String): FinancialServices
}
