/*
 * Declares the Retrofit endpoint that fetches bank point summaries near a location or an address.
 */
package fr.lorveto.atmfinder.nearbyagencies.infrastructure

import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AtmSummaryApi {
    /**
     * The fixed media query joins the per-call parameters. Retrofit leaves out any query whose
     * value is null.
     */
    @GET("/mescomptes/?media=appnative")
    fun fetchAtmSummaries(
            @Query("geolatlng") geoLatLng: String?,
            @Query("adr") address: String?,
            @Query("crit") criteria: String?,
            @Query("nbag") numberOfAgencies: Int)
            : Call<JsonAtmSummaryResponse>
}
