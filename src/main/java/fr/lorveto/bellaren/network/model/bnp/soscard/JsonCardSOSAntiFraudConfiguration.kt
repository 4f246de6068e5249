/*
 * Holds the card SOS anti-fraud travel settings for Jackson mapping; the dates stay plain strings
 * and the Kotlin name numCarteCrypte maps to the JSON key cardObscureNumber.
 */
package fr.lorveto.bellaren.network.model.bnp.soscard

import com.fasterxml.jackson.annotation.JsonProperty

data class JsonCardSOSAntiFraudConfiguration(
    @JsonProperty("cardObscureNumber")
    val numCarteCrypte: String,

    @JsonProperty("customerPhoneNumber")
    val customerPhoneNumber: String,

    @JsonProperty("country")
    val country: String,

    @JsonProperty("dateBeginOfStay")
    val dateBeginOfStay: String,

    @JsonProperty("dateEndOfStay")
    val dateEndOfStay: String
)
