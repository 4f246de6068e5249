/*
 * Submits DSP2 credentials through a DataRepository and turns the JSON reply into a
 * DSP2CredentialsResponse. validateResponse rejects password error codes by throwing
 * PasswordException. transformResponse picks the result case from idConnection and the error
 * string. submitCredentials turns password and network exceptions into result cases.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials

import fr.lorveto.aggregation.entity.AggregationAccount
import fr.lorveto.aggregationrepository.infrastructure.model.JsonBudgetInsightDSP2CredentialsResponse
import fr.lorveto.core.repository.exception.budgetInsight.PasswordException
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException

class DSP2CredentialsRepository(
    datasource: AbstractDataSource<DSP2CredentialsRequest, JsonBudgetInsightDSP2CredentialsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<DSP2CredentialsRequest, JsonBudgetInsightDSP2CredentialsResponse, DSP2CredentialsResponse>(
    datasource,
    cacheManager,
    exceptionLogger
), DSP2CredentialsProvider {

    /**
     * No cache key is built for credential submissions.
     */
    override fun buildCacheKey(param: DSP2CredentialsRequest): String? = null

    /**
     * A PasswordException becomes BIFailure carrying that exception, and any BnpNetworkException
     * becomes Pending, so callers get a value for both failures.
     */
    override fun submitCredentials(request: DSP2CredentialsRequest) : DSP2CredentialsResponse = try {
        load(request)
    } catch (exception: PasswordException) {
        DSP2CredentialsResponse.BIFailure(exception)
    } catch (exception: BnpNetworkException) {
        DSP2CredentialsResponse.Pending
    }

    override fun validateResponse(response: JsonBudgetInsightDSP2CredentialsResponse, param: DSP2CredentialsRequest) {
        // The match is exact and case-sensitive: "wrongpass" throws, while "WrongPass" passes on
        // to transformation.
        if (response.code == "wrongpass" || response.code == "passwordexpired") {
            throw PasswordException
        }
    }

    /**
     * A missing idConnection throws before the error string is read. Error matches ignore case, so
     * "DECOUPLED" selects the decoupled case.
     */
    override fun transformResponse(response: JsonBudgetInsightDSP2CredentialsResponse) = if (response.idConnection == null) {
        throw SimpleNetworkException()
    } else if (response.error != null && "decoupled".equals(response.error, ignoreCase = true)) {
        DSP2CredentialsResponse.SuccessDecoupledMode(
            idConnection = response.idConnection,
        )
    } else if (response.error != null && "additionalInformationNeeded".equals(response.error, ignoreCase = true)) {
        // The first field name becomes the SMS key, and a null or empty field list falls back to
        // "sms".
        DSP2CredentialsResponse.SuccessEmbeddedMode(
            idConnection = response.idConnection,
            smsKeyName = response.budgetInsightFields?.firstOrNull()?.name ?: "sms"
        )
    } else if (response.error != null && "SCARequired".equals(response.error, ignoreCase = true)) {
        DSP2CredentialsResponse.Completed
    } else if (response.error == null) {
        // No error means success. Null account fields become empty strings, and a null account
        // list becomes an empty list.
        DSP2CredentialsResponse.Success(
            idConnection = response.idConnection,
            aggregationAccounts = response.allAccounts?.map { account ->
                AggregationAccount(
                    account.id ?: "",
                    account.name ?: "",
                    account.originalName ?: "",
                    account.formattedBalance ?: ""
                )
            }?: emptyList()
        )
    } else {
        // Any other error string, such as an unrecognised code, is treated as Pending.
        DSP2CredentialsResponse.Pending
    }

    companion object {}
}
