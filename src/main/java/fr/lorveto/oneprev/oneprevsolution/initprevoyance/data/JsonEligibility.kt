/*
 * Wraps the eligibility entries Jackson reads from the listUserEligibility key; any other key in
 * that JSON object is ignored.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonEligibility(
    @JsonProperty("listUserEligibility") val listUserEligibility: List<JsonUserEligibility>
)
