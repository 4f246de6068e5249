/*
 * Thin pass-through returning the partial redemption details the payment repository gives for a
 * crypted IBAN, with its data and partial-surrender exceptions propagating to the caller.
 */
package fr.lorveto.core.interactors.lifeinsurance

import fr.lorveto.core.entity.lifeinsurance.PartialRedemption
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceDataException
import fr.lorveto.core.repository.lifeinsurance.LifeInsurancePartialSurrenderException
import fr.lorveto.core.repository.lifeinsurance.LifeInsurancePaymentRepository

class LifeInsurancePaymentInteractor(val repository: LifeInsurancePaymentRepository) {
    @Throws(LifeInsuranceDataException::class, LifeInsurancePartialSurrenderException::class)
    fun getPaymentDetails(cryptedIban: String): PartialRedemption = repository.getPaymentInfo(cryptedIban)
}
