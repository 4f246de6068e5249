/*
 * Turns the fetched template into a MarketTemplateResult by taking the link of the first offer
 * titled Bourse. For HELLOBANK the link is used as is; for other applications it gets bourse/
 * appended and, when relative, the base URL prepended. A null at any step, or no such offer, gives
 * Failure.
 */
package fr.lorveto.bourse.newmarket.c2

import androidx.annotation.VisibleForTesting
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.exception.ServiceException

class MarketTemplateRepository(dataSource: DataSource<Unit, MarketTemplateJsonResponse>,
                                        cacheManager: CacheManager,
                                        exceptionLogger: ErrorReporter,
                                        private val baseUrl: String,
                                        private val applicationName: ApplicationName)
    : DataRepository<Unit, MarketTemplateJsonResponse, MarketTemplateResult>(dataSource,
        cacheManager,
        exceptionLogger) {

    companion object {
        private val urlPrefixes: List<String> = listOf("http://", "https://")
    }

    override fun transformResponse(response: MarketTemplateJsonResponse): MarketTemplateResult {
        return response.template.body.moreOffers?.elements
                ?.firstOrNull { element -> element.title == "Bourse" }
                ?.link
                ?.let { link ->
                    if (applicationName == ApplicationName.HELLOBANK) {
                        MarketTemplateResult.Success(link)
                    } else {
                        MarketTemplateResult.Success(resolveUrl(link))
                    }
                }
                ?: MarketTemplateResult.Failure
    }

    // Links without an http(s) scheme are relative and get the base URL in front
    @VisibleForTesting
    fun resolveUrl(template: String): String {
        // The suffix is appended as is, so template must already end with a slash to form a
        // separate path segment.
        val bourseUrl = "${template}bourse/"
        // Matches a scheme anywhere in the string, not only at its start; isAnUrl holds the
        // matched prefix or null.
        val isAnUrl = urlPrefixes.firstOrNull(template::contains)
        return if (isAnUrl.isNullOrBlank()) {
            baseUrl + bourseUrl
        } else {
            bourseUrl
        }
    }

    /**
     * Only ServiceException becomes Failure; other exceptions propagate.
     */
    fun loadTemplate(): MarketTemplateResult = try {
        load(Unit)
    } catch (e: ServiceException) {
        MarketTemplateResult.Failure
    }

    override fun buildCacheKey(param: Unit): String? = null

}
