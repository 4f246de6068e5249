/*
 * Jackson-mapped holder for the optional list under the "C-SOLCT-EMAIL" key. Unknown keys are
 * ignored while parsing.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class ListValue(@JsonProperty("C-SOLCT-EMAIL") val solctEmail: List<CSOLCTEmail>?)
