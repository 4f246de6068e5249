/*
 * Models the search response JSON: an erreur text and an agence list, both required.
 */
package fr.lorveto.atmfinder.agencies.infrastructure

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAtmPointOfInterestResponse(
    val erreur: String,
    val agence: List<JsonPointOfInterest>
)
