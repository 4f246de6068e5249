/*
 * Loads branches through the DataRepository base, which uses the data source and cache. It maps
 * the JSON branches to Agency objects and wraps the outcome in a BranchesResult.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import fr.lorveto.costumerjourneymecontent.prestep.domain.Agency
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.BranchesRepository.BranchesResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

internal class BranchesRepositoryImpl(
    dataSource: DataSource<ClientIkpiRequest, JsonBranchesResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    DataRepository<ClientIkpiRequest, JsonBranchesResponse, List<Agency>>(dataSource, cacheManager, exceptionLogger),
    BranchesRepository {

    /**
     * Only a BnpNetworkException becomes a Failure; any other exception from load still
     * propagates.
     */
    override fun fetchBranches(ikpi: String): BranchesResult {

        return try {
            BranchesResult.Success(load(ClientIkpiRequest(ikpi)))
        } catch (exception: BnpNetworkException) {
            BranchesResult.Failure(exception)
        }
    }

    /**
     * The key ignores the ikpi, so every request shares one cache entry.
     */
    override fun buildCacheKey(param: ClientIkpiRequest) = "WS_CLAIM_V2_BRANCHES"

    /**
     * Each JSON branch gives one Agency, in the same order, built from iuoLabel, iuo, agencyCode
     * and ifc.
     */
    override fun transformResponse(response: JsonBranchesResponse): List<Agency> =
        response.message.branches.map {
            Agency(
                it.iuoLabel,
                it.iuo,
                it.agencyCode,
                it.ifc
            )
        }
}
