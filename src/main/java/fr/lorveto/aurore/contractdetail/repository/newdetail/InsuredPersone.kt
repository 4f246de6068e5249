/*
 * Holds one insured person read from JSON: civility, first and last name, and birth date.
 */
package fr.lorveto.aurore.contractdetail.repository.newdetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * birthDate stays raw text, so no date parsing happens here.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class InsuredPersone(
    @JsonProperty("civility") val civility: String?,
    @JsonProperty("firstName") val firstName: String?,
    @JsonProperty("lastName") val lastName: String?,
    @JsonProperty("birthDate") val birthDate: String?
)
