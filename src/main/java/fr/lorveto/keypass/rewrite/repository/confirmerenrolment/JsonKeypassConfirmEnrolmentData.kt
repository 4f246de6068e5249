/*
 * Jackson model of the nested data object, with its own codeRetour and message. Unknown fields are
 * skipped, and the class is kept for reflection.
 */
package fr.lorveto.keypass.rewrite.repository.confirmerenrolment

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonKeypassConfirmEnrolmentData(
    @JsonProperty("codeRetour") val returnCode: Long,
    @JsonProperty("message") val message: String
) {
}
