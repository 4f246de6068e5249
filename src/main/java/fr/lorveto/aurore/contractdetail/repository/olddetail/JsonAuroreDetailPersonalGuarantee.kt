package fr.lorveto.aurore.contractdetail.repository.olddetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Old detail personal guarantee
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreDetailPersonalGuarantee(
    @JsonProperty("identiteAssure") val identiteAssure: String?,
    @JsonProperty("typeDeGarantie") val typeDeGarantie: String?,
    @JsonProperty("quotiteDeLAssure") val quotiteDeLAssure: String?,
    @JsonProperty("quotitePerteEmploi") val quotitePerteEmploi: String?
)
