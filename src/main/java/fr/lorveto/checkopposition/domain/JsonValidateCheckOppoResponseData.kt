/*
 * Jackson reads the `enregistrerOpposition` object of an opposition-validation response into this
 * class and ignores any other keys.
 */
package fr.lorveto.checkopposition.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonValidateCheckOppoResponseData(@JsonProperty("enregistrerOpposition") val enregistrerOpposition: JsonRegistrationOppositionResponseData) : BaseData()
