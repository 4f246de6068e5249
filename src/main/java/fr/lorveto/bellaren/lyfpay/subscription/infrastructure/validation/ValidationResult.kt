/*
 * The outcome of validation: either a shared success singleton or a failure carrying its
 * Throwable.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation

sealed class ValidationResult {
    object ValidationSuccess : ValidationResult()
    data class ConfirmationFailure(val exception: Throwable) : ValidationResult()
}
