/*
 * Wraps the top-level list of parameter groups, read from the JSON key objectParams.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonParamList(@JsonProperty("objectParams") val objectParams: List<JsonObjectParam>)
