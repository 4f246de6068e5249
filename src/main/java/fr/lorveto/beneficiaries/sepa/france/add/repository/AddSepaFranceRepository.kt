/*
 * Sends the SEPA France add-beneficiary request and maps the answer to an AddBeneficiaryResult.
 * map casts the validation input to DeviceValidationInput, builds the JSON request through
 * toJsonRequest and ContactMapper, then runs it through the inherited fetchAndTransform, whose
 * lambda applies AddResponseTransformer. A success clears the cached beneficiary list held in the
 * shared CacheManager. A BnpNetworkException becomes a FailureResult instead of propagating.
 */
package fr.lorveto.beneficiaries.sepa.france.add.repository

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryResult
import fr.lorveto.beneficiaries.add.common.domain.ValidationInput
import fr.lorveto.beneficiaries.add.common.domain.ValidationInput.DeviceValidationInput
import fr.lorveto.beneficiaries.add.common.repository.ContactMapper
import fr.lorveto.beneficiaries.add.common.repository.InputMapper
import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListRepository

/**
 * Repository to add sepa france beneficiary
 *
 * @param dataSource [DataSource] Network data source.
 * @param cacheManager [CacheManager] Cache manager.
 * @param exceptionLogger [ErrorReporter] Component used to report exceptions.
 */
class AddSepaFranceRepository(
    dataSource: DataSource<JsonAddSepaFranceBeneficiaryRequest, JsonAddBeneficiaryResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val requestTransformer: ContactMapper,
    private val responseTransformer: AddResponseTransformer
) : CachedRepository<JsonAddSepaFranceBeneficiaryRequest, JsonAddBeneficiaryResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
),
    InputMapper {
    /**
     * Any other exception, including a ClassCastException when the input is not a
     * DeviceValidationInput, is not caught here and reaches the caller.
     */
    override fun map(input: ValidationInput): AddBeneficiaryResult {
        return try {
            // The lambda transforms the parsed JsonAddBeneficiaryResponse and ends with result as
            // its value; the cache entry is removed only on the success branch.
            fetchAndTransform(toJsonRequest(input as DeviceValidationInput), null) {
                val result = responseTransformer.transform(it)
                if (result is AddBeneficiaryResult.SuccessResult) {
                    // A new beneficiary was added: drop the cached beneficiary list
                    cacheManager.remove(BeneficiaryListRepository.CACHE_KEY)
                }
                result
            }
        } catch (ex: BnpNetworkException) {
            // Only BnpNetworkException is converted here; the caught exception is carried on the
            // FailureResult.
            AddBeneficiaryResult.FailureResult(
                exception = ex
            )
        }
    }

    /**
     * accountNumber is always null and beneficiaryType is always SEPA. Name, IBAN and BIC come
     * from the common input, while the send channel, notification flag and address are all decided
     * by ContactMapper from the full input.
     */
    private fun toJsonRequest(input: DeviceValidationInput): JsonAddSepaFranceBeneficiaryRequest {
        return JsonAddSepaFranceBeneficiaryRequest(
            beneficiaryLabel = input.commonInput.name,
            iban = input.commonInput.iban,
            accountNumber = null,
            bicCode = input.commonInput.bic,
            beneficiaryType = "SEPA",
            sentType = requestTransformer.toContactChannel(input),
            sendNotification = requestTransformer.isDefaultChannel(input),
            address = requestTransformer.extractAddress(input)
        )
    }

    companion object {}
}
