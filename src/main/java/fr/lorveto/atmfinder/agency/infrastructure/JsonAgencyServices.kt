/*
 * Holds one JSON object with fifteen required, non-null string values, each stored under a
 * property of the same name as its key. The JsonClass annotation lets Moshi pair this class with
 * its own adapter for reading and writing.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAgencyServices(
    val ouvert_samedi: String,
    val gab_vocale: String,
    val imprimante_libre_service: String,
    val handicape: String,
    val change: String,
    val change_sur_commande: String,
    val coffre_fort: String,
    val zone_express: String,
    val depot_permanent: String,
    val gab: String,
    val espace_libre_service: String,
    val automate_billet: String,
    val automate_cheque: String,
    val acces_expertise: String,
    val conseil_professionnel: String,
)
