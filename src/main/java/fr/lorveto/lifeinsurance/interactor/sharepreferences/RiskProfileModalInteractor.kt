/*
 * Records per profile whether the risk-profile modal was shown, using a first-time flag in
 * PaymentFirstTimeStore keyed by the session profile's identifier.
 */
package fr.lorveto.lifeinsurance.interactor.sharepreferences

import fr.lorveto.lifeinsurance.repository.sharepreferences.PaymentFirstTimeStore
import fr.lorveto.shared.session.SessionStore

class RiskProfileModalInteractor(
    val sessionRepository : SessionStore,
    val clientRiskProfileModalSharedPreferencesRepository : PaymentFirstTimeStore
) {

    @Throws(SessionStore.SessionException::class)
    fun isRiskProfileModalSeen() : Boolean {
        // Seen is the negation of first time, so once markRiskProfileModalSeen stores done for
        // this identifier, this returns true.
        return !clientRiskProfileModalSharedPreferencesRepository.isFirstTime(
            sessionRepository.profile.identifier
        )
    }

    @Throws(SessionStore.SessionException::class)
    fun markRiskProfileModalSeen() {
        clientRiskProfileModalSharedPreferencesRepository.markFirstTimeDone(sessionRepository.profile.identifier)
    }

}
