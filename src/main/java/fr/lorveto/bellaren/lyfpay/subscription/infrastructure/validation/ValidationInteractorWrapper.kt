/*
 * Delegates pollValidation and stop to the injected ScaValidationInteractor. Each is an expression
 * body that returns whatever the underlying call returns.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation

import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.ScaValidationInteractor

class ValidationInteractorWrapper(private val lyfPayApigeeValidationInteractor: ScaValidationInteractor) {

    fun stopValidation() = lyfPayApigeeValidationInteractor.stop()

    fun pollValidation() = lyfPayApigeeValidationInteractor.pollValidation()
}
