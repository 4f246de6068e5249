package fr.lorveto.authentication.rpim.af90.sca.repository

/**
 * Represents strong customer authentication validation results.
 */
sealed class Af90ScaValidateResult {
    /**
     * Represents successful validation.
     */
    data class Success(val accessToken: String) : Af90ScaValidateResult()

    /**
     * Represents any failure.
     */
    sealed class Failure : Af90ScaValidateResult()

    /**
     * Represents reason where user can no longer insert passcode and it must make a new request.
     */
    object NoRetry : Af90ScaValidateResult.Failure() {}

    /**
     * Represents reason where passcode insertion retry is allowed.
     */
    data class WrongCodeAndRetry(val remainingAttempts: Int) :
        Af90ScaValidateResult.Failure() {}

    /**
     * Represents challenge or the relative signcrypt device are disabled/inactive.
     */
    object Disabled : Af90ScaValidateResult.Failure() {}

    /**
     * Represents a failure during challenge.
     */
    object Failed : Af90ScaValidateResult.Failure() {}

    /**
     * Represents an expired SCA challenge error.
     */
    object Expired : Failure()

    /**
     * Represents a rejected SCA challenge error.
     */
    object Rejected : Failure()

    /**
     *  Represents an unknown SCA challenge error.
     */
    object Unknown : Failure()
}
