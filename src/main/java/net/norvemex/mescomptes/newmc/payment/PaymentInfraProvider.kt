package net.norvemex.mescomptes.newmc.payment

import fr.lorveto.payment.infrastructure.PaymentViewModel

/**
 * Interface to provide payment infrastructure
 */
interface PaymentInfraProvider {
    /**
     * Implementations return the payment infrastructure used by the payment features.
     */
    fun getPaymentInfrastructure(): PaymentViewModel
}
