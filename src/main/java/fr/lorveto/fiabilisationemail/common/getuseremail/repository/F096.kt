/*
 * Maps the F-096 block, keeping only C-FAM-ECO and skipping any other element found there.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class F096(
    @JsonProperty("C-FAM-ECO")
    val famEco: String?
)
