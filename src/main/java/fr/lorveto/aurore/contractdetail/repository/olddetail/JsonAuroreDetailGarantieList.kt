/*
 * Groups the guarantee part of the contract detail: indemnity rows, personal guarantees, and an
 * information block holding deductibles and capitals.
 */
package fr.lorveto.aurore.contractdetail.repository.olddetail

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreDetailGarantieList(
    @JsonProperty("indemnisations") val indemnisations: List<JsonAuroreDetailIndemnisation>,
    @JsonProperty("garantiesPersonnelles") val garantiesPersonnelles: List<JsonAuroreDetailPersonalGuarantee>,
    @JsonProperty("informations") val informations: JsonAuroreDetailInformations
)
