/*
 * Serves email information through the shared caching repository, keyed by the API_EMAIL_INFOS_NEW
 * endpoint key, and turns the JSON into an EmailInformation.
 */
package fr.lorveto.fiabilisationemail.common.emailinformation.repository

import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailInformation
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * The constructor is internal because the repository creator should be used.
 */
class EmailInformationRepository internal constructor(
    dataSource: DataSource<Unit, JsonEmailInformation>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val emailInformationTransformer: EmailInformationTransformer
) :
    CachedRepository<Unit, JsonEmailInformation>(dataSource, cacheManager, exceptionLogger) {

    fun fetchEmailInformation(): EmailInformation? {
        return try {
            // Unit is the only request parameter, and the transformer maps the cached or fetched
            // JSON to the domain type.
            fetchAndTransform(Unit, ServiceEndpoint.API_EMAIL_INFOS_NEW.key
            ) { jsonEmailInfos -> emailInformationTransformer.transform(jsonEmailInfos) }
        } catch (networkException: BnpNetworkException) {
            // Only BnpNetworkException is turned into null; other exceptions reach the caller.
            null
        }
    }

    /**
     * Removes the entry stored under the same key that fetchEmailInformation uses.
     */
    fun invalidateCache() {
        cacheManager.remove(ServiceEndpoint.API_EMAIL_INFOS_NEW.key)
    }

}
