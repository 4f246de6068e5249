/*
 * Jackson model for the initialisation reply. It reads the authentificationId JSON key into
 * transactionId and ignores unknown fields.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonContributionInitResponse (
    @JsonProperty("authentificationId")
    val transactionId: String,
    @JsonProperty("scaId")
    val scaId: String
)
