/*
 * Holds a decoded JSON response whose "listVisuel" array is bound to a list of visual entries,
 * each carrying an identifier and a fee string.
 */
package fr.lorveto.bellaren.network.repository.bnp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class CardUpgradeDynamicCryptogramResponseData(
        @JsonProperty(value = "listVisuel")
        val list: List<CardUpgradeDynamicCryptogramVisualData>
) : BaseData() {
}
