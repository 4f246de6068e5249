/*
 * Loads the client profile from the repository and turns it into a ClientProfile domain object,
 * mapping the status code to a ProfileStatus and taking the segment from the session store.
 */
package fr.lorveto.lifeinsurance.interactor

import fr.lorveto.lifeinsurance.domain.ClientProfile
import fr.lorveto.lifeinsurance.domain.ProfileStatus
import fr.lorveto.lifeinsurance.repository.ClientInformationResult
import fr.lorveto.lifeinsurance.repository.ClientProfileRepository
import fr.lorveto.shared.session.SessionStore

class ClientProfileInteractor(
    private val repository: ClientProfileRepository,
    private val sessionRepository: SessionStore,
) {

    /**
     * A repository failure gives null, which the modal view model turns into its Hidden state.
     */
    fun loadClientProfile(): ClientProfile? {
        val response = repository.fetchProfile()
        return when (response) {
            is ClientInformationResult.ClientInformationFailure -> null
            is ClientInformationResult.ClientInformationSuccess -> with(response.clientInformation) {
                ClientProfile(
                    statusCode = mapStatus(statusCode),
                    creationDate = creationDate,
                    updateDate = updateDate,
                    segment = sessionRepository.segment,
                )
            }
        }
    }
    /**
     * Any code outside the five listed, null included, falls back to REFUSED.
     */
    private fun mapStatus(codeStatus: String?): ProfileStatus = when (codeStatus) {
        "NE" -> ProfileStatus.FILL
        "EP" -> ProfileStatus.PARTIALLY_VALIDATED
        "EV" -> ProfileStatus.COMPLETED_VALIDATED
        "ER" -> ProfileStatus.REFUSED
        "AR" -> ProfileStatus.EXPIRED
        else -> ProfileStatus.REFUSED
    }
}
