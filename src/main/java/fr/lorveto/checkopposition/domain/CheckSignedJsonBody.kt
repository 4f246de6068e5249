/*
 * Holds a cheque opposition payload as a mutable data class that Jackson writes as JSON, each
 * property under the exact key named in its @JsonProperty, so renaming a Kotlin property leaves
 * the wire key unchanged.
 */
package fr.lorveto.checkopposition.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kept by the code shrinker because Jackson reaches these properties by reflection; montant
 * travels as a String, and only the last four properties may be null.
 */
@Keep
data class CheckSignedJsonBody(
                     @JsonProperty("chequeSigne")
                     var chequeSigne: Boolean,
                     @JsonProperty("numeroCheque")
                     var numeroCheque: String,
                     @JsonProperty("ibanCrypte")
                     var ibanCrypte: String,
                     @JsonProperty("motif")
                     var motif: String,
                     @JsonProperty("montant")
                     var montant: String,
                     @JsonProperty("nomBeneficiaire")
                     var nomBeneficiaire: String?,
                     @JsonProperty("dateEmission")
                     var dateEmission: String?,
                     @JsonProperty("datePerteVol")
                     var datePerteVol: String?,
                     @JsonProperty("referenceProcesVerbal")
                     var referenceProcesVerbal: String?)
