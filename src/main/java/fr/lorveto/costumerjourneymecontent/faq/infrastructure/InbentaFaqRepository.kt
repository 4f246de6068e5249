/*
 * Loads the FAQ list through the inherited DataRepository pipeline and exposes it as a
 * FaqRepository. getQuestions passes Unit to load, and transformResponse turns each raw result
 * into a Question.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import fr.lorveto.costumerjourneymecontent.faq.domain.Question
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class InbentaFaqRepository(
	dataSource: DataSource<Unit, JsonInbentaFAQResponse>,
	cacheManager: CacheManager,
	exceptionLogger: ErrorReporter
) : DataRepository<Unit, JsonInbentaFAQResponse, List<Question>>(
	dataSource,
	cacheManager,
	exceptionLogger
), FaqRepository {

	override fun getQuestions() = load(Unit)

	/**
	 * The parameter is always Unit, so no call ever produces a cache key.
	 */
	override fun buildCacheKey(param: Unit): String? = null

	/**
	 * An empty results list yields an empty list, and a result with neither answer field set gets
	 * an empty-string answer.
	 */
	override fun transformResponse(response: JsonInbentaFAQResponse): List<Question> {
		return response.results.map { result ->
			Question(
				result.title,
				// Prefer the new answer field, fall back to the legacy one
				result.attributes.newFaqAnswer ?: result.attributes.oldFaqAnswer ?: "",
				result.tracking.clickCode
			)
		}
	}

}
