package fr.lorveto.costumerjourneymecontent.faq.search.infrastructure

import fr.lorveto.costumerjourneymecontent.faq.domain.Question
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.JsonInbentaFAQResponse
import fr.lorveto.costumerjourneymecontent.faq.search.interactor.SearchRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

/**
 * Permet de charger une liste de questions sur un service d'Inbenta.
 */
internal class FaqSearchRepository(dataSource: DataSource<JsonInbentaSearchRequest, JsonInbentaFAQResponse>,
                                   cacheManager: CacheManager,
                                   exceptionLogger: ErrorReporter)
    : DataRepository<JsonInbentaSearchRequest, JsonInbentaFAQResponse, List<Question>>(dataSource, cacheManager, exceptionLogger), SearchRepository {

    override fun search(searchQuery: String): List<Question> {
        // Category 0, at most 10 results, no query splitting and tracking enabled; only the query
        // varies between calls.
        val request = JsonInbentaSearchRequest(searchQuery, 0, 10, false, true)

        return load(request)
    }

    /**
     * Transforme une réponse Inbenta en liste de questions exploitable.
     * @param response une réponse Inbenta qui contient des informations sous un format spécifique
     * @return liste de questions sous leur format standard à partir de la réponse d'Inbenta
     */
    override fun transformResponse(response: JsonInbentaFAQResponse): List<Question> {
        return response.results.map {
            Question(
                it.title,
                it.attributes.newFaqAnswer ?: it.attributes.oldFaqAnswer ?: "",
                it.tracking.clickCode
            )
        }
    }

    override fun buildCacheKey(param: JsonInbentaSearchRequest): String {
        // The key holds only the query, so two requests differing in other fields would share a
        // cache entry; for "carte" the key is "INBENTA_SEARCHcarte".
        return "INBENTA_SEARCH${param.query}"
    }

}
