/*
 * Request body for the date-information call; Jackson writes the account ids, mode and VPP type
 * under the annotated JSON keys.
 */
package fr.lorveto.transfer.configuration.permanent.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPermanentTransferDateInformationRequest(

    @JsonProperty("ibanDebit")
    val debitAccountId: String,

    @JsonProperty("ibanCredit")
    val creditAccountId: String,

    @JsonProperty("mode")
    val mode: String,

    @JsonProperty("typeVPP")
    val typeVPP: String
)
