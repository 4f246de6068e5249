/*
 * Fetches a contract's eligibility by adding the device id read from the credentials repository,
 * then returns the repository's status unchanged.
 */
package fr.lorveto.pin_digitized.eligibility.domain

import fr.lorveto.pin_digitized.eligibility.domain.models.EligibilityStatus
import fr.lorveto.user.repository.UserCredentialsRepository

class EligibilityInteractor(
    private val eligibilityRepository: EligibilityRepository,
    private val instanceId: UserCredentialsRepository
) {

    fun checkEligibility(contractId: String): EligibilityStatus {
        return eligibilityRepository.fetchEligibility(contractId, instanceId.getDeviceId())
    }
}
