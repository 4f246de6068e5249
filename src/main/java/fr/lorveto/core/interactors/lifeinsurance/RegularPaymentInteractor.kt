/*
 * Returns the regular payment data for a crypted IBAN straight from the repository; the class and
 * method are open so they can be overridden.
 */
package fr.lorveto.core.interactors.lifeinsurance

import fr.lorveto.core.entity.lifeinsurance.payments.regular.RegularPaymentBase
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceRegularPaymentRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

open class RegularPaymentInteractor(val repository: LifeInsuranceRegularPaymentRepository) {

    @Throws(BnpNetworkException::class)
    open fun getRegularPayment(cryptedIban: String) : RegularPaymentBase {
        return repository.getRegularPayments(cryptedIban)
    }

}
