/*
 * Exposes a read-only CheckViewModel property for implementers to provide.
 */
package net.norvemex.mescomptes.newmc.payment

import fr.lorveto.payment.check.infrastructure.CheckViewModel

interface PaymentCheckProvider {
    val paymentCheck: CheckViewModel
}
