/*
 * Requests an SMS sca for an id through the data source and reduces the JSON response to an
 * Af90PutScaResult. A network exception becomes Failure. An error response becomes NoAf90Means or
 * MaxSendReached only when its variant and its errorCode both match; otherwise it becomes Failure.
 */
package fr.lorveto.authentication.rpim.af90.init.repository

import fr.lorveto.shared.android.network.datasource.DataSource

class Af90PutScaRepository(
    private val dataSource: DataSource<Af90PutScaRequest, JsonAf90PutScaResponse>
) {

    /**
     * The type is always SMS_SCA_TYPE, and only DataSource.NetworkException is caught here.
     */
    fun requestSmsSca(scaId: String): Af90PutScaResult {
        return try {
            mapResponse(dataSource.execute(Af90PutScaRequest(scaId, SMS_SCA_TYPE)))
        } catch (e: DataSource.NetworkException) {
            Af90PutScaResult.Failure
        }
    }

    /**
     * Each errorCode is checked only on its own variant. A 403-parsed response with -115 gives
     * MaxSendReached, but the same variant with -101 gives Failure, because -101 is checked only
     * on the generic error.
     */
    private fun mapResponse(jsonResponse: JsonAf90PutScaResponse): Af90PutScaResult {
        return when (jsonResponse) {
            is JsonAf90PutScaResponse.JsonAf90PutScaResponseSuccess -> Af90PutScaResult.Success
            is JsonAf90PutScaResponse.JsonAf90PutScaMaxSendReachedError -> {
                if (jsonResponse.errorCode != null && jsonResponse.errorCode == MAX_SEND_REACHED_ERROR_CODE) {
                    Af90PutScaResult.MaxSendReached
                } else {
                    Af90PutScaResult.Failure
                }
            }
            is JsonAf90PutScaResponse.JsonAf90PutScaError -> {
                if (jsonResponse.errorCode != null && jsonResponse.errorCode == NO_AF90_MEANS_ERROR_CODE) {
                    Af90PutScaResult.NoAf90Means
                } else {
                    Af90PutScaResult.Failure
                }
            }
            // The unknown variant carries no code, so it always maps to Failure.
            JsonAf90PutScaResponse.JsonAf90PutScaResponseUnknown -> Af90PutScaResult.Failure
        }
    }

    companion object {
        private const val SMS_SCA_TYPE = "SMS-CODE"
        private const val NO_AF90_MEANS_ERROR_CODE = -101
        private const val MAX_SEND_REACHED_ERROR_CODE = -115
    }
}
