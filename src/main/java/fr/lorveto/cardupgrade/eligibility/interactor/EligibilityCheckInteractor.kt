/*
 * Asks the repository for an eligibility result and maps each result kind to one presenter call.
 * The call runs synchronously, so the presenter acts before checkEligibility returns.
 */
package fr.lorveto.cardupgrade.eligibility.interactor

import fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityResultPresenter
import fr.lorveto.cardupgrade.eligibility.repository.CardUpgradeEligibilityRepository
import fr.lorveto.cardupgrade.eligibility.repository.EligibilityResult
import fr.lorveto.shared.exhaustive

class EligibilityCheckInteractor(
    private val presenter: EligibilityResultPresenter,
    private val repository: CardUpgradeEligibilityRepository
) {
    fun checkEligibility() {
        // Applying .exhaustive turns this when into an expression, so the compiler requires a
        // branch for every EligibilityResult case. Ineligible reaches showHubError with no
        // message. ClientSignaturePending only hides the loading state. IneligibilityFailure is
        // the only case that goes to the error view.
        when (val result = repository.checkEligibility(null)) {
            is EligibilityResult.Eligible -> presenter.showHubProducts()
            is EligibilityResult.FailureWithMessage -> presenter.showHubError(result.error)
            is EligibilityResult.Unavailable -> presenter.showHubUnavailable()
            is EligibilityResult.Ineligible -> presenter.showHubError()
            is EligibilityResult.NoActiveCardFailure -> presenter.showHubError(result.error)
            is EligibilityResult.IneligibilityFailure -> presenter.showError(result.error)
            is EligibilityResult.ClientSignaturePending -> presenter.hideLoading()
        }.exhaustive
    }
}
