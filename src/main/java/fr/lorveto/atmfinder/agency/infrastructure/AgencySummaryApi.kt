/*
 * Retrofit endpoint that fetches an agency summary, sending the agency id and user coordinates as
 * query parameters.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AgencySummaryApi {
    @GET("/mescomptes/?media=appnative")
    fun fetchAgencySummary(@Query("ag") agencyId: String,
                           @Query("geolatlng") userCoordinates: String): Call<JsonAtmSummaryResponse>
}
