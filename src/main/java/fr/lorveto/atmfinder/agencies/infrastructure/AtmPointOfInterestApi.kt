/*
 * Retrofit declaration of the point-of-interest search, a GET on /mescomptes/ with the query
 * parameters crit, media and ag.
 */
package fr.lorveto.atmfinder.agencies.infrastructure

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AtmPointOfInterestApi {
    
    /**
     * Retrofit leaves a null query value out of the URL, so a null location or ag sends no crit or
     * ag parameter. Calling this only builds a Call, which does nothing until executed.
     */
    @GET("/mescomptes/")
    fun fetchAgencies(
        @Query("crit") location: String?,
        @Query("media") mediaAppNative: String = "appnative",
        @Query("ag") ag: String?
    ): Call<JsonAtmPointOfInterestResponse>
    
}
