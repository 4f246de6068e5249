/*
 * Holds two strings parsed from a JSON body by Jackson; unknown fields are skipped, and both
 * listed keys map to non-null properties.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.repository.dest

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTransferEmailDestResponse(
    @JsonProperty(value = "emailsepa")
    var emailsepa: String,
    @JsonProperty(value = "emailinter")
    var emailinter: String
)
