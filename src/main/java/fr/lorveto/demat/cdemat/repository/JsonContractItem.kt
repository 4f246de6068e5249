/*
 * Jackson-mapped contract entry, built by the POST service and converted into CdematContract by
 * the repository, where relationshipType is the enum's type string.
 */
package fr.lorveto.demat.cdemat.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties
@Keep
internal data class JsonContractItem(
        @JsonProperty("branchCode") val branchCode: String?,
        @JsonProperty("holderName") val holderName: String,
        @JsonProperty("relationshipType") val relationshipType: String,
        @JsonProperty("format") val format: String?,
        @JsonProperty("relationshipId") val relationshipId: String?,
        @JsonProperty("holderId") val holderId: String?
)
