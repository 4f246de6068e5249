/*
 * Turns the connection result of a send-additional-data request into an ExternalBankSession.
 * sendAdditionalData delegates to the inherited load, while the overrides here supply no cache
 * key, map known error codes to domain exceptions, reject a success that asks for more information
 * without giving fields, and build the session from a success.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.repository.ExternalBankSession
import fr.lorveto.aggregation.repository.SendAdditionalDataParams
import fr.lorveto.aggregation.repository.SendAdditionalDataRepository
import fr.lorveto.core.repository.exception.budgetInsight.ActionNeededException
import fr.lorveto.core.repository.exception.budgetInsight.BudgetInsightBaseException
import fr.lorveto.core.repository.exception.budgetInsight.PasswordException
import fr.lorveto.core.repository.exception.budgetInsight.WebsiteUnavailableException
import fr.lorveto.bellaren.network.model.budgetInsight.BIConnectionError
import fr.lorveto.bellaren.network.model.budgetInsight.BIConnectionResult
import fr.lorveto.bellaren.network.model.budgetInsight.BIConnectionSuccess
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class BudgetInsightAccountListRepository3(datasource: DataSource<SendAdditionalDataParams, BIConnectionResult>,
                                          cacheManager: CacheManager,
                                          exceptionLogger: ErrorReporter)
    : DataRepository<SendAdditionalDataParams, BIConnectionResult, ExternalBankSession>
        (datasource, cacheManager, exceptionLogger), SendAdditionalDataRepository {

    companion object {}

    /**
     * Returns null for every param, so no cache key is produced.
     */
    override fun buildCacheKey(param: SendAdditionalDataParams): String? = null

    override fun validateResponse(response: BIConnectionResult, param: SendAdditionalDataParams) {
        // An error code not listed below throws nothing here; transformResponse then rejects any
        // non-success result with BudgetInsightBaseException.
        when(response) {
            is BIConnectionError -> {
                // Three codes share PasswordException; for actionNeeded an empty message is passed
                // as null while a whitespace-only one is kept, so "" gives null and " " stays " ".
                when(response.errorCode) {
                    "wrongpass", "config", "passwordexpired" -> throw PasswordException
                    "websiteUnavailable" -> throw WebsiteUnavailableException()
                    "bug" -> throw BudgetInsightBaseException()
                    "actionNeeded" -> throw ActionNeededException(response.errorMessage?.let { if (it.isNotEmpty()) it else null })
                }
            }
            is BIConnectionSuccess -> {
                // Only needMoreInformation == true can trigger this; null or false passes whatever
                // the fields, and true with a null or empty field list is rejected.
                if (response.needMoreInformation == true && (response.additionalFields == null || response.additionalFields?.isEmpty() == true)) {
                    throw BudgetInsightBaseException()
                }
            }
        }
    }

    /**
     * A new BudgetInsightFieldMapper is made per call; the session carries the result id, the
     * needMoreInformation flag as received and the mapped fields.
     */
    override fun transformResponse(response: BIConnectionResult): ExternalBankSession {
        return when(response) {
            is BIConnectionSuccess -> ExternalBankSession(response.id, response.needMoreInformation, BudgetInsightFieldMapper().mapFields(response.additionalFields))
            else -> throw  BudgetInsightBaseException()
        }
    }

    override fun sendAdditionalData(param: SendAdditionalDataParams): ExternalBankSession {
        return load(param)
    }
}
