/*
 * Holds one agency schedule as six optional lists of strings, each read from the JSON key in its
 * @Json annotation.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Makes Moshi look up JsonAgencyScheduleJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class JsonAgencySchedule(
        @Json(name = "Lun.") val lun: List<String>?,
        @Json(name = "Mar.") val mar: List<String>?,
        @Json(name = "Mer.") val mer: List<String>?,
        @Json(name = "Jeu.") val jeu: List<String>?,
        @Json(name = "Ven.") val ven: List<String>?,
        @Json(name = "Sam.") val sam: List<String>?
)
