/*
 * Assembles the repository that sends a SEPA France add-beneficiary request. The data source,
 * cache manager and error reporter go to the cached-repository base, while the two transformers
 * build the request and interpret the response.
 */
package fr.lorveto.beneficiaries.sepa.france.add

import fr.lorveto.beneficiaries.add.common.repository.ContactMapper
import fr.lorveto.beneficiaries.add.common.repository.InputMapper
import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse
import fr.lorveto.beneficiaries.sepa.france.add.repository.AddResponseTransformer
import fr.lorveto.beneficiaries.sepa.france.add.repository.AddSepaFranceRepository
import fr.lorveto.beneficiaries.sepa.france.add.repository.JsonAddSepaFranceBeneficiaryRequest
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter

class RepositoryProvider {
    /**
     * Arguments are passed by position, so their order must match the AddSepaFranceRepository
     * constructor: data source, cache manager, error reporter, request transformer, response
     * transformer. The result is exposed only through the InputMapper interface.
     */
    fun createRepository(
        dataSource: DataSource<JsonAddSepaFranceBeneficiaryRequest, JsonAddBeneficiaryResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        requestTransformer: ContactMapper,
        responseTransformer: AddResponseTransformer
    ): InputMapper =
        AddSepaFranceRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
            requestTransformer,
            responseTransformer
        )
}
