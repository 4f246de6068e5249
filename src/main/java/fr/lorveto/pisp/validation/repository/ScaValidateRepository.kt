/*
 * Calls the data source and maps the errorCode of the response onto a ScaValidateResult, returning
 * NetworkError instead of throwing for network failures.
 */
package fr.lorveto.pisp.validation.repository

import fr.lorveto.shared.android.network.datasource.DataSource

class ScaValidateRepository(
    private val scaValidateDataSource: DataSource<PispScaValidateRequest, JsonPispScaValidateResponse>,
) {

    fun validate(scaId: String, credential: String): ScaValidateResult {
        return try {
            val response = scaValidateDataSource.execute(PispScaValidateRequest(scaId, credential))
            // A null errorCode gives Success, carrying a possibly null accessToken. For example,
            // -106 gives Pending, and any unlisted code such as 0 gives Unknown.
            when (response.errorCode) {
                noErrorCode -> ScaValidateResult.Success(response.accessToken)
                -105 -> ScaValidateResult.Blocked
                -107 -> ScaValidateResult.Refused
                -104 -> ScaValidateResult.Expired
                -106 -> ScaValidateResult.Pending
                -103 -> ScaValidateResult.WrongCredential
                else -> ScaValidateResult.Unknown
            }
        } catch (e: DataSource.NetworkException) {
            // Only DataSource.NetworkException is caught here; other exceptions thrown by execute
            // reach the caller.
            ScaValidateResult.NetworkError
        }
    }

    companion object {
        /**
         * Nullable constant so the when branch can match a missing errorCode.
         */
        private val noErrorCode :Int? = null
    }
}
