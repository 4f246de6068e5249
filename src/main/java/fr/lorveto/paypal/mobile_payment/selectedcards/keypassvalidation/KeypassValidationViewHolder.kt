/*
 * Holds the keypass validation view so other code can reach it.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation

import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.infrastructure.KeypassValidationView

class KeypassValidationViewHolder(
    val view: KeypassValidationView
)
