/*
 * Wraps a PaymentSectionView in a screen class with no behaviour.
 */
package net.norvemex.mescomptes.card.paymentsection

import net.norvemex.mescomptes.card.paymentsection.infrastructure.PaymentSectionView

class PaymentSectionScreen(val view: PaymentSectionView)
