/*
 * Checks the eligibility of a chosen card type with the repository and turns the result into
 * exactly one presenter call.
 */
package fr.lorveto.cardupgrade.offerscomparison.interactor

import fr.lorveto.cardupgrade.eligibility.repository.CardUpgradeEligibilityRepository
import fr.lorveto.cardupgrade.eligibility.repository.EligibilityResult
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationViewDelegate
import fr.lorveto.shared.exhaustive

class EligibilityInteractor(
    private val repository: CardUpgradeEligibilityRepository,
    private val presenter: InitialisationViewDelegate,
) {

    fun selectCardType(selectedCardType: String) {
        val eligibilityResult = repository.checkEligibility(selectedCardType)

        // An eligible result shows loading, an ineligibility failure shows its error, and a
        // pending client signature shows the empty state. The four other outcomes only hide
        // loading and give no further feedback.
        when (eligibilityResult) {
            is EligibilityResult.Eligible -> presenter.showLoading()
            is EligibilityResult.IneligibilityFailure -> presenter.showError(eligibilityResult.error)
            is EligibilityResult.ClientSignaturePending -> presenter.showEmptyState()
            is EligibilityResult.FailureWithMessage,
            is EligibilityResult.NoActiveCardFailure,
            is EligibilityResult.Ineligible,
            is EligibilityResult.Unavailable -> presenter.hideLoading()
        }.exhaustive
    }
}
