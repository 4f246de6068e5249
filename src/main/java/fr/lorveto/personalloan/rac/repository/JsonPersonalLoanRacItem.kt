/*
 * Jackson-mapped JSON entry with page, duration and stepNumber fields. @Keep marks the class to be
 * kept through code shrinking.
 */
package fr.lorveto.personalloan.rac.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties
data class JsonPersonalLoanRacItem(
        @JsonProperty("page") val page: String,
        @JsonProperty("duration") val duration: Int,
        @JsonProperty("stepNumber") val stepNumber: Int
)
