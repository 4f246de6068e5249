package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility

/**
 * Each case is an object singleton, so callers can compare with == or match with is.
 */
sealed class EligibilityFailure {
    // User account is locked
    object ProfileLockedFailure : EligibilityFailure()

    // Invalid request
    object InvalidRequestFailure : EligibilityFailure()

    /**
     * Returned for a 403 carrying code SM.GMA.104.
     */
    object ForbiddenFailure : EligibilityFailure()

    // User should retry
    object RetryableFailure : EligibilityFailure()

    // Unknown issue
    object UnknownFailure : EligibilityFailure()
}
