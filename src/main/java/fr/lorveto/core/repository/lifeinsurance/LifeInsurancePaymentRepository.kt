package fr.lorveto.core.repository.lifeinsurance

import fr.lorveto.core.entity.lifeinsurance.PartialRedemption

/**
 * Callers should be ready for both the data exception and the partial surrender exception.
 */
interface LifeInsurancePaymentRepository {

    /**
     * getPaymentInfo is use to get details on a partial redemption from the
     * cryptedIban
     */
    @Throws(LifeInsuranceDataException::class, LifeInsurancePartialSurrenderException::class)
    fun getPaymentInfo(cryptedIban: String): PartialRedemption

}
