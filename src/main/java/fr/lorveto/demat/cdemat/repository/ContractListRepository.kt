/*
 * Posts a contract list through the POST data source and maps the outcome to a
 * CdematContractStatus. A completed call yields CdematContractUnavailable, while a
 * BnpNetworkException yields CdematContractAvailable.
 */
package fr.lorveto.demat.cdemat.repository

import fr.lorveto.demat.cdemat.domain.CdematContract
import fr.lorveto.demat.cdemat.domain.CdematContractStatus
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

internal class ContractListRepository(
        dataSource: DataSource<List<CdematContract>, Unit>,
        cacheManager: CacheManager, exceptionLogger: ErrorReporter)
    : DataRepository<List<CdematContract>, Unit, CdematContractStatus>(dataSource, cacheManager, exceptionLogger) {

    fun fetchResult(param: List<CdematContract>): CdematContractStatus =
            try {
                load(param)
            } catch (e: BnpNetworkException) {
                CdematContractStatus.CdematContractAvailable
            }

    override fun transformResponse(response: Unit): CdematContractStatus = CdematContractStatus.CdematContractUnavailable

    /**
     * The cache key is null for every contract list, whatever its contents.
     */
    override fun buildCacheKey(param: List<CdematContract>): Nothing? = null
}
