/*
 * Carries a checkbook order's validation fields, each mapped by @JsonProperty to a JSON key; only
 * the checkbook type is non-nullable.
 */
package fr.lorveto.bellaren.network.model.bnp.checkbooks

import com.fasterxml.jackson.annotation.JsonProperty

data class JsonCheckbooksOrderValidation(
    @JsonProperty("ibanCrypte")
    val cryptedIban: String?,
    @JsonProperty("typeChequier")
    val checkbookType: String,
    @JsonProperty("nbCarnet")
    val checkbooksNumber: String?,
    @JsonProperty("modeLivraison")
    val deliveryMode: String?
)
