/*
 * Wraps a ConsentConfirmationView passed to the constructor and exposes that same instance through
 * the read-only view property.
 */
package fr.lorveto.bellaren.lyfpay.subscription

import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.confirmed.ConsentConfirmationView

class LyfPayValidationConfirmedHolder(lyfPayValidationConfirmedView: ConsentConfirmationView) {
    val view: ConsentConfirmationView = lyfPayValidationConfirmedView
}
