/*
 * Sends one validation request through the data source and turns the reply's error code into a
 * ValidateResponse. A null code yields Success with the token and date, each listed code maps to
 * its own case, and any other code becomes Locked. Only DataSource.NetworkException is caught,
 * giving NetworkError; other exceptions reach the caller.
 */
package fr.lorveto.app2app.aisp.validation.repository

import fr.lorveto.app2app.aisp.validation.domain.App2AppScaValidateEntity
import fr.lorveto.shared.android.network.datasource.DataSource

class ScaValidateRepository(private val dataSource: DataSource<App2AppScaValidateRequest, JsonApp2AppScaValidateResponse>) {

    companion object {
        /**
         * Typed Nothing? so the when branch can match a null errorCode.
         */
        private val nullErrorCode: Nothing? = null
    }

    fun validate(scaId: String, credential: String): ValidateResponse {
        return try {
            val scaValidateResponse = dataSource.execute(App2AppScaValidateRequest(scaId, credential))
            when (scaValidateResponse.errorCode) {
                nullErrorCode -> ValidateResponse.Success(scaValidateResponse.toEntity())
                -103 -> ValidateResponse.PendingApproval
                -104 -> ValidateResponse.Rejected
                -105 -> ValidateResponse.Unauthorized
                -106 -> ValidateResponse.Expired
                -107 -> ValidateResponse.Error
                else -> ValidateResponse.Locked
            }

        } catch (networkError: DataSource.NetworkException) {
            ValidateResponse.NetworkError
        }
    }

    private fun JsonApp2AppScaValidateResponse.toEntity() = App2AppScaValidateEntity(this.accessToken, this.validationDate)

}
