/*
 * Loads the opposed direct-debit history for an IBAN and maps it into a list of OpposedOperation.
 * getDebitsByIban passes the IBAN to the inherited load, which uses buildCacheKey and
 * transformResponse. Entries without a datePrelevement are dropped, and a response lacking data or
 * listeHisto throws OppoDebitNotFoundException.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.oppodebit.OpposedOperation
import fr.lorveto.core.repository.oppodebit.OppoDebitNotFoundException
import fr.lorveto.core.repository.oppodebit.OppoDebitRepository
import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitHistoryResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.helpers.DateHelper
import java.math.BigDecimal

class OpposedDebitHistoryRepository(dataSource: DataSource<String, OpposedDebitHistoryResponse>, cacheManager: CacheManager, exceptionLogger: ErrorReporter) : DataRepository<String, OpposedDebitHistoryResponse, List<OpposedOperation>>(dataSource, cacheManager, exceptionLogger), OppoDebitRepository {
    override fun buildCacheKey(param: String): String {
        return Companion.buildCacheKey(param)
    }

    override fun transformResponse(response: OpposedDebitHistoryResponse): List<OpposedOperation> {
        // Each item maps to an operation only when datePrelevement is set, and filterNotNull
        // removes the rest. For example, three items with one null date give two operations. An
        // empty listeHisto gives an empty list rather than an exception.
        return response.data?.listeHisto?.map { item ->
            item.run {
                datePrelevement?.let {
                    OpposedOperation(
                            identifiantMvt,
                            DateHelper.toLocalDate(datePrelevement),
                            nomEmetteur,
                            numeroEmetteur,
                            BigDecimal.valueOf(montantPrelevement),
                            recorded,
                            referenceContrat)

                }
            }
        }?.filterNotNull() ?: throw OppoDebitNotFoundException("data not found")
    }

    override fun getDebitsByIban(iban: String): List<OpposedOperation> {
        return this.load(iban)
    }

    companion object {
        private const val OPPOSED_DEBIT_HISTORY_ID = "opposedDebitHistory"

        /**
         * The IBAN is appended with no separator, so "ABC" gives "opposedDebitHistoryABC".
         */
        fun buildCacheKey(param: String): String {
            return "$OPPOSED_DEBIT_HISTORY_ID$param"
        }
    }
}
