/*
 * Marks regular-payment characteristics as either active or suspended; being sealed, a when over
 * both subclasses needs no else branch.
 */
package fr.lorveto.core.entity.lifeinsurance.payments.regular

sealed class RegularPaymentBase(open val caract: RegularPaymentsCaract) {
    data class RegularPayment(override val caract: RegularPaymentsCaract) : RegularPaymentBase(caract)
    data class SuspendedRegularPayment(override val caract: RegularPaymentsCaract) : RegularPaymentBase(caract)
}
