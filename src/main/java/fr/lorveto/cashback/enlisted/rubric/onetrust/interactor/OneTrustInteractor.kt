/*
 * Decides whether the cashback consent banner is shown. checkConsent first looks at a flag on the
 * session profile and hides the banner when the profile reports it. Otherwise it asks the consent
 * repository for pending consents and shows the banner only if the returned list is non-empty.
 * dismiss puts that same flag into a copy of the profile, saves the copy through the user
 * repository and hides the banner.
 */
package fr.lorveto.cashback.enlisted.rubric.onetrust.interactor

import fr.lorveto.cashback.core.onetrust.domain.CashbackOneTrustConsentState
import fr.lorveto.cashback.core.onetrust.domain.ConsentStatus
import fr.lorveto.cashback.core.onetrust.repository.OneTrustConsentRepository
import fr.lorveto.cashback.enlisted.rubric.onetrust.infrastructure.OneTrustPresenter
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserRepository

class OneTrustInteractor(
    private val oneTrustRepository: OneTrustConsentRepository,
    private val presenter: OneTrustPresenter,
    private val userRepository: UserRepository,
    private val sessionRepository: SessionStore
) {
    fun dismiss() {
        val currentUser = sessionRepository.profile
        // Once this flag is stored on the profile, the banner is no longer shown
        val updatedUser = currentUser.copy(flags = currentUser.flags + Pair("should_show_cashback_one_trust", true))
        userRepository.saveUser(updatedUser)
        presenter.hideBanner()
    }

    fun checkConsent() {
        if (sessionRepository.profile.hasFlag("should_show_cashback_one_trust")) {
            presenter.hideBanner()
        } else {
            val cashbackOneTrustResponse = oneTrustRepository.fetchConsents(ConsentStatus.PENDING_CONSENT)

            if (cashbackOneTrustResponse is CashbackOneTrustConsentState.ConsentContainer) {
                if (cashbackOneTrustResponse.consentList.isNotEmpty()) {
                    presenter.showBanner()
                } else {
                    presenter.hideBanner()
                }
            } else {
                // Any other result that is not a container makes no presenter call, so the banner
                // stays as it was.
                if (cashbackOneTrustResponse == CashbackOneTrustConsentState.ConsentFailure) {
                    presenter.hideBanner()
                }
            }
        }
    }
}
