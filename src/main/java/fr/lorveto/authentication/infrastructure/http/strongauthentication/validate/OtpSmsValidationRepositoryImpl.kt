/*
 * Turns the server's reply to an OTP SMS submission into a ValidateOtpSmsResult. validate
 * delegates to the inherited load, for which this class supplies buildCacheKey and
 * transformResponse. transformResponse derives the outcome from codeRetourAF. A
 * BnpNetworkException raised during loading collapses into OtpSmsError.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.validate

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class OtpSmsValidationRepositoryImpl(
    datasource: DataSource<JsonValidateAuthentForteByOTPSMSRequest, JsonValidateAuthentForteResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<JsonValidateAuthentForteByOTPSMSRequest, JsonValidateAuthentForteResponse, ValidateOtpSmsResult>(
    datasource,
    cacheManager,
    exceptionLogger
), OtpSmsValidationRepository {
    /**
     * Returns null for every request, so no validation request ever gets a cache key.
     */
    override fun buildCacheKey(param: JsonValidateAuthentForteByOTPSMSRequest) = null

    override fun transformResponse(response: JsonValidateAuthentForteResponse): ValidateOtpSmsResult {
        // Code 0 succeeds, 40 reports remaining tries, and 41 means locked or SMS stopped; 17 and
        // every unlisted code give OtpSmsError.
        return when (response.data.infosValidationAF.codeRetourAF) {
            0 -> ValidateOtpSmsResult.Success(response)
            17 -> ValidateOtpSmsResult.OtpSmsError
            40 -> {
                val remainingTries =
                    response.data.infosValidationAF.nbreEssaisRestants
                remainingTries?.let {
                    // For example, nbreEssaisRestants of 2 yields FailureWithRemainingTries(2).
                    ValidateOtpSmsResult.OtpSmsFailure.FailureWithRemainingTries(it.toInt())
                } ?: ValidateOtpSmsResult.OtpSmsError // no remaining tries given
            }

            41 -> {
                val isStopSms =
                    response.stopSMS ?: false // in case of null, stopSms == false

                // A true stopSMS gives SmsStopped, while false or missing gives Locked.
                if (isStopSms) {
                    ValidateOtpSmsResult.OtpSmsFailure.SmsStopped
                } else {
                    ValidateOtpSmsResult.OtpSmsFailure.Locked
                }
            }

            // fallback for any other codeRetour
            else -> {
                ValidateOtpSmsResult.OtpSmsError
            }
        }
    }

    /**
     * Only BnpNetworkException is caught and turned into OtpSmsError; any other exception from
     * load reaches the caller.
     */
    override fun validate(request: JsonValidateAuthentForteByOTPSMSRequest) = try {
        load(request)
    } catch (e: BnpNetworkException) {
        ValidateOtpSmsResult.OtpSmsError
    }
}
