/*
 * Jackson model of the confirm-enrolment response: a top-level codeRetour and message plus a
 * nested data object. Unknown JSON fields are ignored, and @Keep keeps the class for reflection.
 */
package fr.lorveto.keypass.rewrite.repository.confirmerenrolment

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonKeypassConfirmEnrolmentBody(
    @JsonProperty("codeRetour") val returnCode: Long,
    @JsonProperty("message") val message: String,
    @JsonProperty("data") val data: JsonKeypassConfirmEnrolmentData
) {
}
