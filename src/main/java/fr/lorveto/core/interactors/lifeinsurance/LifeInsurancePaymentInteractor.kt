package fr.lorveto.core.interactors.lifeinsurance

import fr.lorveto.core.entity.lifeinsurance.PartialRedemption
import fr.lorveto.core.repository.lifeinsurance.LifeInsurancePaymentException
import fr.lorveto.core.repository.lifeinsurance.LifeInsurancePaymentLoadException
import fr.lorveto.core.repository.lifeinsurance.LifeInsurancePaymentRepository

class LifeInsurancePaymentInteractor(val repository: LifeInsurancePaymentRepository) {
    /**
     * Only delegates to the repository; its load and payment exceptions pass through to the caller
     * unchanged.
     */
    @Throws(LifeInsurancePaymentException::class, LifeInsurancePaymentLoadException::class)
    fun getPaymentDetails(cryptedIban: String): PartialRedemption = repository.getPaymentInfo(cryptedIban)
}
