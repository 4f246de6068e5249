/*
 * Fetches the scan-box FAQ list, cached under the key ScanBoxFaqs, and maps each entry to a
 * ScanBoxFaq of question and answer for FaqSource callers.
 */
package fr.lorveto.bellaren.repository.bnp

import fr.lorveto.core.checkscan.ScanBoxFaq
import fr.lorveto.core.checkscan.repository.FaqSource
import fr.lorveto.core.checkscan.repository.NotFoundException
import fr.lorveto.bellaren.repository.bnp.scanbox.JsonScanBoxFaqList
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository

class ScanBoxFaqRepository(
    dataSource: DataSource<Unit, JsonScanBoxFaqList>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonScanBoxFaqList>(dataSource, cacheManager, exceptionLogger),
    FaqSource {

    override fun throwIfError(
        response: JsonScanBoxFaqList,
        param: Unit,
        cacheKey: String?
    ) {
        // Base checks run first. An empty FAQ list then raises NotFoundException, so it is never
        // returned as an empty result.
        super.throwIfError(response, param, cacheKey)
        if (response.faqs.isEmpty()) throw NotFoundException()
    }

    override fun fetchFaqs(): List<ScanBoxFaq> {
        // The lambda keeps entry order and copies only the question and answer of each JSON item.
        return fetchAndTransform(
            param = Unit,
            cacheKey = "ScanBoxFaqs",
            transformToEntityLambda = { jsonScanBoxFaqList ->
                jsonScanBoxFaqList.faqs.map {
                    ScanBoxFaq(
                        question = it.question,
                        answer = it.answer,
                    )
                }
            }
        )!!
    }
}
