/*
 * Wraps the validation data source so callers get a ValidationResult. The server's flag becomes
 * Validated or NotValidated, and a BnpNetworkException raised by load is also reported as
 * NotValidated.
 */
package fr.lorveto.personalloan.simulation.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ValidateSimulationRepository(
    dataSource: DataSource<JsonPersonalLoanValidateSimulationRequest, JsonPersonalLoanValidateSimulationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<JsonPersonalLoanValidateSimulationRequest, JsonPersonalLoanValidateSimulationResponse, ValidationResult>(
    dataSource,
    cacheManager,
    exceptionLogger,
) {

    fun requestValidation(params: JsonPersonalLoanValidateSimulationRequest): ValidationResult =
        kotlin.runCatching {
            load(params)
        }.getOrElse {
            // A network failure and an explicit refusal both give NotValidated, so callers cannot
            // tell them apart; other throwables are rethrown.
            when (it) {
                is BnpNetworkException -> ValidationResult.NotValidated
                else -> throw it
            }
        }

    /**
     * No cache key is derived for any request.
     */
    override fun buildCacheKey(param: JsonPersonalLoanValidateSimulationRequest): String? = null

    /**
     * Only a true flag counts as validation.
     */
    override fun transformResponse(response: JsonPersonalLoanValidateSimulationResponse): ValidationResult =
        if (response.isSimulationValidated) ValidationResult.Validated else ValidationResult.NotValidated

}
