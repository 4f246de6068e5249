package fr.lorveto.agpaylib.generalconditions.repository

/**
 * Result of a general conditions request.
 */
sealed class GeneralConditionsResult {

    /**
     * Success case for general conditions result.
     *
     */
    object Success : GeneralConditionsResult()

    /**
     * Failure case for general conditions result.
     *
     */
    object Failure : GeneralConditionsResult()

}
