package fr.lorveto.atmfinder.agencies.infrastructure

import com.squareup.moshi.JsonClass

/**
 * Only coordinates may be null; all other fields are required. Property names are the adapter's
 * (JsonPointOfInterestJsonAdapter maps the JSON keys nom/lat/lng to them).
 */
@JsonClass(generateAdapter = true)
data class JsonPointOfInterest(
    val id: String,
    val code: String,
    val name: String,
    val latitude: String?,
    val longitude: String?
)
