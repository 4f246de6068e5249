/*
 * Builds a new CashbackStatusInteractor on each call, passing the eligibility interactor and the
 * OneTrust consent repository through in that order; the factory holds no state of its own.
 */
package fr.lorveto.extrabankingservices.details.cashback

import fr.lorveto.cashback.core.onetrust.repository.OneTrustConsentRepository
import fr.lorveto.cashback.enlisted.eligibility.interactor.EligibilityInteractor
import fr.lorveto.extrabankingservices.details.cashback.interactor.CashbackStatusInteractor

class CashbackInteractorFactory {

    fun createStatusInteractor(
        eligibilityInteractor: EligibilityInteractor,
        oneTrustConsentRepository: OneTrustConsentRepository
    ) = CashbackStatusInteractor(
        eligibilityInteractor,
        oneTrustConsentRepository
    )

}
