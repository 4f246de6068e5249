package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.redirect

/**
 * Raw data-source outcome, mapped to RedirectResult by the repository.
 */
sealed class RedirectResponse {
    /**
     * Redirection has been found for the auth flow
     * @param redirectUrl
     */
    data class Success(val redirectUrl: String) : RedirectResponse()

    /**
     * Empty response, impossible to go further in the auth flow
     */
    object RedirectResponseEmpty : RedirectResponse()
}
