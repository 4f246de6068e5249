/*
 * Maps the JSON property object of the strong-authentication save reply. Unknown JSON fields are
 * ignored, and @Keep keeps code shrinking from removing or renaming this class, which Jackson
 * binds by reflection.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonTransferStrongAuthenticationProperty(
    @JsonProperty("montantPlafond")
    val montantPlafond: Boolean,
    @JsonProperty("montantCumule")
    val montantCumule: Boolean,
    @JsonProperty("reference")
    val reference: String?,
    @JsonProperty("typeOperation")
    val typeOperation: String?,
    @JsonProperty("dateEnregistrement")
    val dateEnregistrement: String?,
    @JsonProperty("dateExecution")
    val dateExecution: String?,
    @JsonProperty("dateTransactionAF")
    val dateTransactionAuthentForte: String?,
    @JsonProperty("authentForteDone")
    val authentForteDone: Int?
)
