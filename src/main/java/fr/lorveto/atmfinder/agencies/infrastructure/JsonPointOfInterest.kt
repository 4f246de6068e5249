package fr.lorveto.atmfinder.agencies.infrastructure

import com.squareup.moshi.JsonClass

/**
 * Only coordinates may be null; all other fields are required.
 */
@JsonClass(generateAdapter = true)
data class JsonPointOfInterest(
    val id: String,
    val code: String,
    val nom: String,
    val lat: String?,
    val lng: String?
)
