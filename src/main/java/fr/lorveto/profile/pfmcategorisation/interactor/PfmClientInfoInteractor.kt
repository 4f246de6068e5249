/*
 * Chooses what the PFM list shows from the stored credentials. A Success result hands its
 * isActivated flag to the presenter, and an Inactive result shows the empty state. Nothing is
 * returned; the presenter relays the outcome to the list view.
 */
package fr.lorveto.profile.pfmcategorisation.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.authentication.entity.ActivationResult
import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmListPresenter
import fr.lorveto.shared.exhaustive

class PfmClientInfoInteractor(
    val infosClientRepository: AuthenticationRepository,
    val presenter: PfmListPresenter
) {

    fun loadClientInfos() {
        when (val authenticationCredentials = infosClientRepository.authenticationCredentials) {
            is ActivationResult.Success -> {
                presenter.setPfmActivated(authenticationCredentials.isActivated)
            }
            is ActivationResult.Inactive -> {
                presenter.showEmptyState()
            }
        }.exhaustive
    }
}
