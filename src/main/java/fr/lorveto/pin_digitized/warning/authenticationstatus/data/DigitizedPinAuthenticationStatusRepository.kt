/*
 * Wraps the status data source in the shared cached repository and turns its raw JSON reply into
 * the app-level status type. fetchStatus passes the request to fetchAndTransform with
 * handleResponse as the mapper. handleResponse sends the success shape to toSuccess and the
 * failure shape to toFailure, which turns the server error code into one of the status objects.
 */
package fr.lorveto.pin_digitized.warning.authenticationstatus.data

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class DigitizedPinAuthenticationStatusRepository(
    dataSource: DataSource<DigitizedPinAuthenticationStatusParam, JsonDigitizedPinAuthenticationStatusResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    CachedRepository<DigitizedPinAuthenticationStatusParam, JsonDigitizedPinAuthenticationStatusResponse>(
        dataSource,
        cacheManager,
        exceptionLogger
    ) {

    /**
     * Network failures never propagate: any BnpNetworkException becomes Unknown, so callers
     * cannot tell a dropped call from an unmapped error code.
     */
    fun fetchStatus(request: DigitizedPinAuthenticationStatusParam): DigitizedPinAuthenticationStatusResponse =
        try {
            // The null second argument is passed to the inherited fetchAndTransform as it stands.
            // handleResponse converts whatever JSON response comes back.
            fetchAndTransform(request, null, ::handleResponse)
        } catch (exception: BnpNetworkException) {
            DigitizedPinAuthenticationStatusResponse.Unknown
        }

    /**
     * This when has no else branch, so it compiles only while these two shapes are the only
     * subtypes of the JSON response. Adding a new subtype means adding a branch here.
     */
    private fun handleResponse(response: JsonDigitizedPinAuthenticationStatusResponse): DigitizedPinAuthenticationStatusResponse =
        when (response) {
            is JsonDigitizedPinAuthenticationStatusResponse.JsonDigitizedPinAuthenticationStatus -> toSuccess(response)
            is JsonDigitizedPinAuthenticationStatusResponse.JsonDigitizedPinFailure -> toFailure(response)
        }


    /**
     * The data class is built with positional arguments. scaToken, tokenType and expiresIn are all
     * String?, so reordering the properties of DigitizedPinAuthenticationStatusData would still
     * compile but would silently swap their values.
     */
    private fun toSuccess(
        response: JsonDigitizedPinAuthenticationStatusResponse.JsonDigitizedPinAuthenticationStatus
    ) = DigitizedPinAuthenticationStatusResponse.DigitizedPinAuthenticationStatusSuccess(
        DigitizedPinAuthenticationStatusData(
            response.scaId,
            response.remainingAttempts,
            response.scaToken,
            response.tokenType,
            response.expiresIn
        )
    )

    // Maps the server error code to a status; unknown or missing codes fall back to Unknown
    private fun toFailure(response: JsonDigitizedPinAuthenticationStatusResponse.JsonDigitizedPinFailure) =
        when (response.errorCode) {
            "205" -> DigitizedPinAuthenticationStatusResponse.Blocked
            "104" -> DigitizedPinAuthenticationStatusResponse.Unavailable
            "105" -> DigitizedPinAuthenticationStatusResponse.NotFound
            "207" -> DigitizedPinAuthenticationStatusResponse.Expired
            "208" -> DigitizedPinAuthenticationStatusResponse.Revoked
            else -> DigitizedPinAuthenticationStatusResponse.Unknown
        }

    companion object
}
