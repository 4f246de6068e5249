/*
 * Turns the travel restitution response for one card into a RestitutionResult, using the cache and
 * data source managed by CachedRepository. getRestitution keys the cache by the endpoint key
 * followed by the card id, and clearCache removes the entry built the same way, so both must be
 * given the same id. A network exception and a response whose travel option is not owned both end
 * as Failure. Only an owned option gives Success, with its dates parsed.
 */
package fr.lorveto.option_travel.restitution.repository

import fr.lorveto.option_travel.restitution.domain.RestitutionResult
import fr.lorveto.option_travel.restitution.domain.OptionTravelRestitutionResponseData
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.LocalDate

class OptionTravelRestitutionRepository(
    dataSource: DataSource<String, JsonOptionTravelRestitutionResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val dateFormatter: DateFormatter
) : CachedRepository<String, JsonOptionTravelRestitutionResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {


    fun getRestitution(idCard: String): RestitutionResult {
        return try {
            fetchAndTransform(
                idCard,
                ServiceEndpoint.API_TRAVEL_RESTITUTION.key + idCard,
                ::transformToEntity
            )
        } catch (e: BnpNetworkException) {
            RestitutionResult.Failure
        }
    }

    fun clearCache(param: String?) {
        cacheManager.remove(ServiceEndpoint.API_TRAVEL_RESTITUTION.key + param)
    }

    private fun transformToEntity(response: JsonOptionTravelRestitutionResponse): RestitutionResult {
        // The arguments are passed by position, so their order must follow the
        // OptionTravelRestitutionResponseData constructor.
        return if (response.travelInfos.owned) {
            RestitutionResult.Success(
                OptionTravelRestitutionResponseData(
                    response.ikacmon,
                    response.hiddenPan,
                    response.productLabel,
                    response.accountNumber,
                    response.accountLabel,
                    response.travelInfos.label,
                    response.travelInfos.owned,
                    response.travelInfos.price,
                    response.travelInfos.period,
                    parseClosingDate(response.travelInfos.closingDate),
                    dateFormatter.parseDashSeparatedDate(response.travelInfos.activationDate)
                )
            )
        } else
            RestitutionResult.Failure
    }

    // An empty date or "0001-01-01" means there is no closing date
    private fun parseClosingDate(closingDate: String?): LocalDate? {
        // For example, null, "" and "0001-01-01" all give null, while any other text goes to
        // parseDashSeparatedDate.
        return if (closingDate.isNullOrEmpty() || closingDate == "0001-01-01") null else dateFormatter.parseDashSeparatedDate(
            closingDate
        )
    }

    companion object {}

}
