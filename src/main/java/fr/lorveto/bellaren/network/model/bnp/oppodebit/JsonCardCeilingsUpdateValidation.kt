/*
 * Jackson request body with a card's new withdrawal and payment ceilings and an end date, all sent
 * as strings exactly as given, plus optional scaId and credential.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When scaId or credential is null, NON_NULL leaves that key out of the JSON instead of writing
 * null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class JsonCardCeilingsUpdateValidation(
    @JsonProperty("canal")
    val canal: String,

    @JsonProperty("numCarteCrypte")
    val card: String,

    @JsonProperty("montantPlafondRetrait")
    val withdrawalCeiling: String,

    @JsonProperty("montantPlafondPaiement")
    val paymentCeiling: String,

    @JsonProperty("dateFin")
    val date: String,

    @JsonProperty("scaId")
    val scaId: String?,

    @JsonProperty("credential")
    val credential: String?
)
