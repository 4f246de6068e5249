/*
 * Either payment information is unavailable, or it was loaded and mapped into the domain object.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.lifeinsurance.domain.LifeInsurancePaymentInfos

sealed interface PaymentInfosResult {
    object PaymentInfosUnavailable : PaymentInfosResult
    data class Success(val paymentInfos: LifeInsurancePaymentInfos) : PaymentInfosResult
}
