/*
 * Runs the PFM screen's use cases: reading stored credentials to choose what the screen shows,
 * sending an activation change to the update repository, and looking up the legal notice link.
 * Every outcome leaves through the presenter, so callers get nothing back.
 */
package fr.lorveto.profile.pfmcategorisation.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.authentication.entity.ActivationResult
import fr.lorveto.checkpfmrepository.update.repository.PfmUpdateRepository
import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmCategorisationPresenter
import fr.lorveto.profile.pfmcategorisation.repository.PfmCategorisationRepository
import fr.lorveto.shared.android.helper.LegalUrlProvider
import fr.lorveto.shared.exhaustive

class PfmCategorisationInteractor(
    val infoClientRepository: AuthenticationRepository,
    val updateRepository: PfmUpdateRepository,
    val gdprRepository: PfmCategorisationRepository,
    val presenter: PfmCategorisationPresenter,
    val legalNoticeUrlHelper: LegalUrlProvider
) {

    /**
     * An Inactive result means there is no client data, so the screen gets the no-info state
     * instead of a flag value.
     */
    fun checkClientInfos() {
        when (val authenticationCredentials = infoClientRepository.authenticationCredentials) {
            is ActivationResult.Success -> {
                presenter.setPfmActivated(authenticationCredentials.isActivated)
            }
            is ActivationResult.Inactive -> {
                presenter.showNoClientInfo()
            }
        }.exhaustive
    }

    fun updatePfmActivation(pfmIsActivated: Boolean) {
        when (updateRepository.fetchStatus(status = pfmIsActivated)) {
            PfmUpdateRepository.Result.Success -> {
                // Success ends the session and then shows the deactivated state; this branch does
                // not read pfmIsActivated.
                infoClientRepository.logout()
                presenter.showPfmDeactivated()
            }

            PfmUpdateRepository.Result.Failure -> {
                // On failure the screen is shown as still activated.
                presenter.showPfmActivated()
            }
        }.exhaustive
    }

    fun openLegalNotice() {
        presenter.openLegalNotice(legalNoticeUrlHelper.getGdprNoticeUri())
    }
}
