/*
 * Reads the nullable frequency, start date and end date of an SCA transaction as raw strings and
 * ignores any other JSON fields.
 */
package fr.lorveto.pisp.preparation.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonScaTransactionDetailsResponse(

    @JsonProperty("frequency")
    val frequency: String?,

    @JsonProperty("startDate")
    val startDate: String?,

    @JsonProperty("endDate")
    val endDate: String?,
)
