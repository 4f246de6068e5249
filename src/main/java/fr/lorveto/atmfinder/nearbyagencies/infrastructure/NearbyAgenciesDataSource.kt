/*
 * Fetches agency summaries from AtmSummaryApi synchronously, requesting 15 agencies per call. It
 * maps each IOException, JsonDataException or empty body to DataSource.NetworkException, so
 * callers handle one exception type.
 */
package fr.lorveto.atmfinder.nearbyagencies.infrastructure

import com.squareup.moshi.JsonDataException

import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException

import java.io.IOException

class NearbyAgenciesDataSource(
    private val service: AtmSummaryApi
): DataSource<RemoteNearbyAgenciesRepository.RequestParams, JsonAtmSummaryResponse> {

    override fun execute(param: RemoteNearbyAgenciesRepository.RequestParams): JsonAtmSummaryResponse = try {
        // Coordinates, when present, are sent as "latitude,longitude"; null coordinates leave
        // geoLatLng null.
        val result = service.fetchAtmSummaries(
            geoLatLng = param.coordinates?.run { "$latitude,$longitude" },
            address = param.adresse,
            criteria = param.filters,
            numberOfAgencies = 15
        )
        // Retrofit returns a null body for non-2xx replies, and that null becomes a
        // NetworkException here.
        when (val data = result.execute().body()) {
            null -> throw NetworkException("Response unsuccessfull")
            else -> data
        }
    } catch (e: IOException) {
        throw NetworkException(e)
    } catch (e: JsonDataException) {
        throw NetworkException(e)
    }

    override fun validate(param: RemoteNearbyAgenciesRepository.RequestParams) = Unit
}
