/*
 * Runs the activation flow: save an enabled consent, refresh a status, then log out and report
 * success. A failure at either step reports failure to the presenter, and no later step runs.
 */
package fr.lorveto.papernest.activation.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.checkpfmrepository.update.repository.PfmUpdateRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.WriteResult
import fr.lorveto.papernest.activation.infrastructure.ActivationPresenter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.session.SessionStore

class ActivationInteractor internal constructor(
    private val sessionRepository: SessionStore,
    private val preferencesMarketingWriteRepository: PreferencesMarketingWriteRepository,
    private val checkPfmUpdateRepository: PfmUpdateRepository,
    private val infoClientRepository: AuthenticationRepository,
    private val presenter: ActivationPresenter
) {

    fun activate() {
        // Consent goes under the fixed purpose papernest_traitement, flagged pro only when the
        // session segment is PRO.
        val result: WriteResult = preferencesMarketingWriteRepository.saveConsent(
            purposeName = "papernest_traitement",
            isEnabled = true,
            isSegmentPro = sessionRepository.segment == ProfileType.PRO
        )
        when (result) {
            WriteResult.Failure -> presenter.showActivationFailure()
            // Only a successful save moves on to the status refresh.
            WriteResult.Success -> handleUpdateStatus()
        }.exhaustive
    }

    /**
     * Being public, this can be called on its own, which skips the consent save.
     */
    fun handleUpdateStatus() {
        // status is set to true so the status is fetched even when a value may already be
        // known.
        val updateStatus = checkPfmUpdateRepository.fetchStatus(status = true)

        when (updateStatus) {
            PfmUpdateRepository.Result.Failure -> presenter.showActivationFailure()
            PfmUpdateRepository.Result.Success -> {
                // Logout runs before the presenter is told of success, so the view hears of
                // success only once the session has ended.
                infoClientRepository.logout()
                presenter.showActivationSuccess()
            }
        }.exhaustive
    }

    companion object
}
