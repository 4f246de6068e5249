/*
 * JSON body of the modification PUT, with its four fields written under the same names. @Keep
 * keeps the class through code shrinking so Jackson can still reach it by reflection.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonEmailModificationRequest(
    @JsonProperty("addressId") val addressId: String,
    @JsonProperty("addressFirstPart") val addressFirstPart: String,
    @JsonProperty("addressSecondPart") val addressSecondPart: String,
    @JsonProperty("cialSign") val cialSign: String,
)
