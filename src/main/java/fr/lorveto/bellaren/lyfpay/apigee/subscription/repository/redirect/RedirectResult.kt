package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.redirect

/**
 * Outcome of resolving the auth redirect; RedirectNone covers every failure.
 */
sealed class RedirectResult {
    /**
     * Redirection has been found for the auth flow
     * @param redirectUrl
     */
    data class Success(val redirectUrl: String) : RedirectResult()

    /**
     * Problem while auth flow
     */
    object RedirectNone : RedirectResult()
}
