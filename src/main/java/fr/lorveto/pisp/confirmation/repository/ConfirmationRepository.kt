/*
 * Wraps the data source call and folds its reply and its failures into a ConfirmationResult.
 */
package fr.lorveto.pisp.confirmation.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

class ConfirmationRepository(
    private val dataSource: DataSource<PispConfirmationRequest, JsonPispConfirmationResponse>
) {

    /**
     * accessToken is passed on unchanged; a null one means the request carries no jws header.
     */
    fun requestConfirmation(
        transferRequestId: String,
        accessToken: String?,
        traceId: String
    ): ConfirmationResult {
        // Network exceptions and an empty response map to Failure.
        return try {
            val response = dataSource.execute(
                PispConfirmationRequest(
                    transferRequestId,
                    accessToken,
                    traceId
                )
            )
            // A non-empty reportUrl wins over redirectTPPUrl: with reportUrl "" and redirectTPPUrl
            // "u" the result is FailureWithRedirection("u"), and with both null or empty it is
            // Failure.
            if (!response.redirectUrl.isNullOrEmpty()) {
                ConfirmationResult.Success(response.redirectUrl)
            } else if (!response.errorRedirectionUrl.isNullOrEmpty()) {
                ConfirmationResult.FailureWithRedirection(response.errorRedirectionUrl)
            } else {
                ConfirmationResult.Failure
            }
        } catch (e: DataSource.NetworkException) {
            ConfirmationResult.Failure
        } catch (e: BnppEmptyResponseException) {
            ConfirmationResult.Failure
        }
    }
}
