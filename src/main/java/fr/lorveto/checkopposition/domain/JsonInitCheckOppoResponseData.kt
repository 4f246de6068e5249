/*
 * Reads the gererOpposition object of the init response into a JsonOppositionResponseData and
 * ignores any other keys at this level.
 */
package fr.lorveto.checkopposition.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonInitCheckOppoResponseData(@JsonProperty("gererOpposition") val gererOpposition: JsonOppositionResponseData) : BaseData()
