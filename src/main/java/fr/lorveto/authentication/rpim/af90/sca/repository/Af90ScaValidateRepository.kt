/*
 * Validates an SCA challenge response by sending the id and credential through the injected data
 * source and mapping the reply to an Af90ScaValidateResult. A null or zero errorCode means success
 * only when a token is present, other codes select a failure, and network exceptions become
 * Failed, so callers get a result instead of that exception.
 */
package fr.lorveto.authentication.rpim.af90.sca.repository

import fr.lorveto.shared.android.network.datasource.DataSource

/**
 * Communicates with server to validate strong authentication challenge.
 */
class Af90ScaValidateRepository(val validateDataSource: DataSource<Af90ScaValidateRequest, JsonAf90ScaValidateResponse>) {

    companion object

    /**
     * Sends challenge response to server for validation and returns the access token,
     * which is returned by server on successful challenge validation.
     */
    fun validate(scaId: String, credential: String): Af90ScaValidateResult {
        return try {
            val response = validateDataSource.execute(Af90ScaValidateRequest(scaId, credential))
            with(response) {
                // A zero or null errorCode without an access token still ends as Failed.
                if (errorCode == null || errorCode == 0) {
                    if (accessToken != null) Af90ScaValidateResult.Success(accessToken) else Af90ScaValidateResult.Failed
                } else {
                    // For example, -103 with remainingAttempts 2 gives WrongCodeAndRetry(2), -103
                    // without a count gives NoRetry, and an unlisted code such as -1 gives
                    // Unknown.
                    when (errorCode) {
                        -103 -> if (remainingAttempts != null) Af90ScaValidateResult.WrongCodeAndRetry(
                            remainingAttempts
                        ) else Af90ScaValidateResult.NoRetry
                        -104 -> Af90ScaValidateResult.NoRetry
                        -105 -> Af90ScaValidateResult.Disabled
                        -106 -> Af90ScaValidateResult.Expired
                        -107 -> Af90ScaValidateResult.Rejected
                        -108 -> Af90ScaValidateResult.Failed
                        else -> Af90ScaValidateResult.Unknown
                    }
                }
            }
        } catch (e: DataSource.NetworkException) {
            Af90ScaValidateResult.Failed
        }
    }

}
