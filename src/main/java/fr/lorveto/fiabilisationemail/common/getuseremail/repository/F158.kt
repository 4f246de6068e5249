/*
 * Maps the F-158 block; C-SOLCT-EMAIL is declared non-null, unlike the fields of F096 and F160,
 * and unknown elements are ignored.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class F158(
    @JsonProperty("C-SOLCT-EMAIL")
    val solctEmail: String,
)
