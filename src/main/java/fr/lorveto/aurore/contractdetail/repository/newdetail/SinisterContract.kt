/*
 * Describes one sinister entry of a contract as read from JSON. Dates and status stay unparsed
 * strings, while the payment amount binds to BigDecimal to keep exact decimal values.
 */
package fr.lorveto.aurore.contractdetail.repository.newdetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Each quoted key is matched verbatim against the JSON, and extra keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class SinisterContract(
    @JsonProperty("numero") val numero: String?,
    @JsonProperty("type") val type:String?,
    @JsonProperty("declationDate") val declationDate: String?,
    @JsonProperty("sinisterDate") val sinisterDate: String?,
    @JsonProperty("statut") val statut: String?,
    @JsonProperty("paymentDate") val paymentDate: String?,
    @JsonProperty("paymontAmount") val paymontAmount: BigDecimal?,
)
