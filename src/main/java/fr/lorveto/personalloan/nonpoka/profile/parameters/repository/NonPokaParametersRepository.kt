/*
 * Loads the non-poka loan parameters through the DataRepository base, rejects any response that
 * lacks one of the four required parameter types, and maps the rest to ParametersResult.Success
 * through ParametersTransformer. loadParameters wraps the base load call and turns any
 * BnpNetworkException into ParametersResult.Unavailable instead of letting it escape.
 */
package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * PersonalLoanNonPokaParametersRepository
 *
 * @property transformer ParametersTransformer
 * @constructor
 *
 * @param dataSource DataSource<Unit, JsonPersonalLoanNonPokaParametersResponse>
 * @param cacheManager CacheManager
 * @param exceptionLogger ErrorReporter
 */
class NonPokaParametersRepository(
    private val transformer: ParametersTransformer,
    dataSource: DataSource<Unit, JsonPersonalLoanNonPokaParametersResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<Unit, JsonPersonalLoanNonPokaParametersResponse, ParametersResult>(
    dataSource, cacheManager, exceptionLogger
) {

    /**
     * The Unit parameter carries nothing that tells requests apart, so no key is built for any
     * call.
     */
    override fun buildCacheKey(param: Unit): String? = null

    /**
     * Has all required parameters
     *
     * @param response JsonPersonalLoanNonPokaParametersResponse
     * @return Boolean
     */
    fun hasAllRequiredParameters(response: JsonPersonalLoanNonPokaParametersResponse): Boolean =
        response.listParameter
            .map { it.parameterType }
            .containsAll(listOf("SITFAM", "LOGEMENT", "ACTIVITE", "CONTRAT"))

    /**
     * The transformer's first-match lookups throw when a type is absent. For example, SITFAM,
     * LOGEMENT and ACTIVITE without CONTRAT fail this check, while extra or repeated types still
     * pass.
     */
    override fun validateResponse(response: JsonPersonalLoanNonPokaParametersResponse, param: Unit) {
        if (!hasAllRequiredParameters(response)) {
            throw MissingParametersException()
        }
    }

    override fun transformResponse(response: JsonPersonalLoanNonPokaParametersResponse): ParametersResult.Success {
        return ParametersResult.Success(parameters = transformer.toParameters(response))
    }

    /**
     * Load parameters
     *
     * @return ParametersResult
     */
    fun loadParameters(): ParametersResult = try {
        // MissingParametersException extends BnpNetworkException, so if it propagates out of load
        // it also ends as Unavailable.
        load(Unit)
    } catch (e: BnpNetworkException) {
        ParametersResult.Unavailable
    }
}
