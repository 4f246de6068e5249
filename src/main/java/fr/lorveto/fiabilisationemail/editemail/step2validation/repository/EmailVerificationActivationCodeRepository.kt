/*
 * Turns the decoded activation-code reply into an EmailVerificationResult. verifyActivationCode
 * builds the request and hands it to the inherited load. This class supplies the transformResponse
 * and buildCacheKey overrides for that base class.
 */
package fr.lorveto.fiabilisationemail.editemail.step2validation.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

internal class EmailVerificationActivationCodeRepository(
    dataSource: DataSource<JsonEmailVerificationActivationCodeRequest, JsonEmailVerificationActivationCodeResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<
        JsonEmailVerificationActivationCodeRequest,
        JsonEmailVerificationActivationCodeResponse,
        EmailVerificationResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Only BnpNetworkException becomes NetworkError; any other exception reaches the caller.
     */
    fun verifyActivationCode(updateAddressId :String, otpCode: String): EmailVerificationResult {
        return try {
            // The update address id becomes the request's addressId, and the OTP code becomes its
            // OTPCode field.
            return load(JsonEmailVerificationActivationCodeRequest(updateAddressId, otpCode))
        } catch (e: BnpNetworkException) {
            EmailVerificationResult.NetworkError
        }
    }

    /**
     * A null code with any message gives Success. A non-null code with a message containing
     * "atteint" gives TooManyAttempts. A non-null code with any other message gives
     * FailureErrorCode holding that message. The substring match is case-sensitive.
     */
    override fun transformResponse(response: JsonEmailVerificationActivationCodeResponse): EmailVerificationResult {
        if(response.code == null) {
            return EmailVerificationResult.Success
        } else {
            return if(response.message.contains("atteint")) {
                EmailVerificationResult.TooManyAttempts
            }
            else
                EmailVerificationResult.FailureErrorCode(response.message)
        }
    }

    /**
     * Returns null for every request, so no key is built from the address id or the code.
     */
    override fun buildCacheKey(param: JsonEmailVerificationActivationCodeRequest): String? {
        return null
    }

}
