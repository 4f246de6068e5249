/*
 * Holds a branch name and BIC code from the infoAgence object. Both are nullable and unknown keys
 * are skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.rib

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDetailRibInfoAgence(
    @JsonProperty("nom")
    val nom: String?,
    @JsonProperty("codeBIC")
    val codeBIC: String?
)
