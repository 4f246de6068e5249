/*
 * Holds the client's nom, adresse and ville from the infoClient object.
 */
package fr.lorveto.bellaren.network.model.bnp.rib

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * nom is the only non-null field, so a response without it fails to deserialize.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDetailRibInfoClient(
    @JsonProperty("nom")
    val nom: String,
    @JsonProperty("adresse")
    val adresse: String?,
    @JsonProperty("ville")
    val ville: String?
)
