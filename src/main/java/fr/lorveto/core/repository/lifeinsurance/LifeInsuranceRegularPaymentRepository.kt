/*
 * Declares retrieval of the RegularPaymentBase for a cryptedIban string, with failures reported as
 * BnpNetworkException through the @Throws declaration.
 */
package fr.lorveto.core.repository.lifeinsurance

import fr.lorveto.core.entity.lifeinsurance.payments.regular.RegularPaymentBase
import fr.lorveto.shared.network.exception.BnpNetworkException

interface LifeInsuranceRegularPaymentRepository {
    @Throws(BnpNetworkException::class)
    fun getRegularPayments(cryptedIban: String): RegularPaymentBase
}
