package fr.lorveto.pin_digitized.eligibility.domain.models

/**
 * Authorized values for Digitized PIN eligibility status
 */
sealed interface EligibilityStatus {

    /**
     * Fetching eligibility status has not yet returned a value
     */
    object EligibilityLoading : EligibilityStatus


    /**
     * Eligibility status has been fetched and card is eligible for Digitized PIN
     */
    object EligibilityEligible : EligibilityStatus

    /**
     * Eligibility status has been fetched and card is not eligible for Digitized PIN
     */
    object EligibilityIneligible : EligibilityStatus

    /**
     * Eligibility status could not be fetched due to technical issues
     */
    object EligibilityFailure : EligibilityStatus

    /**
     * Eligibility status could not be fetched and the service is not usable for any reason except technical issues
     */
    object EligibilityUnavailable : EligibilityStatus

}
