/*
 * Decodes one SOS card refusal reason from JSON, mapping French field names onto English
 * properties.
 */
package fr.lorveto.bellaren.network.model.bnp.soscard

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardSOSReasonRefusalResponseData(@JsonProperty("codeMotif") val reasonCode : String,
                                                @JsonProperty("typeTransaction") val transactionType : String,
                                                val amount : String,
                                                val currency : String,
                                                @JsonProperty("localTransactionDate") val localDate : String?,
                                                @JsonProperty("localTransactionTimestamp") val localHours :String?,
                                                @JsonProperty("acceptanceCountry") val country : String,
                                                @JsonProperty("motif") val reason : String)
