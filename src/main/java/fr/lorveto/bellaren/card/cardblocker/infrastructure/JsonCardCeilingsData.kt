/*
 * Jackson payload extending BaseData that wraps a JsonDisponibleCarte read from the
 * disponibleCarte key; any unrecognised properties are ignored, so parsing does not fail on them.
 */
package fr.lorveto.bellaren.card.cardblocker.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardCeilingsData(@JsonProperty("disponibleCarte") val disponibleCarte: JsonDisponibleCarte) : BaseData()
