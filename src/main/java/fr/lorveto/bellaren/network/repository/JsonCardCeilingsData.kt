/*
 * Jackson model of a card-ceilings response wrapping the card availability block.
 */
package fr.lorveto.bellaren.network.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardCeilingsData(
    @JsonProperty("disponibleCarte") val disponibleCarte: JsonDisponibleCarte
): BaseData()
