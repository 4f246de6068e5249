/*
 * Jackson model of the overdraft information page, holding its list of content blocks; unknown
 * JSON fields are ignored.
 */
package fr.lorveto.comptes.overdraft.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonOverdraftInformationPageContentResponse(
        @JsonProperty("pageContent") val pageContent: List<JsonCashFacilityDetailResponse>
)
