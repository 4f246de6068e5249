/*
 * Passes each eligibility check unchanged to EligibilityInteractor, which then does the work and
 * reports the result through its own presenter.
 */
package fr.lorveto.paypal.mobile_payment.eligibility.infrastructure

import fr.lorveto.paypal.mobile_payment.eligibility.interactor.EligibilityInteractor

/**
 * Class forwarding eligibility checks to the eligibility interactor
 */
class EligibilityInteractorProxy(private val interactor: EligibilityInteractor) {
    fun checkEligibility(cardId: String?, partnerAuthorizationCode: String?) = interactor.checkEligibility(cardId, partnerAuthorizationCode)
}
