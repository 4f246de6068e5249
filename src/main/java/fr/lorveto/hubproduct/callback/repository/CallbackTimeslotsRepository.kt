/*
 * Loads campaign timeslots through the shared DataRepository, which uses the data source, cache
 * manager and error reporter given to it. The subclass supplies what the base needs: a cache key
 * per campaign and a transform from the JSON response to domain timeslots, while loadTimeslots
 * turns a BnpNetworkException into a Failure result.
 */
package fr.lorveto.hubproduct.callback.repository

import fr.lorveto.hubproduct.callback.domain.CallbackTimeslots
import fr.lorveto.hubproduct.callback.domain.Timeslots
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class CallbackTimeslotsRepository(dataSource: DataSource<JsonCallbackTimeslotsRequest, JsonCallbackTimeslotsResponse>,
                                  cacheManager: CacheManager,
                                  exceptionLogger: ErrorReporter
) : DataRepository<JsonCallbackTimeslotsRequest, JsonCallbackTimeslotsResponse, CallbackTimeslotsResult>(dataSource, cacheManager, exceptionLogger) {

    fun loadTimeslots(jsonCallbackTimeslotsRequest: JsonCallbackTimeslotsRequest): CallbackTimeslotsResult {
        try {
            // Network failures of type BnpNetworkException become Failure; other exceptions from
            // load still propagate.
            return load(jsonCallbackTimeslotsRequest)
        }
        catch (e: BnpNetworkException) {
            return CallbackTimeslotsResult.Failure
        }
    }

    /**
     * Copies uuid, begin and end dates field by field, without parsing the dates.
     */
    private fun mapTimeslot(timeslot: JsonTimeslots): Timeslots {
        return Timeslots(timeslot.timeslotUuid, timeslot.beginDate, timeslot.endDate)
    }

    private fun mapTimeslots(timeslots: JsonCallbackTimeslotsResponse): List<Timeslots> {
        return timeslots.timeslots.map { mapTimeslot(it) }
    }

    override fun transformResponse(response: JsonCallbackTimeslotsResponse): CallbackTimeslotsResult =
        CallbackTimeslotsResult.Success(CallbackTimeslots(mapTimeslots(response)))

    /**
     * Key is the endpoint key plus campaign id, so different date ranges for one campaign share a
     * key.
     */
    override fun buildCacheKey(param: JsonCallbackTimeslotsRequest): String =
        ServiceEndpoint.WS_CALLBACK_TIMESLOTS.key + param.compaignId
}
