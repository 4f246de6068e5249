package fr.lorveto.atmfinder.agency.infrastructure

import com.squareup.moshi.JsonClass

// Property names are the adapter's (JsonAgencyJsonAdapter maps each JSON key, e.g. "cp", to its property).
@JsonClass(generateAdapter = true)
data class JsonAgency(
    val id: String,
    val agencyType: String,
    val agencyId: String,
    val name: String,
    val address: String,
    val postalCode: String,
    val city: String,
    val phone: String,
    val fax: String,
    val services: JsonAgencyServices,
    val openingStatus: String,
    val latitude: Double,
    val longitude: Double,
    val distance: String,
    val schedule: JsonAgencySchedule,
    val appointmentSchedule: JsonAgencySchedule
)
