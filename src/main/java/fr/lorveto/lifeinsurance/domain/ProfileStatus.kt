package fr.lorveto.lifeinsurance.domain

/**
 * Represents the profile status
 *
 */
enum class ProfileStatus {

    /**
     * Has no code mapping; conversion from strings depends on the constant names.
     */
    EXPIRED, FILL, COMPLETED_VALIDATED, REFUSED, PARTIALLY_VALIDATED

}
