/*
 * Loads the LCLF template through the CachedRepository base and turns the outcome into a
 * TemplateLclfResult. Fetched responses become Success through SuccessMapper. A
 * BnpNetworkException becomes a Failure that carries it. Any other exception propagates to the
 * caller.
 */
package fr.lorveto.authentication.rpim.repository.templatelclf

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse
import fr.lorveto.shared.network.exception.BnpNetworkException

class TemplateLclfRepository(
    dataSource: DataSource<TemplateLclfRequest, JsonCASSecurityResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<TemplateLclfRequest, JsonCASSecurityResponse>(dataSource, cacheManager, exceptionLogger) {

    fun loadTemplateLclf(param: TemplateLclfRequest): TemplateLclfResult {
        return try {
            fetchAndTransform(param, null, transformToEntityLambda = SuccessMapper)
        } catch (e: BnpNetworkException) {
            return TemplateLclfResult.Failure(e)
        }
    }

}
