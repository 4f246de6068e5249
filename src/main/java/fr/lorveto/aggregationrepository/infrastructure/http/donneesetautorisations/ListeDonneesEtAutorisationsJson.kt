/*
 * Maps the reply's approvals array to a list of DonneeEtAutorisationJson entries and ignores any
 * other property.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class ListeDonneesEtAutorisationsJson(
    @JsonProperty("approvals")
    val approvals: List<DonneeEtAutorisationJson>
)
