/*
 * Sends an opposed-debit preparation request built from an OpposedDebitPrepaConfiguration and
 * turns the response into an OpposedPrepa. requestOppoDebit passes the configuration to the
 * inherited load, and load supplies the response to transformResponse. buildCacheKey returns null
 * for every configuration.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.oppodebit.OpposedDebitPrepaConfiguration
import fr.lorveto.core.entity.oppodebit.OpposedPrepa
import fr.lorveto.core.repository.oppodebit.OppoDebitConfigRepository
import fr.lorveto.core.repository.oppodebit.OppoDebitConflictException
import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitPrepaResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class OpposedDebitPrepaRepository(
    dataSource: DataSource<OpposedDebitPrepaConfiguration, OpposedDebitPrepaResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<OpposedDebitPrepaConfiguration, OpposedDebitPrepaResponse, OpposedPrepa>(dataSource, cacheManager, exceptionLogger),
    OppoDebitConfigRepository {

    override fun transformResponse(response: OpposedDebitPrepaResponse): OpposedPrepa {
        // A response without data is reported as OppoDebitConflictException instead of producing a
        // partly empty OpposedPrepa.
        val data = response.data ?: throw OppoDebitConflictException("no data")
        // Fields are passed by position, so this order must match the OpposedPrepa constructor.
        // Swapping two fields of the same type would still compile but would mix up their values.
        return with(data) {
            OpposedPrepa(
                motifDerog,
                dateEffetContratTrouve,
                dateFinContratTrouve,
                fraisLvalkco,
                fraisCisodev,
                fraisLkco,
                fraisIkacacfact,
                identifiantProduit,
                identifiantTicketAutorisation
            )
        }
    }

    /**
     * Delegates straight to load, so errors from the data source or from transformResponse reach
     * the caller unchanged.
     */
    override fun requestOppoDebit(configuration: OpposedDebitPrepaConfiguration): OpposedPrepa {
        return load(configuration)
    }

    override fun buildCacheKey(param: OpposedDebitPrepaConfiguration): Nothing? = null
}
