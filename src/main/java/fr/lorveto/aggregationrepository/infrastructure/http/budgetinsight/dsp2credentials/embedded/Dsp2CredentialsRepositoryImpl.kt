/*
 * Turns credential submissions into EmbeddedResult values on top of the shared DataRepository
 * base, which receives the data source, cache manager and error reporter. fetchCredentials calls
 * the inherited load and turns a BnpNetworkException into EmbeddedIdle. transformResponse
 * classifies a decoded reply by idConnection and error: it yields idle, a mode needing more input,
 * or success with accounts.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded

import fr.lorveto.aggregation.entity.AggregationAccount
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.EmbeddedResult.EmbeddedIdle
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.EmbeddedResult.SuccessEmbeddedMode
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.EmbeddedResult.Success
import fr.lorveto.aggregationrepository.infrastructure.model.JsonBudgetInsightDSP2CredentialsResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class Dsp2CredentialsRepositoryImpl(
    dataSource: AbstractDataSource<EmbeddedCredentials, JsonBudgetInsightDSP2CredentialsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<EmbeddedCredentials, JsonBudgetInsightDSP2CredentialsResponse, EmbeddedResult>(
    dataSource = dataSource,
    cacheManager = cacheManager,
    exceptionLogger = exceptionLogger
), Dsp2CredentialsRepository {
    /**
     * Returns null for every request, so no request ever gets a cache key.
     */
    override fun buildCacheKey(param: EmbeddedCredentials): String? {
        return null
    }

    /**
     * Order matters: the idConnection check comes first. For example, a set idConnection with
     * error "ADDITIONALINFORMATIONNEEDED" matches case-insensitively and gives
     * SuccessEmbeddedMode, while a set idConnection with any other non-null error gives
     * EmbeddedIdle.
     */
    override fun transformResponse(response: JsonBudgetInsightDSP2CredentialsResponse): EmbeddedResult {
        return if (response.idConnection == null) {
            EmbeddedIdle
        } else if (response.error != null && response.error.equals(
                other = "additionalInformationNeeded",
                ignoreCase = true
            )
        ) {
                // The message comes from the name of the first field the service asks for; an empty
                // list gives null.
                SuccessEmbeddedMode(
                    idConnection = response.idConnection!!,
                    smsKeyName = response.budgetInsightFields?.firstOrNull()?.name
            )
        } else if (response.error == null) {
            // A null account list becomes an empty list, and each missing account field becomes an
            // empty string.
            Success(
                idConnection = response.idConnection!!,
                aggregationAccounts = response.allAccounts?.map {
                    // Arguments are positional, so their order must match AggregationAccount's
                    // constructor.
                    AggregationAccount(
                        it.id.orEmpty(),
                        it.name.orEmpty(),
                        it.originalName.orEmpty(),
                        it.formattedBalance.orEmpty()
                )
            }.orEmpty()
            )
        } else {
            EmbeddedIdle
        }
    }

    /**
     * Only BnpNetworkException is caught; any other exception from load reaches the caller.
     */
    override fun fetchCredentials(request: EmbeddedCredentials) =
        try {
            this.load(request)
        } catch (exception: BnpNetworkException) {
            // A network failure reaches callers as the same idle result as a reply without a
            // connection.
            EmbeddedIdle
        }
}
