/*
 * Fetches the fingerprint template token through `DataRepository`'s `load` with a `Unit`
 * parameter. Replies with a non-zero return code are rejected as a `BusinessRuleException`.
 * Otherwise the reply's `data` string is the result, keyed for the cache by one fixed endpoint
 * key.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.repository.fingerprint.FingerprintTokenRepository
import fr.lorveto.bellaren.network.model.bnp.fingerprint.template.BnpTemplateFingerprintResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BusinessRuleException

class TemplateFingerprintRepository(
    dataSource: DataSource<Unit, BnpTemplateFingerprintResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, BnpTemplateFingerprintResponse, String>(
    dataSource,
    cacheManager,
    exceptionLogger
), FingerprintTokenRepository {

    /**
     * The base validation runs first, then the return code is checked. For example, code 5 throws
     * `BusinessRuleException(5, message, "templateAuthent", false, null)`, and only
     * `Int.MIN_VALUE` sets the fourth argument to true.
     */
    override fun validateResponse(response: BnpTemplateFingerprintResponse, param: Unit) {
        super.validateResponse(response, param)
        //Code spécial dans le corps de réponse à supporter ici
        if (response.codeRetour != 0) {
            throw BusinessRuleException(
                response.codeRetour,
                response.message,
                "templateAuthent",
                (response.codeRetour == Int.MIN_VALUE),
                null
            )
        }
    }

    /**
     * The parameter is always `Unit`, so every call shares this single key.
     */
    override fun buildCacheKey(param: Unit) = ServiceEndpoint.TEMPLATE_FINGERPRINT.key

    override fun transformResponse(response: BnpTemplateFingerprintResponse) = response.data

    /**
     * Returns the `String` produced by `transformResponse` through `load`.
     */
    override fun getToken() = load(Unit)
}
