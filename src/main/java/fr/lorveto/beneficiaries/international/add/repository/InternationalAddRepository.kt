/*
 * Sends a validated international beneficiary through the cached network repository and turns the
 * reply into an AddBeneficiaryResult. map builds the request with buildRequest and the
 * ContactMapper, passes it to fetchAndTransform, and maps the response with InternationalAddCache.
 * On a success result it removes the cached beneficiary list so that a later read fetches fresh
 * data. Network exceptions of the caught type become a failure result instead of propagating.
 */
package fr.lorveto.beneficiaries.international.add.repository

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryResult
import fr.lorveto.beneficiaries.add.common.domain.ValidationInput
import fr.lorveto.beneficiaries.add.common.repository.ContactMapper
import fr.lorveto.beneficiaries.add.common.repository.InputMapper
import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListRepository

import java.util.Locale

/**
 * Implementation of [CachedRepository] for adding beneficiary
 */
class InternationalAddRepository(
    dataSource: DataSource<JsonAddInternationalBeneficiaryRequest, JsonAddBeneficiaryResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val requestTransformer: ContactMapper,
    private val responseTransformer: InternationalAddCache
) : CachedRepository<JsonAddInternationalBeneficiaryRequest, JsonAddBeneficiaryResponse>(
    dataSource, cacheManager, exceptionLogger
), InputMapper {

    /**
     * IBAN, BIC and account number are sent uppercased with the root locale. The beneficiary
     * type is always sent empty. There is one ACH entry per optional input pair, in iteration
     * order.
     */
    private fun buildRequest(input: ValidationInput.NumberValidationInput) =
        JsonAddInternationalBeneficiaryRequest(
            beneficiaryLabel = input.commonInput.name,
            iban = input.commonInput.iban.uppercase(Locale.ROOT),
            bicCode = input.commonInput.bic.uppercase(Locale.ROOT),
            sentType = requestTransformer.toContactChannel(input),
            sendNotification = requestTransformer.isDefaultChannel(input),
            accountNumber = input.number.uppercase(Locale.ROOT),
            address = requestTransformer.extractAddress(input),
            beneficiaryType = "",
            achData = input.optionalInput.map { (key, value) -> JsonAchData(key, value) }
        )

    /**
     * The input must be a NumberValidationInput. Any other subtype makes the cast throw
     * ClassCastException, which the catch below does not handle.
     */
    override fun map(input: ValidationInput) =
        try {
            // The lambda runs on the fetched response, and its return value becomes map's result.
            fetchAndTransform<AddBeneficiaryResult>(buildRequest(input as ValidationInput.NumberValidationInput), null) {
                responseTransformer.mapResponse(it)
                    .also { result ->
                        if (result is AddBeneficiaryResult.SuccessResult) {
                            // Only a success invalidates the list cache. Field errors and failures
                            // leave it unchanged.
                            cacheManager.remove(BeneficiaryListRepository.CACHE_KEY)
                        }
                    }
            }
        } catch (networkError: BnpNetworkException) {
            // Only BnpNetworkException is caught here, so other exceptions reach the caller.
            AddBeneficiaryResult.FailureResult(networkError)
        }

    companion object {}
}
