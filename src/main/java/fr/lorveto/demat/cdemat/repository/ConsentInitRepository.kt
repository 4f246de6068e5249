/*
 * Loads the consent-init response through DataRepository.load and maps it to a
 * CdematContractListResult. The result is cached under the subscriptions-initialisation endpoint
 * key, and refreshInitialisation removes that same key so the cached entry is dropped.
 */
package fr.lorveto.demat.cdemat.repository

import fr.lorveto.demat.cdemat.domain.CdematContract
import fr.lorveto.demat.cdemat.domain.CdematContractListResult
import fr.lorveto.demat.cdemat.domain.RelationshipType
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

internal class ConsentInitRepository(dataSource: DataSource<Unit, JsonStatementsAndDocumentsReceptionConsentInitResponse>,
                                     cacheManager: CacheManager, exceptionLogger: ErrorReporter)
    : DataRepository<Unit, JsonStatementsAndDocumentsReceptionConsentInitResponse, CdematContractListResult>(dataSource, cacheManager, exceptionLogger) {

    fun fetchInitStatus(): CdematContractListResult =
            try {
                // A BnpNetworkException from load becomes CdematContractListFailure instead of
                // propagating to the caller.
                load(Unit)
            } catch (e: BnpNetworkException) {
                CdematContractListResult.CdematContractListFailure
            }

    override fun transformResponse(response: JsonStatementsAndDocumentsReceptionConsentInitResponse)
            : CdematContractListResult = CdematContractListResult.Success(response.toContracts())

    private fun JsonStatementsAndDocumentsReceptionConsentInitResponse.toContracts(): List<CdematContract> =
            contractList.map { it.run {
                CdematContract(branchCode, holderName, relationshipType.toRelationshipType(), format, relationshipId, holderId)
            }}

    /**
     * A type string that matches no RelationshipType entry falls back to MAIN rather than failing
     * the mapping.
     */
    private fun String.toRelationshipType() = RelationshipType.values().firstOrNull { it.type == this } ?: RelationshipType.MAIN

    fun refreshInitialisation() {
        cacheManager.remove(ServiceEndpoint.API_CDEMAT_SUBSCRIPTIONS_INITIALISATION.key)
    }

    /**
     * The parameter is Unit, so every call shares this one key, the same one refreshInitialisation
     * removes.
     */
    override fun buildCacheKey(param: Unit): String = ServiceEndpoint.API_CDEMAT_SUBSCRIPTIONS_INITIALISATION.key

}
