/*
 * Entry point that starts the keypass validation flow by handing it to the interactor's polling
 * loop.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.infrastructure

import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.interactor.KeypassValidationInteractor

class KeypassValidationStarter(
    private val interactor: KeypassValidationInteractor
) {
    fun start() {
        interactor.pollValidation()
    }
}
