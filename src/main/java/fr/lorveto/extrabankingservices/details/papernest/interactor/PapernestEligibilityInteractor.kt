/*
 * Decides whether disclaimers are shown from the authentication credentials result and passes that
 * flag to the presenter, which forwards it to the view.
 */
package fr.lorveto.extrabankingservices.details.papernest.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.authentication.entity.ActivationResult
import fr.lorveto.extrabankingservices.details.papernest.infrastructure.DisclaimersPresenter

class PapernestEligibilityInteractor(private val presenter: DisclaimersPresenter, private val infoClientRepository: AuthenticationRepository) {

    fun checkDisclaimers() {
        // Inactive always hides the disclaimers. Success shows them only when isActivated is
        // false, so isActivated=true gives false.
        when (val result = infoClientRepository.authenticationCredentials) {
            ActivationResult.Inactive -> presenter.setDisclaimersVisible(shouldShowDisclaimers = false)
            is ActivationResult.Success -> presenter.setDisclaimersVisible(shouldShowDisclaimers = !result.isActivated)
        }
    }
}
