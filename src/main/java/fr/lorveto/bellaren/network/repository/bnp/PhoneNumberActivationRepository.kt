/*
 * Sends a phone-number activation code and checks the response, then turns it into a
 * PhoneActivationInfo. activate passes the code to the inherited load. validateResponse and
 * transformResponse override base-class steps: the first rethrows selected BusinessRuleException
 * codes as phone-number exceptions, and the second builds the result or fails. The cached phone
 * number status under CACHE_KEY is removed after a successful activate and on two of the error
 * codes.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.phonenumber.activation.BnppPhoneActivationStatusReponse
import fr.lorveto.bellaren.network.model.bnp.phonenumber.activation.BnppPhoneCodeActivation
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.entity.phonenumber.PhoneActivationInfo
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberActivationRepository as PhoneActivationRepository
import fr.lorveto.shared.repository.phonenumber.PhoneNumberActivationException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRequestException

class PhoneNumberActivationRepository(
    dataSource: DataSource<BnppPhoneCodeActivation, BnppPhoneActivationStatusReponse>,
    cacheManager: CacheManager,
    private val phoneNumberStatusTransformer: PhoneNumberStatusMapper,
    exceptionLogger: ErrorReporter,
) : ResponseRepository<BnppPhoneCodeActivation, BnppPhoneActivationStatusReponse, PhoneActivationInfo>(
        dataSource,
        cacheManager,
        exceptionLogger
    ),
    PhoneActivationRepository {

    companion object {
        private const val CACHE_KEY = "phoneNumberStatus"
    }

    override fun validateResponse(
        response: BnppPhoneActivationStatusReponse,
        param: BnppPhoneCodeActivation
    ) {
        try {
            super.validateResponse(response, param)
        } catch (exception: BusinessRuleException) {
            var translatedException: Throwable = exception
            // Codes -84 and -83 also clear CACHE_KEY and become PhoneNumberRequestException, and
            // -82 to -80 become PhoneNumberActivationException. Any other code rethrows the
            // original BusinessRuleException. For example, code -81 leaves the cache alone and
            // throws a PhoneNumberActivationException built around the original.
            translatedException =
                when (exception.code) {
                    -84,
                    -83,
                    ->
                    {
                        // clear the cached phone number status
                        cacheManager.remove(CACHE_KEY)
                        translatedException =PhoneNumberRequestException(translatedException)
                        translatedException

                    }
                    -82,
                    -81,
                    -80,
                    ->
                    {
                        translatedException = PhoneNumberActivationException(translatedException)
                        translatedException
                    }
                    else -> translatedException
                }
            throw translatedException
        }
    }

    /**
     * Returns null for every activation parameter, so no request-specific key is produced.
     */
    override fun buildCacheKey(param: BnppPhoneCodeActivation): String? = null

    override fun activate(activationCode: String): PhoneActivationInfo =
        load(BnppPhoneCodeActivation(activationCode)).also { cacheManager.remove(CACHE_KEY) }

    override fun transformResponse(response: BnppPhoneActivationStatusReponse): PhoneActivationInfo =
        response?.data?.activerNumero?.let {
            PhoneActivationInfo(
                attempts = it.nbEssai,
                phoneStatus = phoneNumberStatusTransformer.toPhoneNumberStatus(it.statutTelephone),
                statutCodeActivation = it.statutCodeActivation
            )
        } ?: throw SimpleNetworkException("no phone activation status data")

}
