package fr.lorveto.atmfinder.agency.infrastructure

import com.squareup.moshi.JsonClass

// Property names are the JSON keys read by the generated Moshi adapter.
@JsonClass(generateAdapter = true)
data class JsonAgency(
    val id: String,
    val type_agence: String,
    val code: String,
    val nom: String,
    val adresse: String,
    val cp: String,
    val ville: String,
    val telephone: String,
    val fax: String,
    val services: JsonAgencyServices,
    val ouvert: String,
    val latitude: Double,
    val longitude: Double,
    val distance: String,
    val horaire: JsonAgencySchedule,
    val horaire_rdv: JsonAgencySchedule
)
