/*
 * Delegates confirm to the injected ConfirmationInteractor and returns that call's result
 * unchanged, with no added logic.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.confirmed

import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.confirmation.ConfirmationInteractor

class ConsentConfirmationInteractorWrapper(private val lyfPayApigeeConsentConfirmationInteractor: ConfirmationInteractor) {

    fun confirm() = lyfPayApigeeConsentConfirmationInteractor.confirm()
}
