/*
 * Loads the beneficiary list through the generic ResponseRepository pipeline and maps the JSON
 * reply into domain Beneficiary objects. fetchBeneficiaryList supplies a default request and the
 * base class's load drives the data source. The overrides here supply the cache key, the
 * validation step and the mapping into BeneficiaryListResult.Success.
 */
package fr.lorveto.beneficiaries.configuration.repository

import fr.lorveto.beneficiaries.configuration.JsonBeneficiaryListResponse
import fr.lorveto.beneficiaries.configuration.domain.Beneficiary
import fr.lorveto.beneficiaries.configuration.domain.BeneficiaryListInformation
import fr.lorveto.beneficiaries.configuration.domain.BeneficiaryType
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class BeneficiaryListRepository(
        dataSource: DataSource<JsonBeneficiaryListRequest, JsonBeneficiaryListResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : ResponseRepository<JsonBeneficiaryListRequest, JsonBeneficiaryListResponse, BeneficiaryListResult>(
        dataSource, cacheManager, exceptionLogger
) {
    /**
     * Always sends the default request. Only BnpNetworkException becomes a Failure, and other exceptions
     * propagate.
     */
    fun fetchBeneficiaryList() = try {
        load(JsonBeneficiaryListRequest())
    } catch (exception: BnpNetworkException) {
        BeneficiaryListResult.Failure(exception)
    }

    override fun buildCacheKey(param: JsonBeneficiaryListRequest): String? {
        return null
    }

    override fun validateResponse(response: JsonBeneficiaryListResponse, param: JsonBeneficiaryListRequest) {
        throwIfError(response, param)
    }

    override fun transformResponse(response: JsonBeneficiaryListResponse): BeneficiaryListResult.Success {
        // An empty beneficiaryList yields a Success holding an empty list, not a Failure.
        val beneficiaries = response.data.dataBeneficiaryInformation.beneficiaryList
                .map {
                    // Arguments are positional, so their order must match Beneficiary's
                    // constructor. BeneficiaryType.valueOf throws IllegalArgumentException when
                    // the text is not exactly the name of an enum constant. That is not a
                    // BnpNetworkException, so fetchBeneficiaryList lets it escape instead of
                    // returning a Failure.
                    Beneficiary(
                            it.beneficiaryId,
                            it.beneficiaryName,
                            BeneficiaryType.valueOf(it.beneficiaryType),
                            it.sepaSwiftData.ibanNumCompte,
                            it.sepaSwiftData.bic,
                            it.sepaSwiftData.countryCode,
                            it.sepaSwiftData.country,
                            it.sepaSwiftData.beneficiaryAdress,
                            it.sepaSwiftData.bankName,
                            it.sepaSwiftData.bankAdress
                    )
                }
        val result = BeneficiaryListInformation(beneficiaries)
        return BeneficiaryListResult.Success(result)
    }
}
