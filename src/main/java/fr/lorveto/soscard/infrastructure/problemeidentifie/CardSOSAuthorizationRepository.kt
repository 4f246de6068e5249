/*
 * Loads the authorization check through the shared DataRepository and reduces the reply to the
 * return code held inside its data block.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.soscard.interactor.problemeidentifie.AuthorizationParameters

/**
 * Use to get a response to check authorization from backend
 *
 */
class CardSOSAuthorizationRepository(
    dataSource: AbstractDataSource<AuthorizationParameters, JsonCardSOSAuthorizationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    DataRepository<AuthorizationParameters, JsonCardSOSAuthorizationResponse, String>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Reads the nested data.codeRetour, not the top-level codeRetour of the response.
     */
    override fun transformResponse(response: JsonCardSOSAuthorizationResponse): String =
        response.data.codeRetour

    /**
     * No cache key is built for any parameter.
     */
    override fun buildCacheKey(param: AuthorizationParameters): String? =
         null

    /**
     * A BnpNetworkException from load becomes null, while any other exception still reaches the
     * caller.
     */
    fun fetchAuthorizationOrNull(param: AuthorizationParameters): String? =
        try {
            load(param)
        } catch (e: BnpNetworkException) {
            null
        }
}
