package fr.lorveto.app2app.aisp.confirmation.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

/**
 * Turns network exceptions into a Failure result so callers never handle exceptions.
 */
class ConfirmationRepository(
        private val consentConfirmationDataSource: DataSource<App2AppConsentConfirmationRequest,
                JsonApp2AppConsentConfirmationResponse>
) {

    /**
     * Confirm the user consent and retrieve a JWS token used to fetch the redirect URL.
     */
    fun confirm(jwsToken: String, token: String): ConfirmationResult {
        // A network error, including a timeout, and an empty body both become a Failure result.
        return try {
            val response = consentConfirmationDataSource.execute(
                    App2AppConsentConfirmationRequest(
                            jwsToken = jwsToken,
                            scaCode = token,
                            scope = "aisp"
                    )
                    )
            // The token returned here replaces the session's JWS for the redirect call.
            ConfirmationResult.Success(response.jwsToken)
        } catch (ex: DataSource.NetworkException) {
            ConfirmationResult.Failure
        } catch (ex: BnppEmptyResponseException) {
            ConfirmationResult.Failure
        }
    }
}
