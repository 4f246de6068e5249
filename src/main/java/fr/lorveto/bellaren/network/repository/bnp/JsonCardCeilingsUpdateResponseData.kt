/*
 * Data of a card ceilings update response. Jackson reads the plafondsCarte object into Ceilings
 * and ignores any other field.
 */
package fr.lorveto.bellaren.network.repository.bnp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardCeilingsUpdateResponseData(
    @JsonProperty("plafondsCarte") val ceilings: Ceilings
) : BaseData()
