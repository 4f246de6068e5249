/*
 * Holds one response object: the erreur, intitule and banktime strings plus a required list of
 * JsonAgency entries.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAtmSummaryResponse(
    val erreur: String,
    val intitule: String,
    val agence: List<JsonAgency>,
    val banktime: String,
)
