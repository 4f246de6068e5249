/*
 * Jackson model of the validation response with three string ids bound to explicit JSON names.
 * Unknown fields are ignored, and @Keep stops code shrinking from removing or renaming the class.
 */
package fr.lorveto.mobileo.validation.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonMobileoValidation(
    @JsonProperty("idProductContract")
    val idProductContract: String,
    @JsonProperty("idContract")
    val idContract: String,
    @JsonProperty("idProcessGCC")
    val idProcessGCC: String
)
