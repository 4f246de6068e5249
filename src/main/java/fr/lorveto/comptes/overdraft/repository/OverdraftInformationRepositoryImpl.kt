/*
 * Loads overdraft information through CachedRepository, handing it the data source, cache manager
 * and error reporter. It maps the parsed page into MoreInfoContent items with
 * OverdraftDetailMapper.
 */
package fr.lorveto.comptes.overdraft.repository

import fr.lorveto.comptes.entity.MoreInfoContent
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository

class OverdraftInformationRepositoryImpl(
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        dataSource: DataSource<Unit, JsonOverdraftInformationPageContentResponse>)
    : CachedRepository<Unit, JsonOverdraftInformationPageContentResponse>(dataSource, cacheManager, exceptionLogger),
        OverdraftInformationRepository  {

    /**
     * The parent check runs first. A page with no content blocks is then dropped from the cache
     * when a cacheKey is given, and it is raised as EmptyOverdraftResponseException, which is a
     * NetworkException.
     */
    override fun throwIfError(response: JsonOverdraftInformationPageContentResponse, param: Unit, cacheKey: String?) {
        super.throwIfError(response, param, cacheKey)
        if (response.pageContent.isEmpty()) {
            // Like a business error, the empty page is not kept, so the next load asks again.
            cacheKey?.let { cacheManager.remove(it) }
            throw EmptyOverdraftResponseException();
        }
    }

    override fun load(): List<MoreInfoContent> {
        return fetchAndTransform(Unit, "CashFacilityDetail", OverdraftDetailMapper)!!
    }
}
