package fr.lorveto.pin_digitized.eligibility.domain

import fr.lorveto.pin_digitized.eligibility.domain.models.EligibilityStatus

/**
 * Repository used to retrieve Digitized PIN eligibility statuses
 */
interface EligibilityRepository {

    /**
     * Returns the Digitized PIN eligibility status of a given contract for the given device
     */
    fun fetchEligibility(contractId: String, deviceId: String): EligibilityStatus
}
