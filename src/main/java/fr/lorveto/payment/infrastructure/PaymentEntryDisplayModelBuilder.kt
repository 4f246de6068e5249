/*
 * Maps each payment method to its icon, title and description resources plus the method itself,
 * for display in the payment list.
 */
package fr.lorveto.payment.infrastructure

import fr.lorveto.payment.R

class PaymentEntryDisplayModelBuilder {

    /**
     * Keeps no state, so equal inputs always give equal models.
     */
    fun buildDisplayModel(
        entryType: PaymentMethod
    ): PaymentEntryDisplayModel {
        // The when covers every enum value with no else branch, so a new PaymentMethod must get a
        // branch here before it compiles.
        return when (entryType) {
            PaymentMethod.PAYPAL -> PaymentEntryDisplayModel(
                icon = R.drawable.ic_payment_paypal,
                title = R.string.payment_paypal_title,
                description = R.string.payment_paypal_description,
                type= PaymentMethod.PAYPAL
            )

            PaymentMethod.PAYLIB -> PaymentEntryDisplayModel(
                icon = R.drawable.ic_payment_paylib,
                title = R.string.payment_paylib_title,
                description = R.string.payment_paylib_description,
                type= PaymentMethod.PAYLIB
            )

            PaymentMethod.LYFPAY -> PaymentEntryDisplayModel(
                icon = R.drawable.ic_payment_lyfpay,
                title = R.string.payment_lyfpay_title,
                description = R.string.payment_lyfpay_description,
                type = PaymentMethod.LYFPAY
            )
        }
    }
}
