/*
 * Maps the C-SOLCT-EMAIL JSON key to a list of CSOLCTEmail entries, and ignores every other key.
 */
package fr.lorveto.profile.email.infrastructure.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class ListValue(
    @JsonProperty("C-SOLCT-EMAIL") val solctEmail: List<CSOLCTEmail>
)
