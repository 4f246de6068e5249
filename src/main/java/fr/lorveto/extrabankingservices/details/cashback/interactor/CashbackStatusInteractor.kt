/*
 * Works out which cashback state the detail screen should reflect. Eligibility is checked first,
 * so a customer who is not eligible gets NotEligible without any consent fetch. Otherwise the
 * OneTrust consents are fetched once, and that single result is mapped to one state.
 */
package fr.lorveto.extrabankingservices.details.cashback.interactor

import fr.lorveto.cashback.core.onetrust.domain.CashbackOneTrustConsentState
import fr.lorveto.cashback.core.onetrust.domain.ConsentStatus
import fr.lorveto.cashback.core.onetrust.repository.OneTrustConsentRepository
import fr.lorveto.cashback.enlisted.eligibility.interactor.EligibilityInteractor
import fr.lorveto.extrabankingservices.details.cashback.domain.CashbackStatus
import fr.lorveto.extrabankingservices.details.cashback.domain.CashbackStatus.Active
import fr.lorveto.extrabankingservices.details.cashback.domain.CashbackStatus.ConsentMissing
import fr.lorveto.extrabankingservices.details.cashback.domain.CashbackStatus.Disabled
import fr.lorveto.extrabankingservices.details.cashback.domain.CashbackStatus.NotEligible
import fr.lorveto.extrabankingservices.details.cashback.domain.ConsentPending

class CashbackStatusInteractor(
    private val eligibilityInteractor: EligibilityInteractor,
    private val oneTrustConsentRepository: OneTrustConsentRepository
) {

    fun getStatus(): CashbackStatus {
        if (eligibilityInteractor.isEligible.not()) {
            return NotEligible
        }

        // This when has no else branch, so it must cover every kind of state the repository
        // returns; a new kind of state will not compile until it is handled here.
        return when (val state = oneTrustConsentRepository.fetchConsents()) {
            CashbackOneTrustConsentState.ConsentFailure,
            is CashbackOneTrustConsentState.ConsentContainer,
            -> {
                // Both kinds share one branch, so this smart-cast check splits them again: only a
                // container has a consent list to inspect.
                if (state is CashbackOneTrustConsentState.ConsentContainer) {
                    val list = state.consentList
                    when {
                        list.isEmpty() -> Disabled
                        // One matching consent is enough. For example, with three consents where
                        // only the last is DELETED_CONSENT, any() is true and the result is
                        // ConsentPending; a non-empty list where no consent is pending or deleted
                        // gives ConsentMissing.
                        list.any {
                            (it.status == ConsentStatus.PENDING_CONSENT ||
                                it.status == ConsentStatus.DELETED_CONSENT)
                        } -> ConsentPending
                        else -> ConsentMissing
                    }
                } else {
                    Active
                }
            }
        }
    }

}
