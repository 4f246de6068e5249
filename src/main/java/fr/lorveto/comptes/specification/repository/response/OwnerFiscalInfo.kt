/*
 * Jackson model holding the holder's fiscal option as an integer; unknown JSON fields are ignored.
 */
package fr.lorveto.comptes.specification.repository.response

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class OwnerFiscalInfo(@JsonProperty("optionFiscale") val fiscalOption: Int)
