package net.norvemex.mescomptes.newmc.payment

import fr.lorveto.payment.infrastructure.PaymentInfrastructure

/**
 * Interface to provide payment infrastructure
 */
interface PaymentInfraProvider {
    /**
     * Implementations return the payment infrastructure used by the payment features.
     */
    fun getPaymentInfrastructure(): PaymentInfrastructure
}
