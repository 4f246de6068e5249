/*
 * Fetches the sub-themes of a theme through the shared data repository base, which gets the data
 * source, cache manager and error reporter. It turns each response into domain sub-themes sorted
 * by rank. fetchSubThemes stores the extra cache parameter in a field before calling load, so
 * buildCacheKey, which receives only the theme id, can add it to the key.
 */
package fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure

import fr.lorveto.costumerjourneymecontent.domain.SubTheme
import fr.lorveto.costumerjourneymecontent.step2subthemes.interactor.SubThemesRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class SubThemeRepositoryImpl(dataSource: DataSource<String, JsonSubThemeResponse>,
                             cacheManager: CacheManager,
                             exceptionLogger: ErrorReporter
) :
        SubThemesRepository,
        DataRepository<String, JsonSubThemeResponse, SubThemesRepository.SubThemesFetchResult> (dataSource, cacheManager, exceptionLogger)
{

    /**
     * Written by every fetchSubThemes call and read by buildCacheKey. It holds the value from the
     * latest call.
     */
    private var cacheKeyExtraParameter: String = ""

    private class OrderComparator : Comparator<JsonSubThemeMessage> {
        override fun compare(jsonSubThemeMessageFirst : JsonSubThemeMessage, jsonSubThemeMessageSecond : JsonSubThemeMessage) : Int {
            // Sorts by rank in ascending order. sortedWith is stable, so entries with equal rank
            // keep their response order.
            return compareValues(jsonSubThemeMessageFirst.order, jsonSubThemeMessageSecond.order)
        }
    }

    /**
     * Example: entries ranked 3, 1, 2 become sub-themes in the order 1, 2, 3. Each keeps its code,
     * label and description, and the rank itself is dropped.
     */
    override fun transformResponse(response: JsonSubThemeResponse): SubThemesRepository.SubThemesFetchResult {

        return SubThemesRepository.SubThemesFetchResult.Success(response.messageList
                .sortedWith(SubThemeRepositoryImpl.OrderComparator())
                .map { jsonSubThemeMessage -> SubTheme(jsonSubThemeMessage.code, jsonSubThemeMessage.label, jsonSubThemeMessage.description) })


    }

    override fun fetchSubThemes(themeId: String, cacheKeyExtraParameter: String): SubThemesRepository.SubThemesFetchResult {
        try {
            // Must be set before load so that the cache key for this call uses this call's
            // parameter.
            this.cacheKeyExtraParameter = cacheKeyExtraParameter
            return load(themeId)
        } catch (e: BnpNetworkException) {
            // Only BnpNetworkException becomes a Failure; any other exception propagates to the
            // caller.
            return SubThemesRepository.SubThemesFetchResult.Failure(e)
        }

    }

    override fun buildCacheKey(param: String): String {
        // Example: theme "A1" with extra parameter "RETAIL" gives the key
        // CjMecontent_Theme_A1_RETAIL.
        return "CjMecontent_Theme_".plus(param).plus("_").plus(cacheKeyExtraParameter)
    }

    companion object
}
