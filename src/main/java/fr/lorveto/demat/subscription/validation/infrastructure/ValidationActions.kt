/*
 * Maps user actions to the interactor. submit sends the legal notice, and cancel triggers
 * validateUserAccounts.
 */
package fr.lorveto.demat.subscription.validation.infrastructure

import fr.lorveto.demat.subscription.validation.interactor.LegalNoticeValidationInteractor

class ValidationActions(
        private val interactor: LegalNoticeValidationInteractor
) {

    fun submit() {
        interactor.submitLegalNotice()
    }

    fun cancel() {
        interactor.validateUserAccounts()
    }
}
