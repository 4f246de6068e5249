/*
 * Maps the sign response. Only idProcess is read, and any other fields in the JSON are ignored.
 */
package fr.lorveto.personalloan.validation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonalLoanSignResponse(
    @JsonProperty("idProcess")
    val idProcess:String
)
