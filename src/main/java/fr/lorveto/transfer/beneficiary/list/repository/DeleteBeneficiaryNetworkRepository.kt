package fr.lorveto.transfer.beneficiary.list.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository

/**
 * Deletes a beneficiary through the delete service; a business error in the response is thrown
 * by the response check, and nothing is cached.
 */
class DeleteBeneficiaryNetworkRepository(
    dataSource: DataSource<String, DeleteBeneficiaryResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<String, DeleteBeneficiaryResponse, Unit>(dataSource, cacheManager, exceptionLogger),
    DeleteBeneficiaryRepository {

    override fun transformResponse(response: DeleteBeneficiaryResponse) = Unit

    override fun buildCacheKey(param: String): String? = null

    override fun deleteBeneficiary(apiId: String) = load(apiId)
}
