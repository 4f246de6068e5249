/*
 * Wraps a ValidationView and exposes the constructor argument unchanged through the read-only view
 * property.
 */
package fr.lorveto.bellaren.lyfpay.subscription

import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.ValidationView

class LyfPayValidationHolder(lyfPayValidationView: ValidationView) {
    val view: ValidationView = lyfPayValidationView
}
