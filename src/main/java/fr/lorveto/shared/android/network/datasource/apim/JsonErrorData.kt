/*
 * Error body of an APIM reply. Unknown JSON fields are ignored, and @Keep stops the class from
 * being removed when code is shrunk.
 */
package fr.lorveto.shared.android.network.datasource.apim

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonErrorData(
    @JsonProperty("code")
    val code: String,
    @JsonProperty("message")
    val message: String,
    @JsonProperty("description")
    val description: String
)
