package fr.lorveto.fiabilisationemail.common.getuseremail.repository

/**
 * This enum represent all possible value for profile origin
 */
enum class ProfileResult {
    /**
     * Any family code other than "005".
     */
    Pro,
    ProEi,
    /**
     * The service answered with a codeRetour other than 0.
     */
    NotZeroReturnCode,
    Failure
}
