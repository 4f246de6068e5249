package fr.lorveto.app2app.aisp.preparation.interactor.delegate

import fr.lorveto.app2app.aisp.AispSession
import fr.lorveto.app2app.aisp.preparation.infrastructure.PreparationPresenter
import fr.lorveto.app2app.aisp.preparation.repository.helper.KeyPassEligibilityChecker
import fr.lorveto.app2app.aisp.preparation.repository.repositories.ScaEntityRepository
import fr.lorveto.app2app.aisp.preparation.repository.repositories.ScaResult

/**
 * Delegate launching the authentication process, based on SCA state.
 */
class AuthenticationDispatcher(
    private val presenter: PreparationPresenter,
    private val repository: ScaEntityRepository,
    private val authMeansRepository: KeyPassEligibilityChecker,
    private val inMemory: AispSession
) {

    fun startAuthentication() {
        // Reads the SCA entity for the id already held in the session, so the session must carry
        // scaId before this runs.
        when (val result = repository.getScaEntity(inMemory.scaId)) {
            is ScaResult.Success -> {
                // The SCA entity's details carry no id of their own: the session's scaId is the
                // one the entity was read for.
                routeAuthentication(
                        inMemory.scaId,
                        inMemory.optionalExtra,
                        result.scaEntity.scaDetails.scaType
                )
            }
            is ScaResult.Failure -> presenter.showGenericError()
        }
    }

    /**
     * Call SCA based on its type and/or the device key pass access.
     */
    private fun routeAuthentication(
        scaId: String,
        optionalExtra: String?,
        scaType: String?
    ) {
        when (scaType) {
            "DIGITAL-KEY" -> {
                // The transaction screen needs both key pass availability and a non-empty extra;
                // otherwise the device confirmation screen is shown.
                if (authMeansRepository.isAvailable() && !optionalExtra.isNullOrEmpty()) {
                    presenter.showTransaction(optionalExtra)
                } else {
                    presenter.showDeviceConfirm(scaId, inMemory.tppName)
                }
            }
            "SMS-CODE" -> {
                presenter.showSmsPrompt(scaId, inMemory.tppName)
            }
            else -> {
                // Any other SCA type, including null, leads to registration instead of an error.
                presenter.showRegistration()
            }
        }
    }
}
