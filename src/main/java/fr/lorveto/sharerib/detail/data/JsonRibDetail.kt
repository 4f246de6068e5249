/*
 * Groups the account, agency and client parts of one RIB detail; any part may be null, and the
 * repository then leaves only the matching result field null.
 */
package fr.lorveto.sharerib.detail.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonRibDetail(
    @JsonProperty("infoCompte") val accountInfo: JsonAccountInfo?,
    @JsonProperty("infoAgence") val agencyInfo: JsonAgencyInfo?,
    @JsonProperty("infoClient") val clientInfo: JsonInfoClient?,
)
