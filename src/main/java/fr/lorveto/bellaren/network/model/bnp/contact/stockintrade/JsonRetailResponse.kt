/*
 * Maps a retail-advisers JSON reply: a shared-list flag, an adviser count, the adviser entries and
 * a location-compatibility flag.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.stockintrade

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * nbAdvisers comes from its own key and is not computed from advisersList.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonRetailResponse(
    @JsonProperty("isSharedCustomerList") val isSharedCustomerList: Boolean,
    @JsonProperty("nbAdvisers") val nbAdvisers: Int,
    @JsonProperty("advisersList") val advisersList: List<JsonRetailAdvisor>,
    @JsonProperty("isCompatibleLocation") val isCompatibleLocation: Boolean
)
