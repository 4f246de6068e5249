/*
 * Family data Jackson reads from JSON: a child count held as text and a nullable list of children,
 * with unknown keys ignored.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonFamily(
    @JsonProperty("nbChild") val nbChild: String?,
    @JsonProperty("childs") val children: List<JsonChild>?
)
