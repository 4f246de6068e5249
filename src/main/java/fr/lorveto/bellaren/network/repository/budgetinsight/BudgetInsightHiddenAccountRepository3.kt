/*
 * Logs a user in to an external bank connection and returns the resulting ExternalBankSession.
 * login runs the inherited load and, only if that returns, removes two fixed cache keys, so
 * entries stored under them before this login are dropped; when load throws they stay. Validation
 * and transformation apply the same error-code and missing-fields rules as
 * BudgetInsightAccountListRepository3.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.repository.ExternalBankSession
import fr.lorveto.aggregation.repository.LoginParams
import fr.lorveto.aggregation.repository.LoginRepository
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

class BudgetInsightHiddenAccountRepository3(
        dataSource: DataSource<LoginParams, BIConnectionResult>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter)
    : DataRepository<LoginParams, BIConnectionResult, ExternalBankSession>
        (dataSource, cacheManager, exceptionLogger), LoginRepository {

    companion object {}

    /**
     * No cache key is produced for any params.
     */
    override fun buildCacheKey(param: LoginParams): String? = null

    override fun login(params: LoginParams): ExternalBankSession {
        val session = load(params)

        // The keys are fixed strings, and a removal only has effect when they match the keys the
        // entries were stored under.
        cacheManager.remove("budgetInsightHiddenAccountRepository")
        cacheManager.remove("budgetInsightAccountList")

        return session
    }

    override fun validateResponse(response: BIConnectionResult, param: LoginParams) {
        when(response) {
            is BIConnectionError -> {
                // config, wrongpass and passwordexpired all throw the shared
                // PasswordException.Instance; an unlisted code falls through, and
                // transformResponse then throws BudgetInsightBaseException for it.
                when(response.errorCode) {
                    "config" -> throw PasswordException.Instance
                    "wrongpass" -> throw PasswordException.Instance
                    "websiteUnavailable" -> throw WebsiteUnavailableException()
                    "passwordexpired" -> throw PasswordException.Instance
                    "bug" -> throw BudgetInsightBaseException()
                    "actionNeeded" -> throw ActionNeededException(response.errorMessage?.let { if (it.isNotEmpty()) it else null })
                }
            }
            is BIConnectionSuccess -> {
                // Rejects only a true needMoreInformation with a null or empty field list; a false
                // or null flag passes even with no fields.
                if (response.needMoreInformation == true && (response.additionalFields == null || response.additionalFields?.isEmpty() == true)) {
                    throw BudgetInsightBaseException()
                }
            }
        }
    }

    /**
     * Builds the session from the success's id, its flag unchanged and fields mapped by a fresh
     * BudgetInsightFieldMapper; any other result type throws.
     */
    override fun transformResponse(response: BIConnectionResult): ExternalBankSession {
        return when(response) {
            is BIConnectionSuccess -> ExternalBankSession(response.id, response.needMoreInformation, BudgetInsightFieldMapper().mapFields(response.additionalFields))
            else -> throw  BudgetInsightBaseException()
        }
    }
}
