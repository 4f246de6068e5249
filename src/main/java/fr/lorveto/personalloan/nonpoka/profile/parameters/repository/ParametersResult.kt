package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

/**
 * Parameters from the backend
 */
sealed class ParametersResult {
    /**
     * Contains every information for the parameters request
     */
    data class Success(val parameters: PersonalLoanNonPokaParameters) : ParametersResult()

    /**
     * Used when the request failed
     */
    object Unavailable : ParametersResult()
}
