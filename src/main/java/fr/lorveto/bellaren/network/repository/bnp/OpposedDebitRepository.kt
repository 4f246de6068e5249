/*
 * Saves a debit opposition and returns the file number the service assigns to it.
 * buildOppoDebitUrl calls the inherited load, and transformResponse pulls numeroDossier out of the
 * reply. It then removes the cache entries held by the opposed-debit accounts and history
 * repositories, so their next reads reflect the new opposition.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.oppodebit.OpposedDebitSaveConfiguration
import fr.lorveto.core.repository.oppodebit.OppoDebitInvalidException
import fr.lorveto.core.repository.oppodebit.OppoDebitUrlRepository
import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitSaveResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

internal class OpposedDebitRepository(dataSource: DataSource<OpposedDebitSaveConfiguration, OpposedDebitSaveResponse>,
                                      cacheManager: CacheManager,
                                      exceptionLogger: ErrorReporter)
    : DataRepository<OpposedDebitSaveConfiguration, OpposedDebitSaveResponse, String>(dataSource, cacheManager, exceptionLogger), OppoDebitUrlRepository {

    override fun buildOppoDebitUrl(configuration: OpposedDebitSaveConfiguration): String {
        val debitUrl = load(configuration)
        // The cache entries are removed only after load returns. If load throws, they are left in
        // place.
        cacheManager.remove(OpposedDebitAccountsRepository.getServiceName())
        // The history entry is keyed by the IBAN of the saved configuration, so only that
        // account's history entry is dropped.
        cacheManager.remove(OpposedDebitHistoryRepository.buildCacheKey(configuration.iban))
        return debitUrl
    }

    /**
     * The return type Nothing? allows no value but null.
     */
    override fun buildCacheKey(param: OpposedDebitSaveConfiguration): Nothing? = null

    /**
     * A missing data block and a missing numeroDossier both end in OppoDebitInvalidException
     * instead of a null result.
     */
    override fun transformResponse(response: OpposedDebitSaveResponse) =
            response.data?.numeroDossier ?: throw OppoDebitInvalidException("data not found")
}
