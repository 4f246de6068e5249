/*
 * Version-two data of a ceilings update. It uses the same plafondsCarte key as the first version
 * but reads it into JsonCeilingsV2.
 */
package fr.lorveto.bellaren.network.repository.bnp

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardCeilingsUpdateResponseDataV2(
    @JsonProperty("plafondsCarte") val ceilings: JsonCeilingsV2
) : BaseData()
