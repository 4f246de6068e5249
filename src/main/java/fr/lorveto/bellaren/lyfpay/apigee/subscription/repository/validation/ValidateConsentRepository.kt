/*
 * Runs consent validation through DataRepository and maps the outcome to ValidateConsentResult.
 * validateConsent packs both ids into a LyfPayApigeeValidationParam and calls load. A successful
 * response becomes Success holding only scaValidationCode, and stateId is dropped. A
 * BnpNetworkException is classified by its cause, which is the ApimValidationDataSourceException
 * thrown by the data source.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ValidateConsentRepository(
    dataSource: DataSource<LyfPayApigeeValidationParam, JsonClientValidateConsentResponseData>,
    cacheManager: CacheManager,
    exception: ErrorReporter
) : DataRepository<LyfPayApigeeValidationParam, JsonClientValidateConsentResponseData, ValidateConsentResult>(
    dataSource,
    cacheManager,
    exception
) {
    /**
     * Returns null for every param, so no cache key is ever built.
     */
    override fun buildCacheKey(param: LyfPayApigeeValidationParam): String? = null
    override fun transformResponse(response: JsonClientValidateConsentResponseData): ValidateConsentResult =
        ValidateConsentResult.Success(scaValidationCode = response.scaValidationCode)

    fun validateConsent(clientProvisioningSessionId: String, lyfPayScaId: String): ValidateConsentResult {
        return try {
            // Exceptions other than BnpNetworkException are not caught and reach the caller.
            load(LyfPayApigeeValidationParam(clientProvisioningSessionId, lyfPayScaId))
        } catch (e: BnpNetworkException) {
            // Only a 401 carrying the error code SM.VAF.106 maps to Rejected; anything else is a failure
            (e.cause as? ApimValidationDataSourceException)?.let { apimException ->
                if (apimException.httpErrorCode == 401) {
                    // A 401 with a null failure body fails this comparison and so yields Failure.
                    if (apimException.failure?.code == "SM.VAF.106") {
                        ValidateConsentResult.Rejected
                    } else {
                        ValidateConsentResult.Failure
                    }
                } else {
                    ValidateConsentResult.Failure
                }
            } ?: ValidateConsentResult.Failure
        }
    }

    companion object {}
}
